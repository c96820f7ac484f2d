/*
 * Fills one reward recommendation row from a panel item. The item's data is cast to
 * RewardRecommend, and the title and distance texts are set from it. The navigation button gets a
 * click handler that reports the location to the listener and tracks the tags. Extra info, tags
 * and labels go to the fill helpers, each with its own container.
 */
package com.didi.sdk.business.core.hotmap.hundredelevengvayvb

import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.HotMapTracker
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.RewardRecommend
import com.didi.sdk.tools.widgets.KfTextView

class RewardRecommendCardViewHolder(itemView: View, private val listener: RecommendListAdapter.OnRecommendListListener?) : BaseViewHolder(itemView) {
    private val tvTitle = itemView.findViewById<KfTextView>(R.id.reward_recommend_title_tv)
    private val llExtra = itemView.findViewById<LinearLayout>(R.id.reward_recommend_extra_info_ll)
    private val llTags = itemView.findViewById<LinearLayout>(R.id.reward_recommend_tags_ll)
    private val llLabels = itemView.findViewById<LinearLayout>(R.id.reward_recommend_labels_ll)
    private val tvDistanceDesc = itemView.findViewById<KfTextView>(R.id.reward_recommend_distance_desc_tv)
    private val tvNaviBtn = itemView.findViewById<KfTextView>(R.id.reward_recommend_navi_tv)
    override fun bind(item: KFPanelInfo.IMultiItemType) {
        // The safe cast gives null for any other data type, and every later use goes through ?. so
        // bind does not throw.
        val rewardRecommend = item.data as? RewardRecommend
        tvTitle.text = rewardRecommend?.title
        tvDistanceDesc.text = rewardRecommend?.distanceDesc
        // The click handler is set only when the cast succeeded.
        rewardRecommend?.run {
            tvNaviBtn.setOnClickListener {
                // The location is built from the recommendation's name, address and title, and its
                // id goes along; with a null listener no callback fires, but tracking still runs.
                listener?.onNaviClick(MapServiceProvider.LocationInfo(name, address, title), id)
                // Tracks the tags of the recommendation whose navigation was clicked
                HotMapTracker.trackTags(tags)
            }
        }
        // These calls run even when the cast failed, and then they receive null.
        fillExtraInfo(llExtra, rewardRecommend?.extraInfo)
        fillTags(llTags, rewardRecommend?.tags)
        fillLabels(llLabels, rewardRecommend?.labels)
    }
}
