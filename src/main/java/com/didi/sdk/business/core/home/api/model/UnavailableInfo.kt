/*
 * Both detail and its text are nullable, so a reader checks each level.
 */
package com.didi.sdk.business.core.home.api.model

/** The server's explanation of why a home tab is unavailable. */
class UnavailableInfo(val detail: Detail?) {
    class Detail(val text: String?)
}
