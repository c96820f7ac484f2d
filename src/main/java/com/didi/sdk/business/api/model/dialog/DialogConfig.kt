/*
 * Holds the Application and an optional Callback for dialog handling. The companion build block
 * configures a Builder and returns the DialogConfig it builds.
 */
package com.didi.sdk.business.api.model.dialog

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider

class DialogConfig(
    val app: Application,
    val callback: Callback?
) {
    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        /**
         * app() must be called before build(), or reading this lateinit property throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        private var callback: Callback? = null

        fun app(app: Application) = apply { this.app = app }
        fun callback(callback: Callback) = apply { this.callback = callback }
        fun build(): DialogConfig {
            return DialogConfig(
                app = app,
                callback = callback
            )
        }
    }

    /**
     * Stays null on the config when callback() is never called on the Builder.
     */
    interface Callback {
        fun notifyDialogAction(params: Map<String, Any?>)
        fun handleButtonSchemeClick(
            activity: Activity,
            buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo
        )
    }
}
