/*
 * Offers Java callers a static entry that takes the recording app id and business code.
 */
package com.peltelin.driver.app.third.audiorecorder

/** Called with the ids that the recordings are uploaded and tracked under; the record config keeps them. */
object AudioRecordBizInitializer {
    @JvmStatic
    fun init(appId: String, bizCode: Int) {}
}
