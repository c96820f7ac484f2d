package com.didi.drn.exception.interceptor

import com.didi.drn.api.core.DRNContainer
import org.json.JSONObject

/** An RN error ({"isFatal": ..., ...}) and the container it happened in. */
class ExceptionRequest(val errorInfo: JSONObject?, val container: DRNContainer?)
