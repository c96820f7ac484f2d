/*
 * Only declares the delegate interface, which has no methods of its own.
 */
package com.didi.sdk.business.core.msg.api.hundredelevengvayvb

/** The message centre's tracking, done by the app's [ITrackerDelegate]. */
class MsgTracker {
    interface ITrackerDelegate
}
