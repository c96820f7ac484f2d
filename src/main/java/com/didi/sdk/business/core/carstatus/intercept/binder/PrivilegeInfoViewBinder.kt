/*
 * Turns one privilege entry into a row for the multitype adapter. onCreateViewHolder inflates the
 * row, and the ViewHolder looks up its three views once. Each onBindViewHolder call then writes
 * the item's icon link, title and description into those cached views.
 */
package com.didi.sdk.business.core.carstatus.intercept.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.tools.widgets.NetImageView
import me.drakeet.multitype.ItemViewBinder

/** One privilege row of the intercept dialog: icon, title, description. */
class PrivilegeInfoViewBinder : ItemViewBinder<HookInfoBoom.PrivilegeInfo, PrivilegeInfoViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.hh_carstatus_order_boom_privilege_item, parent, false))

    /**
     * All three views are written on every bind, so a reused row never shows the previous item's
     * texts.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: HookInfoBoom.PrivilegeInfo) {
        holder.icon.load(item.iconUrl)
        holder.title.text = item.title
        holder.desc.text = item.desc
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: NetImageView = itemView.findViewById(R.id.niv_icon)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val desc: TextView = itemView.findViewById(R.id.tv_desc)
    }
}
