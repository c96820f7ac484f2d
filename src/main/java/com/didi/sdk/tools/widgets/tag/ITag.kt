package com.didi.sdk.tools.widgets.tag

/**
 * Members with a default return null unless overridden, so only the icon url, text, text color and
 * background colors must be implemented.
 */
interface ITag {

    /**
     * @return icon url.
     */
    fun optIconUrl(): String?

    /**
     * @return text
     */
    fun optText(): String?

    /**
     * @return text size
     */
    fun optTextSize(): Int? = null

    /**
     * @return text color
     */
    fun optTextColor(): String?

    /**
     * @return text for highlight
     */
    fun optHighlightText(): String? = null

    /**
     * @return color for highlight
     */
    fun optHighlightTextColor(): String? = null

    /**
     * @return background colors
     */
    fun optBackgroundColors(): Array<String?>?

    /**
     * @return tag radius
     */
    fun optTagRadius(): Int? = null

}
