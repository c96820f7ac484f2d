/*
 * Hooks the RN engine uses in the host app: sending events with attributes, reading toggle states
 * and experiment values with given defaults, and reading a toggle's group.
 */
package com.facebook.drn.api

/** Tracking and toggles as the RN engine asks for them. */
interface ITrace {
    fun trace(eventId: String, attrs: Map<String, Any>)
    fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultValue: Int): Int
    fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String
    fun hitGroup(toggleKey: String): String
    fun getApolloStatus(key: String, isDefaultOn: Boolean): Boolean
}
