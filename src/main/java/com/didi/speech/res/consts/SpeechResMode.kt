package com.didi.speech.res.consts

/**
 * 下载模式
 */
object SpeechResMode {

    /**
     * 默认
     */
    const val MODE_DEFAULT = 0

    /**
     * 启动即下载
     */
    const val MODE_LAUNCH = 1

    /**
     * 懒加载
     */
    const val MODE_LAZY = 2
}
