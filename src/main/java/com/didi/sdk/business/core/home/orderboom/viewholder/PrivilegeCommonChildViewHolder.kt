/*
 * Binds privilege child items into a multitype list row: onCreateViewHolder inflates the item
 * binding, and onBindViewHolder fills the title, highlighted text and subtitle, then wires a row
 * click. A click first hands the item to the caller's callback, then dispatches its jumpUrl
 * through ActionDispatcher when that is non-empty.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ActionDispatcher
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeLayoutPrivilegeChildCommonItemBinding
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.StringUtil
import me.drakeet.multitype.ItemViewBinder

/**
 * 特权列表通用子项ViewHolder
 * 支持标题 + 高亮文本 + 点击事件
 */
class PrivilegeCommonChildViewHolder(
    private val clickCallback: (PrivilegeListResponse.PrivilegeData.PrivilegeChildItem) -> Unit
) : ItemViewBinder<PrivilegeListResponse.PrivilegeData.PrivilegeChildItem, PrivilegeCommonChildViewHolder.ViewHolder>() {
    companion object {
        /**
         * Read once, when the companion is first initialized, and shared by every bound row.
         */
        private val HIGHLIGHT_COLOR = ResourceUtils.getColor(R.color.color_FA6528)
    }
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = HhHomeLayoutPrivilegeChildCommonItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: PrivilegeListResponse.PrivilegeData.PrivilegeChildItem
    ) {
        // 基础内容
        holder.binding.titleView.text = item.title
        // 高亮文本
        holder.binding.highlightView.text = StringUtil.highlight(
            item.highlightText,
            24,
            HIGHLIGHT_COLOR,
            true
        )
        // 副标题
        holder.binding.subtitleView.text = StringUtil.highlight(
            item.subtitle,
            24,
            HIGHLIGHT_COLOR,
            true
        )
        // 点击逻辑
        holder.binding.root.setOnClickListener {
            // The callback runs before navigation on every click, even when jumpUrl is empty.
            clickCallback(item)
            if (!StringUtil.isEmpty(item.jumpUrl)) {
                ActionDispatcher.getInstance()
                    .dispatch(holder.itemView.context, item.jumpUrl ?: "")
            }
        }
    }

    /**
     * Holds the binding so onBindViewHolder can reach the child views directly.
     */
    class ViewHolder(val binding: HhHomeLayoutPrivilegeChildCommonItemBinding) : RecyclerView.ViewHolder(binding.root)
}
