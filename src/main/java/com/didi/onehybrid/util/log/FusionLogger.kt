/*
 * Sink that FusionLog.init registers to receive each formatted line.
 */
package com.didi.onehybrid.util.log

interface FusionLogger {
    fun fusionLog(message: String)
}
