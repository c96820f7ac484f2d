package com.didi.drn.exception.interceptor

import com.didi.drn.util.interceptor.Interceptor

/**
 * DRN Chain of responsibility interface to handle DRN anomalies
 */
interface ExceptionInterceptor: Interceptor<Boolean, ExceptionRequest>
