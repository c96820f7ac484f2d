/*
 * An immutable request description; refreshType is one of the two constants, LOAD_MORE 1 or
 * REFRESH 2.
 */
package com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params

/** One list request: the tab, how it refreshes ([REFRESH] or [LOAD_MORE]) and the page. */
class RequestParams(val tabType: Int, val refreshType: Int, val pageNumber: Int) {
    companion object {
        const val LOAD_MORE = 1
        /** A refresh that falls back to the stored list when it fails. */
        const val REFRESH = 2
    }
}
