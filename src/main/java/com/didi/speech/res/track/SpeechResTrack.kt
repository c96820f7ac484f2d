/*
 * Reports a resource download result as an analytics event. The event is sent only when
 * SpeechResConfig allows tracking, and it goes out through SpeechTrackUtil.
 */
package com.didi.speech.res.track

import com.didi.speech.res.hundredelevenyiobsancc.SpeechTrackUtil
import com.didi.speech.res.config.SpeechResConfig

object SpeechResTrack {

    /**
     * 下载资源状态
     * @param resType 资源类型
     * @param version 资源版本
     * @param downloadStatus 下载状态码
     */
    fun trackDownloadStatus(resType: String, version: Int, downloadStatus: Int) {
        // When tracking is turned off, no map is built and no event is sent.
        if (SpeechResConfig.isTrackEnabled()) {
            // The keys res_type, res_version and download_status make up the event's fields.
            val map = HashMap<String, Any>()
            map["res_type"] = resType
            map["res_version"] = version
            map["download_status"] = downloadStatus
            SpeechTrackUtil.trackEvent(SpeechTrackEvents.TECH_SPEECH_RES_DOWNLOAD_STATUS, map)
        }
    }

}
