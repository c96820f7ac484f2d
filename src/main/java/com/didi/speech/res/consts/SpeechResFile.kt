/*
 * Declares one shared string constant, speech_res, for other code to reference.
 */
package com.didi.speech.res.consts

object SpeechResFile {
    const val RES_ROOT_DIR = "speech_res"
}
