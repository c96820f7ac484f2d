package com.didi.speech.res.track

/**
 * 埋点配置
 */
object SpeechTrackEvents {

    /**
     * 下载status
     */
    const val TECH_SPEECH_RES_DOWNLOAD_STATUS = "tech_speech_res_download_status"
}
