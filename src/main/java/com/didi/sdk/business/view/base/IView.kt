/*
 * Lets a page component give out the root view it built.
 */
package com.didi.sdk.business.view.base

import android.view.View

/** A part of a page that hands out its view. */
interface IView {
    fun getView(): View
}
