/*
 * Pages reach one shared instance through getInstance and hand it a fragment manager and a dialog.
 * With a null manager nothing is shown; otherwise the dialog is tagged with its class name, so two
 * dialogs of one class share a tag.
 */
package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows dialog fragments for every page. */
class DialogManager private constructor() {

    /** Shows [dialog] on [fragmentManager]; nothing when there is none. */
    fun show(fragmentManager: FragmentManager?, dialog: DialogFragment, priority: Int) {
        fragmentManager ?: return
        dialog.show(fragmentManager, dialog.javaClass.name)
    }

    companion object {
        private val instance = DialogManager()

        @JvmStatic
        fun getInstance(): DialogManager = instance
    }
}
