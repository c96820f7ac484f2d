/*
 * Base for the recommendation rows. Subclasses bind an item, and the three public fill helpers
 * share one routine.
 */
package com.didi.sdk.business.core.hotmap.hundredelevengvayvb

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo

/** A recommendation-list row; the fill helpers show one text per entry and hide an empty row. */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: KFPanelInfo.IMultiItemType)

    fun fillExtraInfo(layout: LinearLayout, list: List<String>?) = fill(layout, list)

    fun fillTags(layout: LinearLayout, list: List<String>?) = fill(layout, list)

    fun fillLabels(layout: LinearLayout, list: List<String>?) = fill(layout, list)

    private fun fill(layout: LinearLayout, list: List<String>?) {
        // Clearing first keeps a reused row from adding duplicate texts on rebind.
        layout.removeAllViews()
        list?.forEach { layout.addView(TextView(layout.context).apply { text = it }) }
        // A null or empty list hides the layout with GONE, so it takes no space. A list of two
        // entries shows two texts.
        layout.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
