/*
 * Bridges a network callback to the recorder's upload listener. A response goes to onSuccess, and
 * any error goes to onFailure.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class UploadCallback(
    private val listener: BizAudioUploader.UploadListener?
) : NetRequestCallback<BizAudioUploader.UploadResponse> {
    override fun onReceiveResponse(requestId: String?, result: BizAudioUploader.UploadResponse) {
        listener?.onSuccess(result)
    }

    /**
     * The request id and error response are not passed on, so the listener only learns that the
     * upload failed.
     */
    override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
        listener?.onFailure()
    }
}
