/*
 * Declares the listener through which a business-area choice is reported as a parent address
 * together with one of its child addresses.
 */
package com.didi.sdk.business.core.sfc.home.widget

import com.didi.sdk.business.core.sfc.home.model.Address

/** The business-area picker of the match-order list: a city area and one of its child areas. */
class SFCBusinessAreaDialog {

    interface OnSelectBusinessAreaChangedListener {
        fun onChanged(parentAddress: Address, childAddress: Address)
    }
}
