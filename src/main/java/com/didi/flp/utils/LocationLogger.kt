/*
 * Writes the tag in brackets followed by the fix's text; for example, tag "gps" gives "[gps] " and
 * then the fix.
 */
package com.didi.flp.utils

import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/**
 * Writes a fix with its tag to the location SDK's remote log.
 */
object LocationLogger {
    fun log(tag: String, location: DLocation) {
        LogHelper.logBamai("[$tag] $location")
    }
}
