/*
 * Lifecycle contract for a recognition task: initialize, cancel, and release.
 */
package com.peltelin.driver.order_serving.voiceassistant.hundredelevengvayvb

/**
 * 表示一个识别任务
 */
interface IRecognizeTask {

    /**
     * Returns an IRecognizeTask, so the call can be chained.
     */
    fun init(): IRecognizeTask

    /**
     * 释放语音识别
     */
    fun release()

    /**
     * 取消识别
     */
    fun cancelRecognizeTask(needCallback: Boolean)
}
