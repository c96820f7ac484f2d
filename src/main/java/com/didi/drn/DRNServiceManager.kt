/*
 * Starts a JavaScript headless task on a lazily built React Native host, creating the React
 * context first when none exists yet. startTask asserts it is on the UI thread, then either runs
 * the task at once or registers a one-time instance listener that loads the bundle, starts the
 * task and unregisters itself. invokeStartTask attaches a finish listener, starts the task and
 * records its id in a shared set that the listeners consult.
 */
package com.didi.drn

import com.didi.drn.core.DRNHeadlessJsTaskConfig
import com.didi.drn.core.DRNReactNativeHost
import com.didi.drn.util.DRNLogger
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.jstasks.HeadlessJsTaskConfig
import com.facebook.react.jstasks.HeadlessJsTaskContext
import com.facebook.react.jstasks.HeadlessJsTaskEventListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 可以启动js端headless任务的管理类
 */
object DRNServiceManager {

    private val TAG = "DRNServiceManager"
    /**
     * Stays null when ApplicationHolder gives no application; every call on the host is then
     * skipped and no task starts.
     */
    private val sDRNReactNativeHost by lazy {
        ApplicationHolder.getApplication()?.let {
            DRNReactNativeHost(it)
        }
    }
    /**
     * Ids of started tasks not yet matched by a finish event, shared between the start runnable
     * and every finish listener.
     */
    private val mActiveTasks = CopyOnWriteArraySet<Int>()

    fun launchHeadlessJsTask(config: DRNHeadlessJsTaskConfig) {
        startTask(config)
    }

    private fun startTask(config: DRNHeadlessJsTaskConfig) {

        UiThreadUtil.assertOnUiThread()
        val headlessJsTaskConfig = HeadlessJsTaskConfig(
            config.taskKey,
            config.args?: Arguments.createMap(),
            -1,      // timeout (no timeout)
            true     // Allow task in foreground
        )
        val reactInstanceManager: ReactInstanceManager? = sDRNReactNativeHost?.reactInstanceManager
        var reactContext = reactInstanceManager?.currentReactContext
        // A null context means the instance has not been built, so the task must wait for
        // initialization.
        if (reactContext == null) {
            // 上下文尚未创建时，等初始化完成后加载bundle再启动任务
            reactInstanceManager?.addReactInstanceEventListener(object:
                ReactInstanceEventListener {
                override fun onReactContextInitialized(context: ReactContext) {
                    context.catalystInstance.loadScriptFromAssets(context.assets,
                        config.bundlePath, false)
                    invokeStartTask(context, headlessJsTaskConfig)
                    // Removing the listener after first use keeps later context re-creations from
                    // reloading the bundle and rerunning this task.
                    reactInstanceManager.removeReactInstanceEventListener(this)
                }
            })
            reactInstanceManager?.createReactContextInBackground()

        } else {
            invokeStartTask(reactContext,headlessJsTaskConfig)
        }
    }

    private fun invokeStartTask(
        reactContext: ReactContext,
        taskConfig: HeadlessJsTaskConfig
    ) {
        val headlessJsTaskContext = HeadlessJsTaskContext.getInstance(reactContext)
        // Each launch adds its own listener, and every listener hears every finish. With tasks 1
        // and 2 and listeners A and B, whichever hears task 1 first removes id 1 and itself, and
        // the other stays for task 2.
        headlessJsTaskContext.addTaskEventListener(object:
            HeadlessJsTaskEventListener {
            override fun onHeadlessJsTaskStart(taskId: Int) {
                DRNLogger.log(TAG,"onHeadlessJsTaskStart: ")
            }

            override fun onHeadlessJsTaskFinish(taskId: Int) {
                DRNLogger.log(TAG,"onHeadlessJsTaskFinish: ")
                // The first listener to hear a finish drops its id and itself, so none pile up.
                if (mActiveTasks.remove(taskId)) {
                    headlessJsTaskContext.removeTaskEventListener(this)
                }
            }
        })
        // The listener above is added before the task starts, so the task's start and finish
        // events reach it.
        UiThreadUtil.runOnUiThread{
            val taskId = headlessJsTaskContext.startTask(taskConfig)
            mActiveTasks.add(taskId)
        }
    }
}
