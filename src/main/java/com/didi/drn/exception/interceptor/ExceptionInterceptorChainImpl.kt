/*
 * Runs a list of exception interceptors in order. Each chain object holds its index, and
 * proceeding hands the interceptor at that index a new chain set one step further on. Each
 * interceptor therefore decides whether the rest of the list runs, and its response becomes the
 * result.
 */
package com.didi.drn.exception.interceptor

import com.didi.drn.util.interceptor.Interceptor
import com.didi.drn.util.interceptor.Request
import com.didi.drn.util.interceptor.Response
import com.didi.drn.util.DRNLogger

/**
 * DRN Exception ChainImpl
 */
internal class ExceptionInterceptorChainImpl(private val interceptors: List<ExceptionInterceptor>, private val index: Int, private val request: Request<ExceptionRequest>):
    ExceptionInterceptorChain {

    private val TAG = "ExceptionInterceptorCha"

    override fun request(): Request<ExceptionRequest> {
        return this.request
    }

    override fun proceed(request: Request<ExceptionRequest>): Response<Boolean> {
        // Past the last interceptor, the chain ends with a false response, so an empty list yields
        // false at once.
        if (index >= interceptors.size) {
            return Response(false)
        }

        val next: Interceptor.Chain<Boolean, ExceptionRequest> = ExceptionInterceptorChainImpl(interceptors, index + 1, request)
        val interceptor = interceptors[index]
        DRNLogger.log(TAG, "Chain--- " + interceptor.javaClass.name + " proceed start ...")
        val response = interceptor.intercept(next)
        DRNLogger.log(TAG, "Chain--- " + interceptor.javaClass.name + " proceed end ,response is null " + response + " ...")
        return response
    }
}
