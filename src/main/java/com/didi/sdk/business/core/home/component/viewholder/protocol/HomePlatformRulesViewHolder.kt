/*
 * Binds a home list row to a HomePlatformRulesView: build creates that view from the parent's
 * context, and bind passes the row's ServInfo data to it only when the row type and data class
 * both match.
 */
package com.didi.sdk.business.core.home.component.viewholder.protocol

import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.BusinessEnv
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.protocol.HomePlatformRulesView
import com.didi.sdk.business.core.home.model.HomePageInfo

class HomePlatformRulesViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    /**
     * The cast holds for holders made by build, and any other view passed to the constructor fails
     * here with a ClassCastException.
     */
    private val view = itemView as HomePlatformRulesView

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // Type 12 alone does not prove the data class, so both are checked. In release builds a
        // mismatch does nothing and the view keeps what it showed before.
        if (itemData.type == 12 && itemData.data is HomePageInfo.ServInfo) {
            view.bind(itemData.data as HomePageInfo.ServInfo)
        } else if (BusinessEnv.instance().isDebug()) {
            // Only fails loudly in debug builds
            throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 12")
        }
    }

    companion object {
        fun build(root: ViewGroup): HomePlatformRulesViewHolder {
            return HomePlatformRulesViewHolder(HomePlatformRulesView(root.context))
        }
    }
}
