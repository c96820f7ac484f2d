/*
 * Adapts server tag data to ITag; each opt accessor returns its field unchanged, null included,
 * and the background colours stay an array of nullable strings.
 */
package com.didi.sdk.business.core.carstatus.api.boom.model

import com.didi.sdk.tools.widgets.tag.ITag

/** A tag as the server gives it. */
class TagInfo(
    val text: String? = null,
    val textColor: String? = null,
    val iconUrl: String? = null,
    val bgColors: Array<String?>? = null
) : ITag {
    override fun optIconUrl() = iconUrl
    override fun optText() = text
    override fun optTextColor() = textColor
    override fun optBackgroundColors() = bgColors
}
