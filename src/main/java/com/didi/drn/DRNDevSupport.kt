/*
 * Only writes the call to the log, under the tag "DRNDevSupport".
 */
package com.didi.drn

import com.didi.drn.util.DRNLogger

/** Dev-support hook of the exception chain; a release build has no dev menu, so it only logs. */
object DRNDevSupport {

    fun handleException() {
        DRNLogger.log("DRNDevSupport", "handleException")
    }
}
