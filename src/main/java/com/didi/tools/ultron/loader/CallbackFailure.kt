/*
 * Passes the throwable to the callback's onFailure from within a coroutine scope.
 */
package com.didi.tools.ultron.loader

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.callbackFailure(callback: Callback, throwable: Throwable) {
    callback.onFailure(throwable)
}
