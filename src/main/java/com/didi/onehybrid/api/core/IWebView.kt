package com.didi.onehybrid.api.core

import android.view.View

/** A web view of the hybrid layer, as the container holds it. */
interface IWebView {

    /** The Android view that shows the page. */
    val view: View
}
