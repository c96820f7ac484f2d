/*
 * Builds and prints org.json objects: copyFrom copies every top-level entry of a source object
 * into a fresh one and adds one extra pair, while toString renders an object, returning null for
 * null.
 */
package com.didi.sdk.foundation.hybrid.hundredelevenkhtbi

import org.json.JSONObject

class JsonUtil {

    companion object {
        /**
         * Copies all entries of src into a new object and adds extras; returns null on failure.
         */
        @JvmStatic
        fun copyFrom(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? {
            return try {
                val retObj = JSONObject()
                src?.keys()?.let {
                    while (it.hasNext()) {
                        val key = it.next()
                        val value = src.opt(key)
                        retObj.put(key, value)
                    }
                }

                // The extra pair is put last, so it replaces a copied entry with the same key, and
                // a null value removes that key.
                retObj.put(extras.first, extras.second)
                return retObj

            } catch (t: Throwable) {
                null
            }
        }

        @JvmStatic
        fun toString(json: JSONObject?): String? {
            return json?.toString()
        }

    }


}
