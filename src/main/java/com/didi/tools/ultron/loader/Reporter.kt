/*
 * Contract for sending a report, named by a key, with a map of details.
 */
package com.didi.tools.ultron.loader

interface Reporter {
    fun report(key: String, info: Map<String, Any>)
}
