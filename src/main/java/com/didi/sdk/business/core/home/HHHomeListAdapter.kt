/*
 * Declares the base holder that every home-list row extends.
 */
package com.didi.sdk.business.core.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeItemViewType

/** The home list's rows. */
class HHHomeListAdapter {

    /** A home row: bound whole from its item, or in part from a payload map. */
    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: HomeItemViewType.ItemData, position: Int)

        /**
         * Does nothing by default, so a row that does not override it ignores partial updates.
         */
        open fun bindPartial(payloads: Map<String, Any?>, position: Int) {}
    }
}
