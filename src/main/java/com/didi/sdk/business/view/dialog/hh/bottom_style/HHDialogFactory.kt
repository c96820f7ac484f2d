/*
 * Builds a new HHDialogFragment from the given dialog info on each create call.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import com.didi.sdk.business.api.DialogServiceProvider

class HHDialogFactory : DialogServiceProvider.DialogFactory {

    override fun create(dialogInfo: DialogServiceProvider.DialogInfo): HHDialogFragment = HHDialogFragment(dialogInfo)
}
