/*
 * Binds a home-list header row to a HomeJinGangView. The holder casts its item view to that
 * widget. Full binds pass it the JinGangInfo item list, and partial binds pass it the list under
 * payload key "r". build creates the widget from the parent's context, so the cast always succeeds
 * for holders made there.
 */
package com.didi.sdk.business.core.home.component.viewholder.header

import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.jingang.HomeJinGangView
import com.didi.sdk.business.core.home.model.HomePageInfo

class HomeHeaderJinGangWeiViewHolder(itemView: View) :
    HHHomeListAdapter.AbsViewHolder(itemView) {

    private val view: HomeJinGangView = itemView as HomeJinGangView

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        when {
            // Only type 16 with JinGangInfo data is bound. In release builds any other pair is
            // skipped silently, and in debug mode error() throws IllegalStateException.
            itemData.type == 16 &&
                    itemData.data is HomePageInfo.JinGangInfo -> {
                view.bind((itemData.data as HomePageInfo.JinGangInfo).items, position)
            }
            BusinessApi.instance.isDebugMode -> {
                error("The type(${itemData.type}) mismatch, expect type is 16")
            }
        }
    }

    override fun bindPartial(payloads: Map<String, Any?>, position: Int) {
        // A partial refresh passes the new item list under the key "r"
        if (payloads.containsKey("r")) {
            // A payload value that is not a List reaches bind as null.
            view.bind(payloads["r"] as? List<HomePageInfo.JinGangItem>, position)
        }
    }

    companion object {
        fun build(root: ViewGroup): HomeHeaderJinGangWeiViewHolder {
            return HomeHeaderJinGangWeiViewHolder(HomeJinGangView(root.context))
        }
    }
}
