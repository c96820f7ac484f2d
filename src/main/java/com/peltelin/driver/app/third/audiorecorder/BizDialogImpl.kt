/*
 * Wraps a DialogFragment so the record service can close it without depending on fragment types.
 */
package com.peltelin.driver.app.third.audiorecorder

import androidx.fragment.app.DialogFragment
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog

class BizDialogImpl(private val dialog: DialogFragment) : BizDialog {
    override fun dismiss() {
        // Dismissing with state loss allowed lets this run even after the activity has saved its
        // state.
        dialog.dismissAllowingStateLoss()
    }

}
