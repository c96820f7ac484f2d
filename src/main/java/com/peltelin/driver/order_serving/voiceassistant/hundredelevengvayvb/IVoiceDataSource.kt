/*
 * Contract for a voice audio source with start and stop controls and a pull method that returns
 * nullable 16k PCM frames.
 */
package com.peltelin.driver.order_serving.voiceassistant.hundredelevengvayvb

interface IVoiceDataSource {
    fun start()
    fun stop()

    /**
     * 获取pcm16k录音数据
     */
    fun fetchPcm16kVoiceFrame(): ByteArray?
}
