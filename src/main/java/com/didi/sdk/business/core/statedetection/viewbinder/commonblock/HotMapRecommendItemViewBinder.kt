/*
 * Binds RecommendItem rows for a multitype adapter. onCreateViewHolder builds a bare TextView from
 * the context given at construction, and onBindViewHolder fills in the place's title and sets the
 * click handler that calls the caller's callback.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData.RecommendItem
import me.drakeet.multitype.ItemViewBinder

/** One recommended place of the hot-map card; a click reports its nav info with [TYPE_NAVI]. */
class HotMapRecommendItemViewBinder(private val context: Context,
                                    private val callback: (navInfo: MapServiceProvider.NavInfo?, type: Int) -> Unit)
    : ItemViewBinder<RecommendItem, HotMapRecommendItemViewBinder.ViewHolder>() {

    /**
     * Uses the stored context rather than the parent's, so the cell takes that context's theme.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(TextView(context))

    override fun onBindViewHolder(holder: ViewHolder, item: RecommendItem) {
        holder.title.text = item.title
        // The listener is reset on every bind, so a recycled view reports the item it now shows,
        // not an earlier one. A null navInfo is passed on unchanged.
        holder.title.setOnClickListener { callback(item.navInfo, TYPE_NAVI) }
    }

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    companion object {
        /**
         * The only type this binder reports; the callback receives it as its second argument.
         */
        const val TYPE_NAVI = 1
    }
}
