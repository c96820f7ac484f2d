/*
 * Errors go to BusinessLogger with no throwable attached.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.BusinessLogger

/** The push module's log. */
object PushLogger {

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        BusinessLogger.getInstance().error(tag, msg, null)
    }
}
