package com.peltelin.driver.message

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.peltelin.driver.R
import com.peltelin.driver.message.holder.ImageHolder
import com.peltelin.driver.message.holder.ServiceNoticeHolder
import com.peltelin.driver.message.holder.SpeakerHolder
import com.peltelin.driver.message.holder.TextHolder

// 展示哪些卡片，对应卡片的view和对应的holder在这配置
class HHCardFactory: ICardFactory {
    /**
     * Maps a message view type to its layout and holder: 0 text, 1 speaker, 2 image, 3 service
     * notice. Any other type returns null, so the caller must cope with a missing card.
     */
    override fun createCard(
        parent: ViewGroup,
        viewType: Int,
        callBack: ICardFactory.ViewHolderCallBack
    ): Holder? {
        var result: Holder? = null
        // Every branch inflates with attachToRoot false. The list attaches the row itself, and
        // parent only supplies layout params.
        when (viewType) {
            2 -> {
                val layoutView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_image, parent,
                        false)
                result = ImageHolder(layoutView, callBack)
            }
            1 -> {
                val layoutView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_speaker, parent,
                        false)
                result = SpeakerHolder(layoutView, callBack)
            }
            0 -> {
                val layoutView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_text, parent, false)
                result = TextHolder(layoutView, callBack)
            }
            3 -> {
                val layoutView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent,
                        false)
                result = ServiceNoticeHolder(layoutView, callBack)
            }
        }
        return result
    }
}
