/*
 * Renders a hot-map recommendation card whose rows go into a nested MultiTypeAdapter. Each bind
 * records an exposure, registers the row binder, fills the header and replaces the nested rows.
 * Row callbacks go straight to the constructor callback. The adapter and items list are fields of
 * this binder, so every card it binds uses the same pair.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.track.StateDetectionTrack
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class CommonHotMapRecommendViewBinder(private val mContext: Context,
                                      private val callback: (navInfo: MapServiceProvider.NavInfo?, type: Int) -> Unit)
    : ItemViewBinder<StateDetectHotMapRecommendResponse.RecommendData, CommonHotMapRecommendViewBinder.ViewHolder>() {

    private val multiTypeAdapter: MultiTypeAdapter = MultiTypeAdapter()
    private val items: ArrayList<Any> = ArrayList()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectHotMapRecommendResponse.RecommendData) {
        val recommendList = item.hotMapList
        // A null or empty list returns before any tracking or binding, so the holder keeps the
        // views and listener it already had.
        if (recommendList.isNullOrEmpty()) {
            return
        }

        // Exposure is tracked only for cards that have rows. The registration below runs again on
        // every such bind.
        StateDetectionTrack.ViewHolder.trackExpose()

        //做空地列表
        multiTypeAdapter.register(
            StateDetectHotMapRecommendResponse.RecommendData.RecommendItem::class.java,
            HotMapRecommendItemViewBinder(mContext) { navInfo, type ->
                callback.invoke(navInfo, type)
            }
        )

        holder.binding.apply {
            ivHeadIcon.load(item.iconUrl)
            tvTitle.text = item.title

            // A tap anywhere on the container records a click and opens the hot map with this
            // binder's context.
            container.setOnClickListener {
                StateDetectionTrack.ViewHolder.trackClick()
                HotMapApi.get().openHotMap(mContext)
            }

            // The layout manager and adapter are set again on every bind.
            rvList.layoutManager = KfLinearLayoutManager(mContext)
            rvList.isFocusableInTouchMode = false
            rvList.adapter = multiTypeAdapter
        }


        // Clearing first leaves only this item's rows in the shared list that is handed to the
        // adapter.
        items.clear()
        recommendList.run {
            // Every row except the last gets a divider. With three rows, indices 0 and 1 get true
            // and index 2 gets false.
            forEachIndexed { index, item -> item.showDivider = index != recommendList.lastIndex }
            items.addAll(this)
        }
        multiTypeAdapter.items = items
        multiTypeAdapter.notifyDataSetChanged()

    }

    class ViewHolder(val binding: HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

}
