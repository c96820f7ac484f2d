/*
 * Builds a vertical two-line header in code. The title is added first, so it sits above the
 * subtitle. The full bind overwrites both texts.
 */
package com.didi.sdk.business.core.home.component.widgets.header

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.model.HomePageInfo

/** The home header: title over subtitle. */
class HomeHeaderContainerView(context: Context) : LinearLayout(context) {
    val titleView = TextView(context)
    val subtitleView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
    }

    fun bind(headerInfo: HomePageInfo.HeaderInfo) {
        titleView.text = headerInfo.title
        subtitleView.text = headerInfo.subtitle
    }

    /** A partial refresh: only the texts whose keys ("title", "subtitle") are in the payload change. */
    fun bind(payloads: Map<String, Any?>) {
        // A present key whose value is null or not a String clears that text, because as? yields
        // null. An absent key leaves the text as it was.
        if (payloads.containsKey("title")) titleView.text = payloads["title"] as? String
        if (payloads.containsKey("subtitle")) subtitleView.text = payloads["subtitle"] as? String
    }
}
