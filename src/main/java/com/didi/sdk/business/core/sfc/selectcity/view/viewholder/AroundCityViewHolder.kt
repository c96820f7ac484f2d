/*
 * Shows one titled group of cities as a four-column grid inside a single row of the list. The init
 * block sets up the inner grid once per holder, and bind only swaps its items, so a recycled
 * holder keeps its grid.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutAroundCityViewBinding
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.tools.utils.ktx.dimenPx
import com.didi.sdk.tools.widgets.recyclerview.decoration.GridSpaceItemDecoration
import me.drakeet.multitype.MultiTypeAdapter

class AroundCityViewHolder(
    private val binding: HhSfcLayoutAroundCityViewBinding
) : BaseViewHolder(binding.root) {

    private val cityListAdapter = MultiTypeAdapter()

    init {
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(itemView.context, 4)
            // The first argument uses the same 4 as the grid's span count, so change both
            // together.
            addItemDecoration(
                GridSpaceItemDecoration(
                    4,
                    R.dimen._12_dp.dimenPx(),
                    R.dimen._10_dp.dimenPx()
                )
            )
            // Only Address is registered, so every entry in a group's addresses must be an
            // Address.
            cityListAdapter.register(Address::class.java, AroundCityItemBinder())
            adapter = cityListAdapter
        }
    }

    override fun bind(itemData: ItemData?, position: Int) {
        val data = itemData?.getData()
        // A null item, or data of any other type, gives a null group, so the title is cleared and
        // the grid is emptied instead of failing.
        val cityGroup = data as? SFCDestCityResponse.CityGroup
        binding.titleView.text = cityGroup?.name
        val addresses = cityGroup?.addresses ?: arrayListOf()
        cityListAdapter.items = addresses
        // The whole list is replaced, so the entire grid is redrawn.
        cityListAdapter.notifyDataSetChanged()
    }
}
