package com.peltelin.driver.app.third.audiorecorder

/** The ids that the recordings are uploaded and tracked under. */
object AudioRecordBizInitializer {
    var appId: String = ""
        private set
    var bizCode: Int = 0
        private set

    @JvmStatic
    fun init(appId: String, bizCode: Int) {
        this.appId = appId
        this.bizCode = bizCode
    }
}
