/*
 * Callers hold one fixed manager, while the supplier is asked on each call; without a manager,
 * listener calls are dropped.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener

/** Forwards to the online-state manager that the supplier gives at call time; offline when there is none. */
class BizOnlineStateManagerDelegate(private val supplier: () -> BizOnlineStateManager?) : BizOnlineStateManager {
    /**
     * A missing manager reads as offline (false).
     */
    override fun isOnline() = supplier()?.isOnline() ?: false

    override fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        supplier()?.registerOnlineStateChangedListener(listener)
    }

    /**
     * Unregister reaches the manager supplied at that moment. That is the manager registered with
     * only while the supplier keeps returning the same one.
     */
    override fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        supplier()?.unregisterOnlineStateChangedListener(listener)
    }
}
