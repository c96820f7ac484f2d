/*
 * Each step reads chain.request() and either answers with its own Response or passes a request on
 * with proceed.
 */
package com.didi.drn.util.interceptor

/** One step of a chain of responsibility over requests of [T] that answers [R]. */
interface Interceptor<R, T> {

    fun intercept(chain: Chain<R, T>): Response<R>

    interface Chain<R, T> {
        fun request(): Request<T>
        fun proceed(request: Request<T>): Response<R>
    }
}
