/*
 * Calls the dev-support exception handler for every exception request, then passes the same
 * request to the next interceptor and returns its response.
 */
package com.didi.drn.exception.interceptor

import com.didi.drn.DRNDevSupport
import com.didi.drn.util.interceptor.Interceptor
import com.didi.drn.util.interceptor.Response

/**
 * DRN dev support exception interceptor
 */
internal class DevSupportExceptionInterceptor: ExceptionInterceptor {
    override fun intercept(chain: Interceptor.Chain<Boolean, ExceptionRequest>): Response<Boolean> {
        val request = chain.request()

        DRNDevSupport.handleException()

        return chain.proceed(request)
    }
}
