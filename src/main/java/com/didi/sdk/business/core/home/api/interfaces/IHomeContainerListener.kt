/*
 * Callback contract for reporting a change in the title bar's height.
 */
package com.didi.sdk.business.core.home.api.interfaces

interface IHomeContainerListener {

    fun onTitleBarHeightChanged(height: Int)

}
