/*
 * Fetches the server grey-style flag, answering through one of two callbacks.
 */
package com.didi.sdk.tools.widgets.graystyle.net

interface GreyStyleFlagRequest {

    fun request(callback: Callback)

    interface Callback {

        fun onNeedApplyGreyStyle()

        fun onNoNeedApplyGreyStyle()
    }
}
