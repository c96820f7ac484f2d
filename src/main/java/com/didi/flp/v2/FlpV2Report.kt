/*
 * Faults go through one shared reporter, which writes "[tag] msg" to the remote log.
 */
package com.didi.flp.v2

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/**
 * Reports FLP faults to the location SDK's remote log.
 */
object FlpV2Report {
    val reporter = Reporter()

    class Reporter {
        fun report(tag: String, msg: String) {
            LogHelper.logBamai("[$tag] $msg")
        }
    }
}
