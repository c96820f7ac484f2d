/*
 * Binds the home-list top header row to a HomeHeaderContainerView. build creates that view from
 * the parent's context, so the cast on the item view succeeds. Full binds pass HeaderInfo for type
 * 0, and partial binds forward the payload map without reading it.
 */
package com.didi.sdk.business.core.home.component.viewholder.header

import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.header.HomeHeaderContainerView
import com.didi.sdk.business.core.home.model.HomePageInfo

class HomeHeaderViewHolder(itemView: View) :
    HHHomeListAdapter.AbsViewHolder(itemView) {

    private val view: HomeHeaderContainerView = itemView as HomeHeaderContainerView

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        when {
            // A mismatched type or data class is skipped in release builds and throws
            // IllegalStateException through error() in debug mode.
            itemData.type == 0 &&
                    itemData.data is HomePageInfo.HeaderInfo -> {
                view.bind(itemData.data as HomePageInfo.HeaderInfo)
            }
            BusinessApi.instance.isDebugMode -> {
                error("The type(${itemData.type}) mismatch, expect type is 0")
            }
        }
    }

    override fun bindPartial(payloads: Map<String, Any?>, position: Int) {
        // The container view interprets the payload keys itself.
        view.bind(payloads)
    }

    companion object {
        fun build(root: ViewGroup): HomeHeaderViewHolder {
            return HomeHeaderViewHolder(HomeHeaderContainerView(root.context))
        }
    }
}
