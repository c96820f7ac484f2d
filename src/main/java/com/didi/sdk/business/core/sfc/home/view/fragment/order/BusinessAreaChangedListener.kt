/*
 * Reacts to a business-area pick by storing the child address on the fragment's presenter, showing
 * its name in the popular filter, updating filter state, reloading, then logging the choice.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.widget.SFCBusinessAreaDialog

class BusinessAreaChangedListener(private val fragment: MatchOrderListFragment) :
    SFCBusinessAreaDialog.OnSelectBusinessAreaChangedListener {
    override fun onChanged(parentAddress: Address, childAddress: Address) {
        // The parent address is ignored; only the child narrows the list.
        fragment.presenter.setChildAddress(childAddress)
        fragment.popularFilter?.setText(childAddress.name ?: "")
        fragment.updateFilterState()
        fragment.presenter.refresh()

        // 埋点
        EventTracker.getInstance().trackEvent(
            "hh_sfc_filter_content_ck",
            fragment.buildFilterParams(
                "popular_select",
                childAddress.name
            )
        )
    }
}
