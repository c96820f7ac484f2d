/*
 * Defines the integer codes for the kinds of home-screen list items, and the contract that pairs
 * each item's code with its payload.
 */
package com.didi.sdk.business.core.home.api

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class HomeItemViewType {
    /**
     * Runtime retention keeps this annotation readable through reflection while the app runs.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ItemViewType {
        /**
         * The codes are sparse and listed out of numeric order, though each value is distinct; a
         * new kind needs a number not already used.
         */
        companion object {
            // 金刚位
            const val JIN_GANG_WEI = 0

            // 普通消息卡
            const val TYPE_MSG_CARD_NORMAL = 3

            // 奖励列表
            const val TYPE_REWARD_LIST_HEADER = 10

            // 奖励轮播图卡片
            const val TYPE_REWARD_BANNER_CARD = 11

            // 弱消息卡
            const val TYPE_MESSAGE_CARD_WEAK = 12

            // reward 在home上的容器
            const val TYPE_REWARD_WEB_CONTAINER_CARD = 5

            // 平台规则
            const val TYPE_PLATFORM_RULES = 14

            // 服务中上方提示的通知卡
            const val TYPE_MSG_CARD_SERVE_NOTICE = 7

            // 首页成长体系进度条
            const val TYPE_HOME_GROWTH_SYSTEM = 16

            // 开放的卡片
            const val TYPE_HOME_CARD = 6

            // 带图片的卡片
            const val TYPE_MSG_CARD_WITH_PICTURE = 20

            // 定位
            const val TYPE_LOC = 21

            // 顶部
            const val TYPE_HEADER = 22

        }
    }

    interface ItemData {
        /**
         * The annotation sits on the getter, marking the returned value as one of the ItemViewType
         * codes.
         */
        @get:ItemViewType
        val type: Int
        val data: Any?
    }
}
