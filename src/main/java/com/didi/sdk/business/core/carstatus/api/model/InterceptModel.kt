/*
 * Every field, list and button part may be null; nothing is checked here.
 */
package com.didi.sdk.business.core.carstatus.api.model

/** An intercept dialog as the server sends it: title, message and buttons, each opening its scheme. */
class InterceptModel(val title: String?, val content: String?, val buttons: List<Button>?) {
    class Button(val text: String?, val scheme: String?)
}
