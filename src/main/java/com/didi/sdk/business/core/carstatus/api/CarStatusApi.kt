/*
 * Exposes the CarStatusManager singleton through its online-state interface.
 */
package com.didi.sdk.business.core.carstatus.api

object CarStatusApi {
    @JvmStatic
    fun onlineStateService(): OnlineStateBusinessServiceProvider = CarStatusManager.getInstance()
}
