/*
 * Contract for creating message cards by view type, with a callback a card uses to report unread
 * message counts.
 */
package com.didi.sdk.business.core.msg.api.hundredelevengvayvb

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg

interface CardFactory {
    interface ViewHolderCallBack {
        fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg?)
    }

    fun createCard(parent: ViewGroup?, viewType: Int, callBack: ViewHolderCallBack?): Holder?
}
