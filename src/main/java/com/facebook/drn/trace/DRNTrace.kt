/*
 * Holds one process-wide ITrace that setTraceInstance replaces and instance returns. The default
 * is a no-op that drops events, returns -1 from the int lookup, the text "null" rather than a null
 * reference from both string lookups, and false from getApolloStatus.
 */
package com.facebook.drn.trace

import com.facebook.drn.api.ITrace

object DRNTrace {
    private var sTraceInstance: ITrace = object : ITrace {
        override fun trace(eventId: String, attrs: Map<String, Any>) {}

        override fun getApolloExperimentIntValue(toggleKey: String,
            paramKey: String,
            defaultValue: Int): Int {
            // Ignores defaultValue until a real instance is set.
            return -1
        }

        override fun getApolloExperimentStringValue(toggleKey: String,
            paramKey: String,
            defaultExperimentValue: String): String {
            return "null"
        }

        override fun hitGroup(toggleKey: String): String {
            return "null"
        }

        override fun getApolloStatus(key: String, isDefaultOn: Boolean): Boolean {
            return false
        }
    }

    val instance: ITrace
        get() = sTraceInstance

    fun setTraceInstance(trace: ITrace) {
        sTraceInstance = trace
    }
}
