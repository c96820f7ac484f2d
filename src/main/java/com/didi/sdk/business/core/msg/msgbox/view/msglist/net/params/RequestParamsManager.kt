/*
 * Builds message-list paging params: refresh always asks for page 1, and loadMore asks for one
 * past the stored page, e.g. page 4 after setPageNumber(3).
 */
package com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params

/** The page loaded last, from which the next request is made. */
class RequestParamsManager {
    private var pageNumber = 0

    fun setPageNumber(pageNumber: Int) {
        this.pageNumber = pageNumber
    }

    fun refresh(tabType: Int) = RequestParams(tabType, RequestParams.REFRESH, 1)

    fun loadMore(tabType: Int) = RequestParams(tabType, RequestParams.LOAD_MORE, pageNumber + 1)
}
