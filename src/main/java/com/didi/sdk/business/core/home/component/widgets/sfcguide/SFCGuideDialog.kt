/*
 * Shows a full-screen, bottom-anchored guide dialog whose button calls an optional listener and
 * then closes it. The companion show passes the current activity's fragment manager and a new
 * dialog to DialogManager. onCreateView applies the window style and click handler, then returns
 * the binding root. After layout, the content's top margin is set from where it lands on screen.
 */
package com.didi.sdk.business.core.home.component.widgets.sfcguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeSfcLayoutGuideDialogBinding
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.tools.utils.WindowUtils
import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.sdk.tools.utils.ktx.screenHeight
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment

/** The listener is null when the framework restores the dialog; the button then only closes it. */
class SFCGuideDialog(private val listener: OnOperateListener? = null) : SimpleBaseDialogFragment() {

    /**
     * Inflated from the application context when the fragment is constructed, so onCreateView
     * ignores its own inflater and returns this root.
     */
    private val binding: HhHomeSfcLayoutGuideDialogBinding =
        HhHomeSfcLayoutGuideDialogBinding.inflate(LayoutInflater.from(appContext))

    companion object {
        fun show(listener: OnOperateListener) {
            // With no current activity this is null and is still handed to DialogManager.
            val fragmentManager = BusinessApi.instance.currentActivity?.supportFragmentManager
            val dialog = SFCGuideDialog(listener)
            DialogManager.getInstance().show(fragmentManager, dialog, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        initListener()
        return binding.root
    }

    private fun initView() {
        WindowUtils.setWindowBackground(dialog?.window, R.color.transparent, true)

        // 配置弹窗样式
        val config = SimpleBaseDialogFragment.DirectionConfig.Builder().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setWidth(WindowManager.LayoutParams.MATCH_PARENT)
            setHeight(WindowManager.LayoutParams.MATCH_PARENT)
            direction = DirectionConfig.BOTTOM
        }.build()
        applyDialogConfig(config)

        adaptTopOffset()
    }

    /**
     * 适配上方偏移量
     */
    private fun adaptTopOffset() {
        // Posting defers the measurement until after layout, so getLocationOnScreen reports the
        // laid-out position rather than zeros.
        binding.content.post {
            val location = IntArray(2)
            binding.content.getLocationOnScreen(location)
            val currentTop = location.getOrNull(1)
            // Skips when the content already starts at or below the screen bottom, which would
            // give a zero or negative margin.
            if (currentTop == null || currentTop >= screenHeight()) return@post
            binding.content.layoutParams =
                (binding.content.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // For example, a screen height of 2000 with the content top at 1400 gives a
                    // margin of 600.
                    topMargin = screenHeight() - currentTop
                }
        }
    }

    private fun initListener() {
        // 知道了按钮
        binding.btnKnown.setOnClickListener {
            listener?.onClickIKnown()
            // Runs even when the listener is null, so the button always closes the dialog.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnOperateListener {
        fun onClickIKnown()
    }
}
