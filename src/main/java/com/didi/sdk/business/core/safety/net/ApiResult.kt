package com.didi.sdk.business.core.safety.net

/** The safety server's answer: errno 0 is success. */
class ApiResult<T>(val errno: Int?, val errmsg: String?, val data: T?)
