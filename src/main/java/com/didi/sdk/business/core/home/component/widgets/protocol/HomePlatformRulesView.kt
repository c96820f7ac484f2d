/*
 * Shows the rules text and opens its link through ActionDispatcher.
 */
package com.didi.sdk.business.core.home.component.widgets.protocol

import android.content.Context
import android.widget.TextView
import com.didi.sdk.business.api.ActionDispatcher
import com.didi.sdk.business.core.home.model.HomePageInfo

/** The platform rules line; a click opens the rules. */
class HomePlatformRulesView(context: Context) : TextView(context) {

    /**
     * Rebinding replaces both the text and the click listener, so a click opens the last bound
     * link.
     */
    fun bind(servInfo: HomePageInfo.ServInfo) {
        text = servInfo.text
        setOnClickListener { ActionDispatcher.getInstance().dispatch(context, servInfo.jumpUrl) }
    }
}
