/*
 * Declares the pick item and the listener through which one chosen item is reported.
 */
package com.didi.sdk.business.core.sfc.home.widget

/** A one-column pick list (e.g. counties) of the match-order list. */
class SFCSimpleListDialog {

    /** One entry: its text and what it stands for. */
    class PickItem(val text: String?, val tag: Any?)

    interface OnSelectChangedListener {
        fun onChanged(data: PickItem)
    }
}
