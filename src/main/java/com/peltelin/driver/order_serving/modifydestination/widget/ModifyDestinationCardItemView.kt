/*
 * Inflates a fixed layout into this LinearLayout and fills it once from the constructor arguments.
 * The title is always set. The content row and its icon are shown only when content is non-empty,
 * and the content text is styled with the app's highlight color. All setup happens in init and the
 * class has no setters, so a new item must be built to show other values.
 */
package com.peltelin.driver.order_serving.modifydestination.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.didi.sdk.business.api.StyleProvider
import com.didi.sdk.foundation.tools.setTextSafely
import com.didi.sdk.tools.utils.StringUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R

/**
 * description:定制样式的卡片Item组件
 */
class ModifyDestinationCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    title: String?,
    content: String?,
    @DrawableRes iconRes: Int
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleTv: KfTextView
    private val contentLayout: LinearLayout
    private val contentTv: KfTextView
    private val iconImageView: NetImageView

    init {
        // Passing true for attachToRoot adds the inflated views as children of this view, which is
        // what lets the findViewById calls below find them.
        LayoutInflater.from(context)
            .inflate(R.layout.hh_layout_order_update_destination_item_view, this, true)

        titleTv = findViewById(R.id.modify_destination_card_item_title_tv)
        contentLayout = findViewById(R.id.modify_destination_card_item_content_layout)
        contentTv = findViewById(R.id.modify_destination_card_item_content_tv)
        iconImageView = findViewById(R.id.modify_destination_card_item_icon_iv)

        titleTv.setTextSafely(title)

        // When content is empty the icon resource is never applied and the whole content row is
        // removed from layout.
        if (StringUtil.isEmpty(content)) {
            contentLayout.visibility = View.GONE
        } else {
            iconImageView.setImageResource(iconRes)
            contentTv.text =
                StringUtil.formatText(content, StyleProvider.getInstance().getHighlightColor())
            contentLayout.visibility = View.VISIBLE
        }

    }

}
