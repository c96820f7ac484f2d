/*
 * Holds toggle names and parameter keys for the text on two cards: the passenger-cancel card and
 * the already-grabbed card. Each toggle is read through the same three keys: title, tts (the
 * spoken announcement) and subtitle.
 */
package com.didi.sdk.business.core.broadorder.view.hundredelevenkhtbi

/**
 * 抢单视图用到的apollo
 */
class BroadOrderViewApollos {
    /**
     * The parameter key strings are identical for both cards. A key only picks a value inside the
     * toggle it is read from, so it must be paired with the correct toggle name.
     */
    companion object {
        /**
         * 开关名称：
         * 乘客取消卡片文案
         */
        const val HHDRIVER_PASSENGER_CANCEL_BOARD = "hhdriver_passenger_cancel_card_text"

        /**
         * 参数：
         * 标题
         */
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TITLE = "title"

        /**
         * 参数：
         * 语音播报内容
         */
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TTS = "tts"

        /**
         * 参数：
         * 副标题
         */
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_SUBTITLE = "subtitle"

        /**
         * 开关名称：
         * 已抢单卡片文案
         */
        const val HHDRIVER_STRIVED_BOARD = "hhdriver_strived_card_text"

        /**
         * 标题
         */
        const val HHDRIVER_STRIVED_BOARD_PARAM_TITLE = "title"

        /**
         * 语音播报内容
         */
        const val HHDRIVER_STRIVED_BOARD_PARAM_TTS = "tts"

        /**
         * 副标题
         */
        const val HHDRIVER_STRIVED_BOARD_PARAM_SUBTITLE = "subtitle"
    }
}
