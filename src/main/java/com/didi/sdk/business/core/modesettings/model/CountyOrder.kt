/*
 * Models a county-region order setting that Gson reads from snake_case JSON, and trades its county
 * selection with an H5 page as JSON. The nesting runs SettingItems, CountyRegion, CountyInfo,
 * ChooseCountyInfo and CountyModel, and the top-level methods walk it with safe calls, so a null
 * link gives an empty or default result. getH5CallbackCountyInfoJson sends the current selection
 * out wrapped in CountyH5BridgeInfo. updateCountyInfoByH5 writes a returned selection back into
 * the mutable chooseCountyInfo, which getSubmitSelectCountyValues then serializes. The display
 * helpers fill resource or server text with county descriptions.
 */
package com.didi.sdk.business.core.modesettings.model

import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.tools.utils.StringUtil
import com.didi.sdk.tools.utils.ktx.getAsString
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CountyOrder(@SerializedName("setting_items") val settingItems: SettingItems?) : Serializable {

    class SettingItems(@SerializedName("county_region") val countyRegion: CountyRegion?) : Serializable

    class CountyRegion(@SerializedName("open_button_desc") val openButtonDesc: String?,
                       @SerializedName("open_recommend_icon") val openRecommendIcon: String?,
                       @SerializedName("county_info") val countyInfo: CountyInfo?) : Switch(), Serializable {

        fun getOpenButtonDescResult(): String? {
            // Server text wins, and one that StringUtil.isEmpty flags falls back to the string
            // resource. Either way its format argument is the market county's desc, or "" when any
            // link in the chain is null.
            val desc = if (!StringUtil.isEmpty(openButtonDesc)) openButtonDesc else R.string.hh_modesettings_open_button_desc.getAsString()
            val countyDesc = countyInfo?.chooseCountyInfo?.marketCountyInfo?.countyDesc ?: ""
            return desc?.let { String.format(it, countyDesc) }
        }
    }

    class CountyInfo(@SerializedName("link") val link: String?,
                     @SerializedName("choose_county_desc") var chooseCountyDesc: String?,
                     @SerializedName("choose_county_info") var chooseCountyInfo: ChooseCountyInfo?) : Serializable {

        fun getChooseCountyDescResult(): String {
            // This uses the same fallback rule as the open button text, so a chooseCountyDesc of
            // "" picks the selected-county resource.
            val desc = chooseCountyDesc?.takeUnless { StringUtil.isEmpty(it) } ?: R.string.hh_modesettings_selected_county_desc.getAsString()
            val selectValues = chooseCountyInfo?.getSelectValues()
            // Only a joined list that passes this check is formatted into desc. Otherwise the
            // result is "" and desc goes unused.
            if (!StringUtil.isEmpty(selectValues)) {
                return String.format(desc, selectValues)
            }
            return ""
        }
    }

    class ChooseCountyInfo(@SerializedName("market_county_info") val marketCountyInfo: CountyModel?,
                           @SerializedName("county_region_list") val countyRegionList: ArrayList<CountyModel>?) : Serializable {

        /**
         * Entries that pass the StringUtil.isEmpty check are dropped, and
         * the rest are joined with "、". For example, descs "A", "B" and "C" become "A、B、C".
         */
        fun getSelectValues(): String? = countyRegionList?.filter { !StringUtil.isEmpty(it.countyDesc) }?.joinToString(separator = "、") { it.countyDesc.toString() }
    }

    class CountyModel(@SerializedName("county_id") val countyId: String?,
                      @SerializedName("county_desc") val countyDesc: String?) : Serializable

    fun updateCountyInfoByH5(countyInfoJson: String?) {
        // A null input returns at once. An input that StringUtil.isEmpty flags becomes null, so
        // parsing is skipped and nothing changes.
        countyInfoJson ?: return
        val json = if (StringUtil.isEmpty(countyInfoJson)) {
            null
        } else {
            countyInfoJson
        }
        val countyH5BridgeInfo = try {
            json?.run { Gson().fromJson(this, CountyH5BridgeInfo::class.java) }
        } catch (e: Exception) {
            null
        }
        // The current selection is replaced only when the parsed bridge carries a non-null
        // chooseCountyInfo; otherwise, as for JSON that fails to parse, it is kept unchanged.
        val h5Bridge = countyH5BridgeInfo?.chooseCountyInfo ?: return
        settingItems?.countyRegion?.countyInfo?.chooseCountyInfo = h5Bridge
    }

    fun getH5CallbackCountyInfoJson(): String? {
        return try {
            val chooseCountyInfo = settingItems?.countyRegion?.countyInfo?.chooseCountyInfo
            // A null selection is still wrapped and serialized. Only a thrown exception yields "".
            Gson().toJson(CountyH5BridgeInfo(chooseCountyInfo))
        } catch (e: Exception) {
            ""
        }
    }

    // Only submitted while the county region switch is open.
    fun getSubmitSelectCountyValues(): String {
        val chooseCountInfo = settingItems?.countyRegion?.run {
            if (isOpen()) {
                countyInfo?.chooseCountyInfo
            } else {
                null
            }
        }
        // A closed switch and a missing selection both end here with "", the same result as a
        // serialization failure.
        chooseCountInfo ?: return ""
        return try {
            Gson().toJson(chooseCountInfo)
        } catch (e: Exception) {
            ""
        }
    }
}
