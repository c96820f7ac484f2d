/*
 * Fetches one page of messages for a tab through MsgTabRequest, which calls back into this class,
 * and publishes the list, empty state, footer mode, loading and refresh flags, tabs and current
 * tab as LiveData. requestListWithTabs must run first, because it stores the tab, refresh type and
 * page number that the callbacks read. A successful response is cached via MsgApi on an IO thread
 * and then handled on the main thread. A failed refresh falls back to the cached list instead.
 * Loaded pages build up in one shared list that is re-posted after each change.
 */
package com.didi.sdk.business.core.msg.msgbox.view.msglist.net

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.msg.api.impl.MsgApi
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params.RequestParams
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params.RequestParamsManager
import com.didi.sdk.tools.utils.MainHandler
import com.didi.sdk.tools.utils.ThreadUtils

class MsgViewModel : ViewModel(), MsgTabRequest.Callback{

    /**
     * Values posted to moreType to pick the list footer's mode.
     */
    companion object {
        const val SHOW_LOAD_MORE = "SHOW_LOAD_MORE"
        const val SHOW_NO_MORE = "SHOW_NO_MORE"
        const val HIDE_MORE = "HIDE_MORE"
    }

    var mRefreshType = 0
    private var mParamsManager: RequestParamsManager? = null
    var mPageNumber = 0
    var mTabType = 0

    private val homeMsgListData = MutableLiveData<ArrayList<HomeMsg>>()
    val homeMsgList: LiveData<ArrayList<HomeMsg>> = homeMsgListData

    private val emptyShowingData = MutableLiveData<Boolean>()
    val emptyShowing: LiveData<Boolean> = emptyShowingData

    private val msgCountData = MutableLiveData<UnReadMsgCountChangedMsg>()
    val msgCount: LiveData<UnReadMsgCountChangedMsg> = msgCountData

    private val moreTypeData = MutableLiveData<String>()
    val moreType: LiveData<String> = moreTypeData

    private val showLoadingData = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> = showLoadingData

    private val showRefreshData = MutableLiveData<Boolean>()
    val showRefresh: LiveData<Boolean> = showRefreshData

    private val tabsData = MutableLiveData<List<PagerInfo.Tab>>()
    val tabs: LiveData<List<PagerInfo.Tab>> = tabsData

    private val currentTypeData = MutableLiveData<Int>()
    val currentType: LiveData<Int> = currentTypeData

    var request: MsgTabRequest? = MsgTabRequest()

    init {
        request?.setCallback(this)
    }

    /**
     * The same list instance is posted on every update, so observers keep a reference that later
     * pages change in place.
     */
    private val mInfos = ArrayList<HomeMsg>()

    /**
     * Only the latest call's parameters are kept, so a second call before a response arrives
     * changes how the first response is handled.
     */
    fun requestListWithTabs(paramsManager: RequestParamsManager, params: RequestParams) {
        mParamsManager = paramsManager
        mTabType = params.tabType
        mRefreshType = params.refreshType
        mPageNumber = params.pageNumber
        request?.requestList(mTabType, mPageNumber)
    }

    /**
     * A page counts only if it carries a non-empty message list.
     */
    private fun valid(info: PagerInfo?): Boolean {
        return info?.data != null && info.data.mList != null && info.data.mList.size > 0
    }

    override fun onReceiveResponse(result: PagerInfo?) {
        currentTypeData.value = mTabType
        // && binds tighter than ||, so tab type -9999 takes this branch even with a null result or
        // a non-zero errno.
        if (result?.data != null && result.errno == 0 || mTabType == -9999) {
            ThreadUtils.ioTh {
                // Load-more pages are not cached, so the cache holds the last fetched
                // non-load-more response.
                if (mRefreshType != RequestParams.LOAD_MORE) {
                    MsgApi.instance.saveMsgList(mTabType, result)
                }
                MainHandler.post {
                    showLoadingData.value = false
                    dealData(result)
                }
            }
        } else {
            handleFailure()
        }
    }

    override fun onReceiveError() {
        currentTypeData.value = mTabType
        handleFailure()
    }

    private fun handleFailure() {
        ThreadUtils.ioTh {
            // Only a refresh reads the cache, and it reads it off the main thread.
            val stored = if (mRefreshType == RequestParams.REFRESH) MsgApi.instance.getMsgList(mTabType) else null
            MainHandler.post {
                showLoadingData.value = false
                // A failed load-more or other non-refresh request just hides the footer and
                // refresh indicator.
                if (mRefreshType == RequestParams.REFRESH) {
                    dealData(stored)
                } else {
                    hideMore()
                }
            }
        }
    }

    private fun dealData(info: PagerInfo?) {
        // A null data section leaves the list untouched, with only the loading flag already
        // cleared.
        info?.data ?: return
        info.data.mList?.apply {
            for (item in this) {
                item.msgTabType = mTabType
            }
        }

        // Tabs are replaced only when the response has some, so an empty tab list keeps the
        // earlier tabs.
        if ((info.data.mTabDatas?.size?:0) > 0) {
            tabsData.value = info.data.mTabDatas
        }
        when {
            // Tab -9999 never updates the message list and only hides the footer.
            mTabType == -9999 ->{
                hideMore()
            }
            mRefreshType == RequestParams.LOAD_MORE -> {
                dealMoreData(info, mPageNumber)
            }
            else -> {
                dealRefreshData(info)
            }
        }
    }

    private fun hideMore() {
        moreTypeData.value = HIDE_MORE
        showRefreshData.value = false
    }

    // Appends a further page to the loaded messages.
    private fun dealMoreData(info: PagerInfo?, currentPage: Int) {
        emptyShowingData.value = false
        if (valid(info)) {
            info?.data?.mList?.apply {
                mInfos.addAll(this)
            }
            mParamsManager?.apply {
                // The page number is advanced only after a valid page has arrived.
                this.setPageNumber(currentPage)
            }
            // Elvis binds tighter than >=, so a missing list compares as 0. A full page of at
            // least PAGE_SIZE items shows load-more, and a shorter page shows no-more.
            controlMore(info?.data?.mList?.size?:0 >= MsgTabRequest.PAGE_SIZE)

            homeMsgListData.value = mInfos
        } else {
            moreTypeData.value = SHOW_NO_MORE
        }
    }

    // Replaces the loaded messages with a fresh first page.
    private fun dealRefreshData(info: PagerInfo?) {
        showRefreshData.value = false
        // The page counter resets to 1 even when the refreshed response is empty.
        mParamsManager?.apply {
            this.setPageNumber(1)
        }
        if (valid(info)) {
            emptyShowingData.value = false
            mInfos.clear()
            mInfos.addAll(info!!.data.mList)
            controlMore(mInfos.size >= MsgTabRequest.PAGE_SIZE)
            homeMsgListData.value = mInfos
        } else {
            // An empty refresh keeps any items already shown and hides the footer. The empty view
            // appears only when nothing was loaded before.
            if (mInfos.size > 0) {
                hideMore()
            } else {
                emptyShowingData.value = true
            }
        }
    }

    private fun controlMore(showLoadingMore:Boolean) {
        if (showLoadingMore) {
            moreTypeData.value = SHOW_LOAD_MORE
        } else {
            moreTypeData.value = SHOW_NO_MORE
        }
    }

    /**
     * Sets the value directly, so, per LiveData rules, callers must be on the main thread.
     */
    fun updateMsgCount(msgCount:UnReadMsgCountChangedMsg) {
        msgCountData.value = msgCount
    }
}
