/*
 * Holds the push module's shared string constants: action names for the long link going online and
 * offline, and Apollo toggle keys for the connect timeout and the channel-change monitor switch.
 */
package com.didi.sdk.foundation.push

class PushConstants {
    companion object {
        /**
         * 长链接连接成功时使用的Action
         */
        const val ACTION_PUSH_CONNECTED: String = "action_link_state_online"
        /**
         * Action used when the long link goes offline.
         */
        const val ACTION_LINK_STATE_OFFLINE: String = "action_link_state_offline"
    }

    /**
     * Apollo 配置
     */
    class ApolloToggles {
        companion object {
            /**
             * 推送连接超时时长apollo配置
             */
            const val KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout"

            /**
             * push通道变化监测，开关
             */
            const val DRIVER_DIPUSH_CONNECT_MONITOR= "kfdriver_dipush_connect_monitor"
        }
    }
}
