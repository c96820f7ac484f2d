/*
 * Defines the string keys for speech resource types and sorts a key into a group by its prefix.
 */
package com.didi.speech.res.consts

object SpeechResType {

    /**
     * TTS HTS模型
     */
    const val RES_TTS_MODEL_HTS = "tts_hts"

    /**
     * TTS 新语音模型
     */
    const val RES_TTS_MODEL_NEW = "tts_new"

    /**
     * Both checks below match on these prefixes, so every key in a group must keep its prefix to
     * be classified.
     */
    private const val RES_TTS_MODEL_PREFIX = "tts"
    private const val RES_ASSISTANT_PREFIX = "assistant"

    /**
     * 语音唤醒
     */
    const val RES_ASSISTANT_WAKEUP = "assistant_wakeup"

    /**
     * 语音热词
     */
    const val RES_ASSISTANT_WORD = "assistant_word"

    /**
     * 判定 是否tts 资源
     */
    fun isTTSRes(resType: String): Boolean {
        // The match is case-sensitive, and any string beginning with tts counts, even one not
        // declared here.
        return resType.startsWith(RES_TTS_MODEL_PREFIX)
    }

    /**
     * 判定 是否 语音算法 资源
     */
    fun isAssistantRes(resType: String): Boolean {
        return resType.startsWith(RES_ASSISTANT_PREFIX)
    }
}
