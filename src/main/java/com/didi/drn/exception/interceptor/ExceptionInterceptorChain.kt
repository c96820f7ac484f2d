/*
 * A chain whose steps take an ExceptionRequest and answer a Boolean.
 */
package com.didi.drn.exception.interceptor

import com.didi.drn.util.interceptor.Interceptor

interface ExceptionInterceptorChain : Interceptor.Chain<Boolean, ExceptionRequest>
