/*
 * No service is cached. Each of the two methods calls the supplier again, so a service installed
 * after construction is picked up at once. When the supplier gives null, the caller gets a null
 * card or dialog rather than an exception.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView

/** Forwards to the view service that the supplier gives at call time; shows nothing when there is none. */
class BizViewServiceDelegate(private val supplier: () -> BizViewService?) : BizViewService {
    override fun createPermissionFloatCardView(page: FragmentActivity): BizPermissionFloatCardView? =
        supplier()?.createPermissionFloatCardView(page)

    /**
     * The page, title and content pass through unchanged.
     */
    override fun showDialog(page: FragmentActivity, title: String, content: String): BizDialog? =
        supplier()?.showDialog(page, title, content)
}
