/*
 * Holds the Application and a toast style. The companion build block configures a Builder and
 * returns the ToastConfig it builds.
 */
package com.didi.sdk.business.api.model.toast

import android.app.Application

class ToastConfig(
    val app: Application,
    @ToastStyle
    val toastStyle: Int
) {
    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        /**
         * build() throws UninitializedPropertyAccessException if app() was never called.
         */
        private lateinit var app: Application
        /**
         * Stays ToastStyle.KF unless toastStyle() is called.
         */
        @ToastStyle
        private var toastStyle: Int = ToastStyle.KF

        fun app(app: Application) = apply { this.app = app }
        fun toastStyle(@ToastStyle toastStyle: Int) = apply { this.toastStyle = toastStyle }
        fun build(): ToastConfig {
            return ToastConfig(app = app, toastStyle = toastStyle)
        }
    }
}
