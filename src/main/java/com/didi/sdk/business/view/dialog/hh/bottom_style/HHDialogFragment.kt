/*
 * Once the view exists, onViewCreated places and sizes the window, then fills the title, message,
 * optional custom block and button row in that order. Whether the title and message were shown is
 * passed forward to set the message colour and the row's top spacing. A row button click closes
 * the dialog and passes the page and that button's info to DialogServiceProvider. The custom
 * block's button only reports an action map. Subclasses restyle the dialog through direction,
 * background and the open refresh hooks.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.customview.InterceptCustomView
import com.didi.sdk.business.view.dialog.hh.style.HhDialogButtonStyle
import com.didi.sdk.tools.utils.StringUtil
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment

/**
 * Bottom style dialog for a [DialogServiceProvider.DialogInfo]: title, message, custom block and a
 * row of buttons; a button click closes it and goes to the dialog service's callback. Subclasses
 * change the parts through the open refresh hooks.
 */
open class HHDialogFragment(protected val dialogInfo: DialogServiceProvider.DialogInfo) : SimpleBaseDialogFragment() {

    /**
     * Found in onViewCreated; before that they are null, and the refresh methods check for this.
     */
    private var titleView: TextView? = null
    private var msgView: TextView? = null
    private var buttonContainer: LinearLayout? = null

    /** Where the dialog sits: [SimpleBaseDialogFragment.DirectionConfig.BOTTOM] here. */
    protected open val direction = DirectionConfig.BOTTOM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_dialog_bottom_style, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.hh_dialog_title)
        msgView = view.findViewById(R.id.hh_dialog_message)
        buttonContainer = view.findViewById(R.id.hh_dialog_button_container)
        view.background = background()
        // Read here because inside the builder's apply block the name direction means the
        // builder's own property, not this fragment's.
        val position = direction
        applyDialogConfig(DirectionConfig.Builder().apply {
            // Bottom dialogs span the full width; any other direction, such as the centred notice,
            // gets the fixed notice width.
            setWidth(
                if (position == DirectionConfig.BOTTOM) ViewGroup.LayoutParams.MATCH_PARENT
                else resources.getDimensionPixelSize(R.dimen.hh_notice_dialog_width)
            )
            // Neither back press nor a touch outside closes it; the row buttons close it through
            // dismiss().
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            direction = position
        }.build())

        val titleShown = !StringUtil.isEmpty(dialogInfo.title)
        titleView?.text = dialogInfo.title
        titleView?.visibility = if (titleShown) View.VISIBLE else View.GONE
        val msgShown = refreshMsgView(
            dialogInfo.content, dialogInfo.highlightColor, dialogInfo.contentGravity,
            dialogInfo.contentMaxLineCount, titleShown
        )
        // With a null customView the custom container stays empty.
        dialogInfo.customView?.let { customView ->
            val custom = InterceptCustomView(view.context)
            custom.setData(customView)
            custom.setOnInterceptCustomActionListener(object : InterceptCustomView.OnInterceptCustomActionListener {
                override fun onButtonClick() {
                    // Unlike the row buttons this does not dismiss; for a block of type 1 it sends
                    // {action=custom_button_click, view_type=1}.
                    DialogServiceProvider.notifyDialogAction(
                        mapOf(ACTION to ACTION_CUSTOM_BUTTON_CLICK, VIEW_TYPE to customView.viewType)
                    )
                }
            })
            view.findViewById<ViewGroup>(R.id.hh_dialog_custom_container).addView(custom)
        }
        refreshButtonViews(dialogInfo.buttons, titleShown, msgShown)
        // Nothing after this call overwrites the views, so subclass changes made here stay.
        onViewCreatedImpl(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Clears the window's own background so that only the rounded drawable set on the view
        // shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Called once the dialog's own parts are filled in. */
    open fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {}

    /** @return whether the message is shown */
    open fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        // Gives false before onViewCreated, when there is no message view yet.
        val msg = msgView ?: return false
        if (StringUtil.isEmpty(content)) {
            msg.visibility = View.GONE
            return false
        }
        msg.text = StringUtil.formatText(content, highlightColor)
        msg.gravity = contentGravity
        // Zero or a negative count keeps the layout's line limit; 3, for example, caps the message
        // at three lines.
        if (contentMaxLineCount > 0) msg.maxLines = contentMaxLineCount
        // Without a title the message leads the dialog, in the title's colour.
        msg.setTextColor(resources.getColor(if (titleViewShown) R.color.hh_dialog_message_text else R.color.hh_dialog_title_text, null))
        msg.visibility = View.VISIBLE
        return true
    }

    /** One button per info, the last in the main style; the row sits below the shown texts. */
    open fun refreshButtonViews(button: List<DialogButtonInfo>, titleViewShown: Boolean, msgViewShown: Boolean) {
        val container = buttonContainer ?: return
        // Clearing first lets the method run again without stacking a second row of buttons.
        container.removeAllViews()
        (container.layoutParams as? LinearLayout.LayoutParams)?.let {
            // The spacing is added only when a title or message sits above; with neither, the row
            // starts at the top.
            it.topMargin = if (titleViewShown || msgViewShown) resources.getDimensionPixelSize(R.dimen.hh_dialog_spacing) else 0
            container.layoutParams = it
        }
        button.forEachIndexed { index, info ->
            val view = LayoutInflater.from(container.context).inflate(R.layout.hh_dialog_button, container, false) as TextView
            view.text = info.text
            // With two buttons, index 0 gets the left style and index 1 the right; a single button
            // is also the last one, so it gets the main style.
            if (index == button.lastIndex) HhDialogButtonStyle.applyRightStyle(view) else HhDialogButtonStyle.applyLeftStyle(view)
            view.setOnClickListener {
                // Taken before dismiss() so the handler gets the page while this fragment is still
                // attached.
                val activity = requireActivity()
                dismiss()
                DialogServiceProvider.handleButtonClick(activity, info)
            }
            container.addView(view)
        }
    }

    fun messageView(): View? = msgView

    fun buttonContainer(): View? = buttonContainer

    protected open fun background(): GradientDrawable = GradientDrawable().apply {
        setColor(Color.WHITE)
        // cornerRadii holds the x and y radii for top-left, top-right, bottom-right and
        // bottom-left in turn, so only the top corners are rounded and the bottom edge sits flush.
        val r = BottomStyleCornerRadius().toFloat()
        cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
    }

    companion object {
        /**
         * Keys and value of the map sent when the custom block's button is clicked.
         */
        const val ACTION = "action"
        const val ACTION_CUSTOM_BUTTON_CLICK = "custom_button_click"
        const val VIEW_TYPE = "view_type"
    }
}
