/*
 * Subclasses override onCreateView to add their block under the given parent. The base version
 * adds nothing, so a plain instance shows no view.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.poibase.PoiSelectParam

/**
 * One block of the commute page; subclasses inflate their view into the page.
 */
open class BaseCommuteContainer(protected val hostActivity: ICommuteItemContract.ICommuteActivity) {

    open fun onCreateView(inflater: LayoutInflater, parent: LinearLayout, addressParam: PoiSelectParam<*, *>) {
    }
}
