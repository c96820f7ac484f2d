/*
 * For a request whose error info marks it as fatal, shows an error view on the request's
 * container, using the error view delegate from the container's business delegate or else a
 * default one. Non-fatal errors are only logged. In both cases the request then goes on down the
 * chain, and the chain's response is returned.
 */
package com.didi.drn.exception.interceptor

import com.didi.drn.exception.errorview.DefaultErrorViewDelegate
import com.didi.drn.util.interceptor.Interceptor
import com.didi.drn.util.interceptor.Response
import com.didi.drn.util.Const
import com.didi.drn.util.DRNLogger
import com.facebook.drn.api.ErrorViewDelegate

/**
 * DRN Error View Interceptor
 */
internal class ErrorViewExceptionInterceptor:
    ExceptionInterceptor {

    private val TAG = "ErrorViewExceptionInter"

    override fun intercept(chain: Interceptor.Chain<Boolean, ExceptionRequest>): Response<Boolean> {
        val request = chain.request()
        // Missing error info, or a missing or false fatal flag, counts as a soft error, because
        // the comparison with true fails on null.
        if (request.data.errorInfo?.optBoolean(Const.CONST_IS_FATAL) == true) {
            DRNLogger.log(TAG, "Fatal Error show ErrorView")
            var delegate: ErrorViewDelegate? = null

            val container = request.data.container

            if (null != container) {
                val drnBizDelegate = container.getDelegate()
                if (null != drnBizDelegate) {
                    delegate = drnBizDelegate.getErrorViewDelegate()
                }

            }

            // Fall back to the default error view when the business provides none
            if (null == delegate) {
                delegate = DefaultErrorViewDelegate()
            }

            if (null != delegate) {
                // With no container, nothing is shown and only a log line is written.
                request.data.container?.showErrorView(delegate)
                    ?: DRNLogger.log(TAG, "ErrorViewDelegate is null")
            } else {
                DRNLogger.log(TAG, "ErrorViewDelegate is null")
            }


        } else {
            DRNLogger.log(TAG, "Soft Error not show ErrorView")
        }

        return chain.proceed(request)
    }

}
