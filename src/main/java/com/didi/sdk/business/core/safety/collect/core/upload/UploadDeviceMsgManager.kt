/*
 * Converts a ReportMsg to JSON, Base64-encodes it and sends it to the server as the only "param"
 * field of a JSON body. The request goes through the Retrofit service asynchronously. The caller
 * gets no result back: success or failure is only written to the business log, prefixed with the
 * caller's tag.
 */
package com.didi.sdk.business.core.safety.collect.core.upload

import android.util.Base64
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.net.ApiResult
import com.didi.sdk.business.core.safety.net.AppService
import com.didi.sdk.business.core.safety.net.RetrofitWrapperNode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object UploadDeviceMsgManager {
    private const val TAG = "SafetyCollect"

    /**
     * A custom getter runs its expression on every access, so each upload asks the Retrofit
     * wrapper for the service again instead of holding one instance.
     */
    private val mApiService get() = RetrofitWrapperNode.getInstance().createRabit(
        AppService::class.java
    )

    fun upload(tag: String, reportMsg: ReportMsg) {
        val json = Gson().toJson(reportMsg)
        // NO_WRAP keeps the Base64 text on one line with no inserted newlines, so it fits as a
        // single JSON string value.
        val base64 = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
        val param = mapOf("param" to (base64 ?: ""))
        // Produces a body shaped like {"param":"<base64>"}, sent with the application/json media
        // type.
        val body = Gson().toJson(param, object : TypeToken<Map<String, String>?>() {}.type)
            .toRequestBody("application/json".toMediaType())
        // enqueue returns at once and runs the callback later; nothing here retries a failed
        // upload.
        mApiService.uploadDeviceReportMsg(body).enqueue(object : Callback<ApiResult<Void?>> {
            override fun onResponse(
                call: Call<ApiResult<Void?>>,
                response: Response<ApiResult<Void?>>
            ) {
                // Success requires a parsed body with errno 0; a null body makes errno null, so it
                // falls into the failure branch.
                if (response.body()?.errno == 0) {
                    BusinessLogger.getInstance().info(TAG, "$tag, upload success")
                } else {
                    BusinessLogger.getInstance().info(
                        TAG,
                        "$tag, upload fail, errno=${response.body()?.errno}, errmsg=${response.body()?.errmsg}"
                    )
                }
            }

            // Reached for transport or conversion errors, where no server response is available.
            override fun onFailure(call: Call<ApiResult<Void?>>, t: Throwable) {
                BusinessLogger.getInstance().info(TAG, "$tag, upload fail, ${t.message}")
            }
        })
    }
}
