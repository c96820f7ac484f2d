/*
 * Builds lines of the form "[ Fusion ] tag : message" and hands them to the FusionLogger passed to
 * init; until init is called, every message is silently dropped.
 */
package com.didi.onehybrid.util.log

import kotlin.jvm.JvmStatic

/**
 * Description:Fusion 日志
 */
object FusionLog {


    @JvmStatic
    fun log(message: String = "") {
        // With an empty tag the output reads "[ Fusion ]  : message", with two spaces before the
        // colon.
        fusionLog("", message)
    }

    @JvmStatic
    fun log(tag: String = "", message: String = "") {
        fusionLog(tag, message)
    }

    private var fusionLogger: FusionLogger? = null

    fun init(fusionLogger: FusionLogger) {
        this.fusionLogger = fusionLogger
    }

    private fun fusionLog(tag: String = "", message: String = "") {
        val contentBuilder = StringBuilder()
        contentBuilder.append("[ Fusion ]")
                .append(" ")
                .append(tag)
                .append(" : ")
                .append(message)

        fusionLogger?.fusionLog(contentBuilder.toString())
        contentBuilder.clear()
    }

}
