/*
 * Fills a message-list card for a broadcast message from a HomeMsg. It uses only the title and
 * content views.
 */
package com.peltelin.driver.message.holder

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.core.msg.api.hundredelevengvayvb.CardFactory
import com.didi.sdk.business.core.msg.api.hundredelevengvayvb.Holder
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.peltelin.driver.R

/** The card of a broadcast message, spoken to the driver: title and content. */
class SpeakerHolder(view: View, callBack: CardFactory.ViewHolderCallBack?) : Holder(view) {

    /**
     * No time view is set here, unlike the text and notice cards; each bind overwrites both texts.
     */
    override fun bind(msg: HomeMsg) {
        itemView.findViewById<TextView>(R.id.msg_title).text = msg.title
        itemView.findViewById<TextView>(R.id.msg_content).text = msg.content
    }
}
