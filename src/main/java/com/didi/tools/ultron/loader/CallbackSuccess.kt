/*
 * Tells the callback that the work succeeded, from within a coroutine scope.
 */
package com.didi.tools.ultron.loader

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.callbackSuccess(callback: Callback) {
    callback.onSuccess()
}
