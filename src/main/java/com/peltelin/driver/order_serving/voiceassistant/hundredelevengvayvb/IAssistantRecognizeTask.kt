/*
 * Adds to the recognition task contract a call that starts speech recognition, taking timing,
 * priority, robot and optional string-list arguments.
 */
package com.peltelin.driver.order_serving.voiceassistant.hundredelevengvayvb

interface IAssistantRecognizeTask : IRecognizeTask {
    /**
     * 开始语音识别
     */
    fun startAsr(timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?)
}
