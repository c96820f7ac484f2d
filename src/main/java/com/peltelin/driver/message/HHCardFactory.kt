/*
 * Builds message-list cards. Given a view type, it inflates the matching list-item layout against
 * the parent and wraps the view in the corresponding holder, passing the caller's callback
 * through. Only four view types are recognised. The class keeps no state, so each call stands
 * alone.
 */
package com.peltelin.driver.message

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.hundredelevengvayvb.CardFactory
import com.didi.sdk.business.core.msg.api.hundredelevengvayvb.CardViewType
import com.didi.sdk.business.core.msg.api.hundredelevengvayvb.Holder
import com.peltelin.driver.R
import com.peltelin.driver.message.holder.ImageHolder
import com.peltelin.driver.message.holder.ServiceNoticeHolder
import com.peltelin.driver.message.holder.SpeakerHolder
import com.peltelin.driver.message.holder.TextHolder

// 展示哪些卡片，对应卡片的view和对应的holder在这配置
class HHCardFactory: CardFactory {
    /**
     * Maps a message view type ([CardViewType]) to its layout and holder: picture, speaker
     * (broadcast), text, service notice. Any other type, or no parent, returns null, so the caller
     * must cope with a missing card.
     */
    override fun createCard(
        parent: ViewGroup?,
        viewType: Int,
        callBack: CardFactory.ViewHolderCallBack?
    ): Holder? {
        // Inflation needs the parent's context, so without a parent no card can be built.
        parent ?: return null
        // Stays null when no branch below matches, which is how unknown view types yield a null
        // card.
        var result: Holder? = null
        when (viewType) {
            CardViewType.HOLDER_TYPE_PIC -> {
                // attachToRoot is false: the list attaches the view itself later, and the parent
                // is passed only so the layout params resolve against it.
                val layoutView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_image, parent,
                        false)
                // The callback is handed to the holder unchanged, possibly null.
                result = ImageHolder(layoutView, callBack)
            }
            CardViewType.HOLDER_TYPE_BROADCAST -> {
                val layoutView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_speaker, parent,
                        false)
                result = SpeakerHolder(layoutView, callBack)
            }
            CardViewType.HOLDER_TYPE_TEXT -> {
                val layoutView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_text, parent, false)
                result = TextHolder(layoutView, callBack)
            }
            CardViewType.HOLDER_TYPE_SERVICE_NOTICE -> {
                val layoutView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent,
                        false)
                result = ServiceNoticeHolder(layoutView, callBack)
            }
        }
        return result
    }
}
