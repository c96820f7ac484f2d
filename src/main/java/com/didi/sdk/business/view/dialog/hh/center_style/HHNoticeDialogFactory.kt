/*
 * Builds a new HHNoticeDialogFragment from the given dialog info on each create call.
 */
package com.didi.sdk.business.view.dialog.hh.center_style

import com.didi.sdk.business.api.DialogServiceProvider

class HHNoticeDialogFactory : DialogServiceProvider.DialogFactory {

    override fun create(dialogInfo: DialogServiceProvider.DialogInfo): HHNoticeDialogFragment = HHNoticeDialogFragment(dialogInfo)
}
