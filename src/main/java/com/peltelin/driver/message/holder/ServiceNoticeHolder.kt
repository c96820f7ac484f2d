/*
 * Fills a message-list card for a service notice from a HomeMsg. Each text view is looked up by id
 * inside itemView on every bind.
 */
package com.peltelin.driver.message.holder

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.core.msg.api.hundredelevengvayvb.CardFactory
import com.didi.sdk.business.core.msg.api.hundredelevengvayvb.Holder
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.peltelin.driver.R

/** The card of a service notice: title, content and time. */
class ServiceNoticeHolder(view: View, callBack: CardFactory.ViewHolderCallBack?) : Holder(view) {

    /**
     * Title, content and time are all overwritten on each bind, so a reused card shows only the
     * new notice.
     */
    override fun bind(msg: HomeMsg) {
        itemView.findViewById<TextView>(R.id.msg_title).text = msg.title
        itemView.findViewById<TextView>(R.id.msg_content).text = msg.content
        itemView.findViewById<TextView>(R.id.msg_time).text = msg.time
    }
}
