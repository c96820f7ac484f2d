/*
 * Each call makes a new handler, which logs an uncaught coroutine exception from a bundle install
 * under TAG.
 */
package com.didi.drn.download.pkg.utils

import com.didi.drn.download.pkg.TAG
import com.didi.drn.util.DRNLogger
import kotlinx.coroutines.CoroutineExceptionHandler

object ExceptionHandlers {

    fun coroutineExceptionHandler() = CoroutineExceptionHandler { _, e ->
        DRNLogger.log(TAG, "bundle install failed: $e")
    }
}
