/*
 * Shows a section header row by putting a CityHeader's title into its text view.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityHeaderViewBinding
import com.didi.sdk.business.core.sfc.selectcity.model.item.CityHeader

class CityHeaderViewHolder(
    private val binding: HhSfcLayoutCityHeaderViewBinding
) : BaseViewHolder(binding.root) {

    override fun bind(itemData: ItemData?, position: Int) {
        val data = itemData?.getData()
        // Null or non-CityHeader data sets the title to null, which clears any text left from a
        // recycled row.
        val cityHeader = data as? CityHeader
        binding.titleView.text = cityHeader?.title
    }
}
