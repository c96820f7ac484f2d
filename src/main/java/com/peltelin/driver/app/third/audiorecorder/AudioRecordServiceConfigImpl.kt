/*
 * Adapts the application and a loaded record config to the interface the record service queries
 * for its context, debug flag, top activity and business managers.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityStackManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didichuxing.security.safecollector.AppInfoCollector
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper.BizAudioRecordBizManagers
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper.BizAudioRecordConfig

class AudioRecordServiceConfigImpl(
    recordConfig: BizAudioRecordConfig,
    private val application: Application
) : AudioRecordServiceConfig {

    /**
     * Built once per adapter, so getBizManagers returns the same instance on every call.
     */
    private val managers: BizAudioRecordBizManagers = BizAudioRecordBizManagers(recordConfig)

    override fun getAppContext(): Context {
        return application
    }

    override fun isDebuggable(): Boolean {
        return AppInfoCollector.isDebuggable(application)
    }

    override fun getTopActivity(): FragmentActivity? {
        // Yields null when there is no top activity or it is not a FragmentActivity, so callers
        // must handle null.
        return ActivityStackManager.getInstance().getTopActivity() as? FragmentActivity
    }

    override fun getBizManagers(): AudioRecordServiceConfig.AudioRecordBizManagers {
        return managers
    }

}
