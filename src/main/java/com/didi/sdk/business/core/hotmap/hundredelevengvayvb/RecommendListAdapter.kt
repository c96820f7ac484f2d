/*
 * Feeds the recommendation list. Each item's type picks the holder, a title row or a card, and
 * binding is left to the holder. Cards receive the listener, which may be null, to report a
 * navigation click.
 */
package com.didi.sdk.business.core.hotmap.hundredelevengvayvb

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo

/** The hot map's reward recommendations: a title row ([TYPE_TITLE]) and cards. */
class RecommendListAdapter(private val listener: OnRecommendListListener?) : RecyclerView.Adapter<BaseViewHolder>() {

    interface OnRecommendListListener {
        fun onNaviClick(locationInfo: MapServiceProvider.LocationInfo, id: String?)
    }

    /**
     * Setting items does not notify the adapter. A caller follows it with a notify call for the
     * list to redraw.
     */
    var items: List<KFPanelInfo.IMultiItemType> = emptyList()

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than TYPE_TITLE gets a card holder, not only TYPE_CARD: type 5 would
        // inflate a card.
        return if (viewType == TYPE_TITLE) {
            RewardRecommendTitleViewHolder(inflater.inflate(R.layout.hh_hotmap_reward_recommend_title_item, parent, false))
        } else {
            RewardRecommendCardViewHolder(inflater.inflate(R.layout.hh_hotmap_reward_recommend_card_item, parent, false), listener)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_CARD = 1
    }
}
