/*
 * Wraps one answer of type R from an Interceptor chain.
 */
package com.didi.drn.util.interceptor

class Response<R>(val data: R)
