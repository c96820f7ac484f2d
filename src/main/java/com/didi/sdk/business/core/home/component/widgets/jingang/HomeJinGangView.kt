/*
 * Rebuilds a horizontal row of equal cells from scratch on every bind.
 */
package com.didi.sdk.business.core.home.component.widgets.jingang

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.ActionDispatcher
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.tools.widgets.NetImageView

/** The quick-entry row: one cell (icon over title) per item; a click opens its link. */
class HomeJinGangView(context: Context) : LinearLayout(context) {

    fun bind(items: List<HomePageInfo.JinGangItem>?, position: Int) {
        // Clearing first stops cells piling up when the same view is bound again. A null list
        // leaves the row empty.
        removeAllViews()
        // Each cell gets width 0 and weight 1, so the cells share the width equally: four items
        // each take a quarter.
        items?.forEach { item ->
            addView(LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                addView(NetImageView(context).apply { load(item.iconUrl) })
                addView(TextView(context).apply { text = item.title })
                setOnClickListener { ActionDispatcher.getInstance().dispatch(context, item.jumpUrl) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
