/*
 * Declared as a fun interface, so a Kotlin lambda can stand in for a native function.
 */
package com.didi.drn.api

import org.json.JSONObject

/** A native function that JS calls by name through a local event. */
fun interface DRNFunction {
    fun invoke(param: JSONObject?, callback: DRNFunctionCallback): JSONObject?
}
