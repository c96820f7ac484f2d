/*
 * Every field defaults to null, so any holder can be built empty and each reader must handle
 * missing values.
 */
package com.didi.sdk.business.core.home.model

/** The home page's rows as the server gives them. */
class HomePageInfo {
    class JinGangInfo(val items: List<JinGangItem>? = null)

    class JinGangItem(val title: String? = null, val iconUrl: String? = null, val jumpUrl: String? = null)

    class HeaderInfo(val title: String? = null, val subtitle: String? = null)

    class ServInfo(val text: String? = null, val jumpUrl: String? = null)
}
