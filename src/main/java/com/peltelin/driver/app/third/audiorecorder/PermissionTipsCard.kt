/*
 * Shows permission tips as a card attached to the activity's decor view. getView finds the card or
 * inflates it once, and setContent writes into its text view. setTitle ignores its argument. Both
 * setters return this for chaining.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.tools.widgets.KfTextView

class PermissionTipsCard(private val context: Context) :
    BizPermissionFloatCardView {
    override fun setTitle(title: String?): BizPermissionFloatCardView {
        return this
    }

    override fun setContent(content: String?): BizPermissionFloatCardView {
        val view = getView()
        val contentView = view?.findViewById<KfTextView>(R.id.permissionTipsContentView)
        contentView?.text = content
        return this
    }

    override fun getView(): View? {
        var view: View? = null
        // A context that is not a FragmentActivity, or a decor view that is not a FrameLayout,
        // leaves the result null, and setContent then does nothing.
        val activity = context as? FragmentActivity
        val decorView = activity?.window?.decorView as? FrameLayout
        if (decorView != null) {
            // Looking up by id first keeps repeated calls from inflating a second card.
            view = decorView.findViewById(R.id.permissionTips)
            if (view == null) {
                // With attachToRoot true, inflate returns the decor view, so the card is looked up in it.
                LayoutInflater.from(activity).inflate(R.layout.hh_layout_permission_tips_card, decorView, true)
                view = decorView.findViewById(R.id.permissionTips)
            }
        }
        return view
    }
}
