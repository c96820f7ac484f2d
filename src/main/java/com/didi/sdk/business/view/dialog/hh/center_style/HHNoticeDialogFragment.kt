/*
 * Shows the same content as the bottom dialog, centred, in a card with all four corners rounded.
 * Because its direction is not the bottom one, the parent sizes it to the fixed notice width.
 */
package com.didi.sdk.business.view.dialog.hh.center_style

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment

/** Notice style: the same parts as the bottom style, in a card centred on the screen. */
class HHNoticeDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo) : HHDialogFragment(dialogInfo) {

    /**
     * Read by the parent in onViewCreated, long after construction, so this value is already set
     * by then.
     */
    override val direction = DirectionConfig.CENTER

    override fun background(): GradientDrawable = GradientDrawable().apply {
        setColor(Color.WHITE)
        cornerRadius = resources.getDimension(R.dimen.hh_notice_dialog_corner_radius)
    }
}
