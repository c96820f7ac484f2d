/*
 * Declares a Retrofit call that posts a raw request body as a device report; the answer's data is
 * typed Void, so only errno and errmsg carry meaning.
 */
package com.didi.sdk.business.core.safety.net

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The safety server's calls. */
interface AppService {
    @POST("safety/device/report")
    fun uploadDeviceReportMsg(@Body body: RequestBody): Call<ApiResult<Void?>>
}
