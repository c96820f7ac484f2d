/*
 * Bottom-style dialog whose content is filled in by a caller-supplied callback once its view
 * exists. It hides the message view and sets the button row's top margin from whether a message is
 * shown. setOnInterceptPageInitCallBack must run before the view is created, because
 * onViewCreatedImpl reads the lateinit callback and throws if it was never set.
 */
package com.didi.sdk.business.core.modesettings.dest.hundredelevengvayvb

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment

class InterceptDialogWithCheckBox(dialogInfo: DialogServiceProvider.DialogInfo) :
    HHDialogFragment(dialogInfo) {

    private lateinit var mOnInterceptPageInitCallBack: OnInterceptPageInitCallBack

    fun setOnInterceptPageInitCallBack(callback: OnInterceptPageInitCallBack) {
        mOnInterceptPageInitCallBack = callback
    }

    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        // Hands this dialog to the callback so the caller can build the page content.
        mOnInterceptPageInitCallBack.onViewInit(this)
    }

    // the message view is never shown in this dialog
    override fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        messageView()?.visibility = View.GONE
        return false
    }


    override fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        super.refreshButtonViews(button, titleViewShown, msgViewShown)
        // adjust button spacing
        val btnLp = (buttonContainer()?.layoutParams as? LinearLayout.LayoutParams)
        btnLp?.let {
            // The top margin is the _34_dp dimension when a message is shown, and _0_dp otherwise.
            it.topMargin =  resources.getDimensionPixelSize(
                if (msgViewShown)
                    R.dimen._34_dp
                else
                    R.dimen._0_dp
            )
            // Reassigning the params makes the view apply the new margin.
            buttonContainer()?.layoutParams = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnInterceptPageInitCallBack {
        fun onViewInit(dialog: InterceptDialogWithCheckBox)
    }

}
