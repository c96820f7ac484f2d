/*
 * Holds the push settings: the Application, host, kick-off handling flag and an optional callback
 * for notification titles and extra upload parameters. Builder collects these through chained
 * setters and build() passes them to the constructor. The companion build runs a configuration
 * block on a fresh Builder.
 */
package com.didi.sdk.business.api.push

import android.app.Application

/**
 * 推送的配置项。
 */
class PushConfig(
    val app: Application,
    val pushHost: String,
    /** 是否需要处理业务方执行的 kickOff 操作 */
    val needHandleKickOffError: Boolean,
    val callback: Callback?
) {
    interface Callback {
        /**
         * 获取推送状态栏通知的配置
         */
        fun getNotificationConfigProvider(): NotificationConfigProvider?

        /**
         * 获取上报推送信息时携带的额外参数
         */
        fun getExtraPushUploadParams(): Map<String, Any?>?
    }

    interface NotificationConfigProvider {
        fun getPushDisconnectedTitle(): String
        fun getPushConnectingTitle(): String
        fun getPushConnectedTitle(): String
    }

    class Builder {
        /**
         * app has no default, so build() throws UninitializedPropertyAccessException unless
         * app(...) was called first.
         */
        private lateinit var app: Application
        /**
         * Stays an empty string when pushHost(...) is never called, and build() does not check it.
         */
        private var pushHost: String = ""

        /** 是否需要处理业务方执行的 kickOff 操作 */
        private var needHandleKickOffError = false

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun pushHost(pushHost: String): Builder {
            this.pushHost = pushHost
            return this
        }

        /**
         * 是否需要处理业务方执行的 kickOff 操作。
         */
        fun needHandleKickOffError(needHandleKickOffError: Boolean) =
            apply { this.needHandleKickOffError = needHandleKickOffError }

        /**
         * Stays null unless callback(...) is called, which gives a PushConfig without a Callback.
         */
        private var callback: Callback? = null

        fun callback(callback: Callback) = apply {
            this.callback = callback
        }

        fun build(): PushConfig {
            return PushConfig(
                app, pushHost, needHandleKickOffError, callback
            )
        }
    }

    companion object {
        /**
         * @see PushConfig.Builder
         */
        inline fun build(block: Builder.() -> Unit): PushConfig {
            return Builder().apply(block).build()
        }
    }
}
