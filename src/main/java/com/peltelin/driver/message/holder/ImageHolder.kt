/*
 * Fills a message-list card for a picture message from a HomeMsg. Each view is looked up by id
 * inside itemView on every bind.
 */
package com.peltelin.driver.message.holder

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.core.msg.api.hundredelevengvayvb.CardFactory
import com.didi.sdk.business.core.msg.api.hundredelevengvayvb.Holder
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R

/** The card of a picture message: title, picture and content. */
class ImageHolder(view: View, callBack: CardFactory.ViewHolderCallBack?) : Holder(view) {

    /**
     * All three views are set on every bind, so a recycled card takes the new message's values.
     */
    override fun bind(msg: HomeMsg) {
        itemView.findViewById<TextView>(R.id.msg_title).text = msg.title
        itemView.findViewById<NetImageView>(R.id.msg_image).load(msg.imageUrl)
        itemView.findViewById<TextView>(R.id.msg_content).text = msg.content
    }
}
