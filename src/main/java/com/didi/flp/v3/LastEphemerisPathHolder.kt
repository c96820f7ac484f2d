/*
 * @JvmField exposes the path to Java callers as a plain static field.
 */
package com.didi.flp.v3

/**
 * Path of the last ephemeris file that was downloaded successfully; empty until one is.
 */
object LastEphemerisPathHolder {
    @JvmField
    var sLastSuccessEphemerisFilePath: String = ""
}
