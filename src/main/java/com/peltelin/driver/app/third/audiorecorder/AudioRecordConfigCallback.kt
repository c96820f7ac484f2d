/*
 * Completes audio recorder setup once the record config has loaded. The business initializer gets
 * the app id and biz code, then the record service is initialized with the config and an adapter
 * built from it and the application.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper.BizAudioRecordConfig
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper.LoadRecordConfigCallback

class AudioRecordConfigCallback(private val application: Application) :
    LoadRecordConfigCallback {
    override fun onSucceed(recordConfig: BizAudioRecordConfig) {
        // The same loaded recordConfig feeds both this call and the service init below.
        AudioRecordBizInitializer.init(recordConfig.appId, recordConfig.bizCode)
        AudioRecordService.getInstance().init(recordConfig, AudioRecordServiceConfigImpl(recordConfig, application))
    }

}
