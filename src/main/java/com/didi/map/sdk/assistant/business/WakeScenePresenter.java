/*
 * Abstract base for a wake scene presenter. enterScene stores the scene and its type and binds a
 * VoicePresenter, whose listener forwards only onEvent to the subclass's onSceneEvent. The view is
 * held through a WeakReference, and getView returns null once it is collected or released, so
 * subclasses must check for null. A HostTimer, set separately, supplies the time that
 * getRetainTime reports. release marks the presenter released and clears the scene.
 */
package com.didi.map.sdk.assistant.business;

import android.content.Context;

import com.didi.map.sdk.assistant.business.engine.EngineOptions;
import com.didi.map.sdk.assistant.log.AssistantLogger;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.HostTimer;
import com.didi.map.sdk.assistant.ui.SceneEvent;
import com.didi.map.sdk.assistant.ui.VoicePresenter;
import com.didi.map.sdk.assistant.ui.WakeScene;

import java.lang.ref.WeakReference;

/**
 * 唤醒场景
 */
public abstract class WakeScenePresenter {
    private static final String TAG = "WakeScenePresenter";

    private WeakReference<VoicePresenter> viewRef;
    protected HostTimer hostTimer;
    private String sceneType;
    protected WakeScene wakeScene;
    protected boolean released = false;

    public void enterScene(Context context, String sceneType, WakeScene scene, EngineOptions.Config engineConfig, VoicePresenter view) {
        log("enterScene " + scene);
        this.wakeScene = scene;
        this.sceneType = sceneType;
        // A null view is only logged, so any view bound earlier stays in viewRef.
        bindPresenter(view);
    }

    protected VoicePresenter getView() {
        if (viewRef == null) return null;
        VoicePresenter voiceViewPresenter = viewRef.get();
        if (voiceViewPresenter == null) return null;
        // A view that is still reachable but already released is treated as absent, so callers
        // never act on a torn-down presenter.
        if (voiceViewPresenter.isReleased()) return null;
        return voiceViewPresenter;
    }

    void setHostTimer(HostTimer hostTimer) {
        this.hostTimer = hostTimer;
    }


    /**
     * 获取能保留的时间
     *
     * @return hostTimer的剩余时间，无scene或无hostTimer时返回-1
     */
    protected long getRetainTime() {
        // Both a scene and a timer are needed. After release clears wakeScene this returns -1 even
        // when the timer is still set.
        if (wakeScene != null && hostTimer != null) {
            long hostRemainTime = hostTimer.getRemainTime();
            log("getWakeSceneRetainTime hostRemainTime=" + hostRemainTime);
            return hostRemainTime;
        }
        return -1;
    }

    /**
     * 获取当前scene
     */
    protected WakeScene getScene() {
        return wakeScene;
    }

    protected String getSceneType() {
        return sceneType;
    }

    void bindPresenter(VoicePresenter view) {
        if (view == null) {
            log("bindDidiVoiceViewPresenter failed for presenter is null");
            return;
        }
        viewRef = new WeakReference<>(view);
        // Start, end and cancel callbacks do nothing here. Only onEvent, with its extra value,
        // reaches onSceneEvent.
        view.setListener(new VoicePresenter.Listener() {
            @Override
            public void onStart(SceneEvent sceneEvent) {
            }

            @Override
            public void onEvent(SceneEvent sceneEvent, int extra) {
                onSceneEvent(sceneEvent, extra);
            }

            @Override
            public void onEnd(SceneEvent sceneEvent) {
            }

            @Override
            public void onCancel(SceneEvent sceneEvent) {
            }
        });
    }

    protected void log(String msg) {
        AssistantLogger.getInstance().log(TAG, msg);
    }

    /**
     * 唤醒场景界面展示时，的事件通知
     *
     * @param voiceSceneEvent 事件
     * @param extra           扩展
     */
    protected abstract void onSceneEvent(SceneEvent voiceSceneEvent, int extra);

    /**
     * 唤醒请求的结果回调
     */
    public abstract void onActionResult(ActionResult result);


    public WakeScene getActiveScene() {
        // Unlike getScene, this checks the released flag as well, so it returns null after release
        // even if a subclass has assigned wakeScene again.
        if (released) return null;
        return wakeScene;
    }

    public String getSceneTag() {
        return null;
    }

    public int getPriority() {
        return 0;
    }

    public void release() {
        // The flag is set before the scene is cleared, and neither is reset here, so a released
        // presenter reports no active scene from then on.
        this.released = true;
        wakeScene = null;
    }
}
