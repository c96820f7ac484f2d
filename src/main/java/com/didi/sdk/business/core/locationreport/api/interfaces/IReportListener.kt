/*
 * Declares a single no-argument, no-result callback, onReport, for implementers.
 */
package com.didi.sdk.business.core.locationreport.api.interfaces

interface IReportListener {
    fun onReport()
}
