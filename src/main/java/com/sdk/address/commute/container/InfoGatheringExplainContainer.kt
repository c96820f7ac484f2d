/*
 * Appends a fixed explanation layout to the commute screen's parent view after the base
 * container's own view setup runs.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.R
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.poibase.PoiSelectParam

class InfoGatheringExplainContainer(hostActivity: ICommuteItemContract.ICommuteActivity) : BaseCommuteContainer(hostActivity) {

    override fun onCreateView(inflater: LayoutInflater, parent: LinearLayout, addressParam: PoiSelectParam<*, *>) {
        super.onCreateView(inflater, parent, addressParam)

        // Passing true attaches the inflated layout to parent at once, so the returned view needs
        // no further handling.
        inflater.inflate(R.layout.commute_container_info_gathering_explain, parent, true)
    }
}
