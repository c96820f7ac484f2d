/*
 * The one call that hands work to a dispatcher's own thread.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

interface IThreadDispatcher {
    fun post(runnable: Runnable)
}
