/*
 * Binds one privilege child item into a RecyclerView row for a multitype adapter.
 * onCreateViewHolder inflates the row layout once per holder, and onBindViewHolder fills the
 * title, icon, subtitle, tags and a stack of description rows on every reuse. A tap first reports
 * the item to the constructor callback, then hands a non-empty jump URL to ActionDispatcher.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ActionDispatcher
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeLayoutPrivilegeChildBoomSpecialItemBinding
import com.didi.sdk.business.core.home.databinding.HhHomeLayoutPrivilegeChildBoomSpecialTagItemBinding
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.StringUtil
import me.drakeet.multitype.ItemViewBinder

class PrivilegeBoomSpecialChildViewHolder(
    private val clickCallback: (item: PrivilegeListResponse.PrivilegeData.PrivilegeChildItem) -> Unit
) : ItemViewBinder<PrivilegeListResponse.PrivilegeData.PrivilegeChildItem, PrivilegeBoomSpecialChildViewHolder.ViewHolder>() {

    companion object;

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhHomeLayoutPrivilegeChildBoomSpecialItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PrivilegeListResponse.PrivilegeData.PrivilegeChildItem) {
        holder.binding.tvTitle.text = item.title
        holder.binding.nivOrderCategoryIcon.load(item.iconUrl)
        holder.binding.tvSubtitle.text = item.subtitle
        // A tagList that is not a MutableList at runtime becomes null instead of throwing, and the
        // cast does not check element types.
        holder.binding.tagLayout.setTags(item.tagList as? MutableList<TagInfo>)
        // Recycled holders still hold rows from an earlier item, so clearing first keeps
        // descriptions from piling up across binds.
        holder.binding.llDesc.removeAllViews()
        // For three entries, indices 0 and 1 get the bottom margin and index 2 does not. A null or
        // empty list adds no rows.
        val descCount = item.descList?.size ?: 0

        item.descList?.forEachIndexed { index, desc ->
            val tagItemBinding = HhHomeLayoutPrivilegeChildBoomSpecialTagItemBinding.inflate(LayoutInflater.from(holder.itemView.context))
            tagItemBinding.tvTag.text = desc
            // every entry but the last gets a gap below it
            if (index < descCount - 1) {
                tagItemBinding.root.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen._8_dp)
                }
            }
            holder.binding.llDesc.addView(tagItemBinding.root)
        }
        // Each bind replaces the listener and captures the current item, so a recycled row never
        // reports a stale item.
        holder.binding.root.setOnClickListener {
            clickCallback.invoke(item)
            if (!StringUtil.isEmpty(item.jumpUrl)) {
                ActionDispatcher.getInstance().dispatch(holder.itemView.context, item.jumpUrl ?: "")
            }
        }
    }

    class ViewHolder(val binding: HhHomeLayoutPrivilegeChildBoomSpecialItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
