/*
 * Binds the header row of the reward recommendation list, showing its icon only when the item
 * carries a usable icon string.
 */
package com.didi.sdk.business.core.hotmap.hundredelevengvayvb

import android.view.View
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.tools.utils.StringUtil
import com.didi.sdk.tools.widgets.NetImageView

class RewardRecommendTitleViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val headerImageView = itemView.findViewById<NetImageView>(R.id.reward_recommend_title_icon)
    override fun bind(item: KFPanelInfo.IMultiItemType) {
        // Data that is not a String gives null here.
        val icon = item.data as? String
        if (!StringUtil.isEmpty(icon)) {
            headerImageView.load(icon)
            headerImageView.visibility = View.VISIBLE
        } else {
            // GONE also removes the icon's space, so a reused row keeps no earlier icon.
            headerImageView.visibility = View.GONE
        }
    }
}
