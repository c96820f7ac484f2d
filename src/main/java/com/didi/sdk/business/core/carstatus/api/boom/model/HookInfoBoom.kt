/*
 * Carries the intercept dialog's content as the server sends it; every field is nullable with a
 * null default, so absent fields arrive as null.
 */
package com.didi.sdk.business.core.carstatus.api.boom.model

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo

/** The server's order-boom hook: what the intercept dialog shows; countDown in seconds. */
class HookInfoBoom(
    val strategy: Int? = null,
    val title: String? = null,
    val countDown: Long? = null,
    val privilegeList: List<PrivilegeInfo>? = null,
    val singleButtonText: String? = null,
    val leftButtonText: String? = null,
    val rightButtonText: String? = null,
    val requestData: RequestData? = null,
    val calendarNoticeInfo: CalendarNoticeInfo? = null
) {
    /**
     * One privilege entry: icon URL, title and description, each possibly null.
     */
    class PrivilegeInfo(val iconUrl: String? = null, val title: String? = null, val desc: String? = null)

    /** The request that strategy 3 submits: its api and params, as the server gave them. */
    class RequestData(val api: String? = null, val params: Map<String, Any?>? = null)
}
