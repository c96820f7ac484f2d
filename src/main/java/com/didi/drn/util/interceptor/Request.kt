/*
 * Wraps one request value of type T for an Interceptor chain.
 */
package com.didi.drn.util.interceptor

class Request<T>(val data: T)
