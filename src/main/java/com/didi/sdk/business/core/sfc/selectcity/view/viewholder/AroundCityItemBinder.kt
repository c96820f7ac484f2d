/*
 * Binds Address items to centred TextViews for a multitype RecyclerView adapter.
 * onCreateViewHolder builds the cell in code, and onBindViewHolder writes the address name into
 * it.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.home.model.Address
import me.drakeet.multitype.ItemViewBinder

/** One cell of the around-city grid: the city's name. */
class AroundCityItemBinder : ItemViewBinder<Address, AroundCityItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(TextView(parent.context).apply { gravity = Gravity.CENTER })

    override fun onBindViewHolder(holder: ViewHolder, item: Address) {
        // A null name leaves the cell blank, since TextView treats null text as empty. Every bind
        // overwrites the text, so a recycled cell never keeps an old name.
        holder.name.text = item.name
    }

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
