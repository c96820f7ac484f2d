/*
 * Base for the select-city row holders, where each row item gives an integer type code and an
 * untyped payload that subclasses cast.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.view.View
import com.didi.sdk.tools.widgets.recyclerview.BaseRecyclerViewHolder

abstract class BaseViewHolder(itemView: View) : BaseRecyclerViewHolder<BaseViewHolder.ItemData>(itemView) {

    interface ItemData {
        fun getType(): Int
        fun getData(): Any?
    }
}
