/*
 * Gives callers one fixed login manager, while the supplier is asked on every call; listener calls
 * are dropped when it gives none.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener

/** Forwards to the passport manager that the supplier gives at call time; logged out when there is none. */
class BizPassportManagerDelegate(private val supplier: () -> BizPassportManager?) : BizPassportManager {
    /**
     * A missing manager reads as logged out. If this delegate is the passport given to
     * AudioRecordInitializer, its uploader then skips the upload with ERROR_NOT_LOGIN.
     */
    override fun isLogin() = supplier()?.isLogin() ?: false

    override fun registerLoginStateChangedListener(listener: LoginStateChangedListener) {
        supplier()?.registerLoginStateChangedListener(listener)
    }

    override fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener) {
        supplier()?.unregisterLoginStateChangedListener(listener)
    }
}
