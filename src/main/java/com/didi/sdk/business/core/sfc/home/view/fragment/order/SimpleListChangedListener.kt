/*
 * Passes each pick from the simple list dialog to the fragment. When the pick's tag is an Address,
 * it also sets the county filter, shows the county name, updates filter state, reloads and logs.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog

class SimpleListChangedListener(private val fragment: MatchOrderListFragment) :
    SFCSimpleListDialog.OnSelectChangedListener {
    override fun onChanged(data: SFCSimpleListDialog.PickItem) {
        fragment.handleSimpleSelect(data)
        (data.tag as? Address)?.let {
            fragment.presenter.setCountyAddress(it)
            fragment.countyFilter?.setText(it.name ?: "")
            fragment.updateFilterState()
            fragment.presenter.refresh()

            // 埋点
            EventTracker.getInstance().trackEvent(
                "hh_sfc_filter_content_ck",
                fragment.buildFilterParams(
                    "county_select",
                    it.name
                )
            )
        }
    }
}
