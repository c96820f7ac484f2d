/*
 * Factories are registered by style, and a later registration for the same style replaces the
 * earlier one. showDialog asks that factory for a fragment and hands it to DialogManager. Button
 * clicks and dialog actions go to the callback of the config given to init, and are dropped until
 * init runs.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.view.Gravity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.model.dialog.DialogConfig
import com.didi.sdk.business.view.DialogManager

/**
 * The dialog service: a [DialogInfo] is shown as the dialog that the factory registered for its
 * style makes; button clicks and dialog actions go to the [DialogConfig] callback.
 */
object DialogServiceProvider {

    /** Bottom sheet style. */
    const val STYLE_BOTTOM = 1

    /** Centred notice style. */
    const val STYLE_NOTICE = 2

    /**
     * Keyed by the style number: STYLE_BOTTOM 1, STYLE_NOTICE 2, or any other int a caller picks.
     */
    private val factories = HashMap<Int, DialogFactory>()
    /**
     * init may be called again, and the last config wins.
     */
    private var config: DialogConfig? = null

    @JvmStatic
    fun init(config: DialogConfig) {
        this.config = config
    }

    @JvmStatic
    fun registerFactory(style: Int, factory: DialogFactory) {
        factories[style] = factory
    }

    /** Shows the dialog on the activity; null when no factory is registered for the style. */
    @JvmStatic
    fun showDialog(activity: FragmentActivity, dialogInfo: DialogInfo): DialogFragment? {
        // If only STYLE_BOTTOM is registered, a STYLE_NOTICE DialogInfo returns null and shows
        // nothing. DialogInfo's own default style is STYLE_BOTTOM.
        val dialog = factories[dialogInfo.style]?.create(dialogInfo) ?: return null
        // The fragment is shown through DialogManager on the activity's support fragment manager,
        // not by calling show on it directly.
        DialogManager.getInstance().show(activity.supportFragmentManager, dialog, 0)
        return dialog
    }

    @JvmStatic
    fun handleButtonClick(activity: Activity, buttonInfo: DialogInfo.DialogButtonInfo) {
        // Hands the whole button, text and scheme, to the callback; opening the scheme is left to
        // the callback.
        config?.callback?.handleButtonSchemeClick(activity, buttonInfo)
    }

    @JvmStatic
    fun notifyDialogAction(params: Map<String, Any?>) {
        config?.callback?.notifyDialogAction(params)
    }

    /**
     * @param highlightColor colour text ("#RRGGBB") for the parts of [content] inside `{}`
     * @param contentMaxLineCount 0 for no limit
     */
    class DialogInfo @JvmOverloads constructor(
        val title: String? = null,
        val content: String? = null,
        val buttons: List<DialogButtonInfo> = emptyList(),
        val style: Int = STYLE_BOTTOM,
        val highlightColor: String? = null,
        val contentGravity: Int = Gravity.CENTER,
        val contentMaxLineCount: Int = 0,
        val customView: CustomView? = null
    ) {
        /** A button: its text and the scheme the app opens when it is clicked. */
        class DialogButtonInfo(val text: String?, val scheme: String? = null)

        /** A custom block under the message: its type and its data (JSON). */
        class CustomView(val viewType: Int, val customViewData: String?)
    }

    interface DialogFactory {
        /**
         * Called once per showDialog, with the DialogInfo passed there.
         */
        fun create(dialogInfo: DialogInfo): DialogFragment
    }
}
