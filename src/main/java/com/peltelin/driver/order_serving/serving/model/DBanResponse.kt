/*
 * Gson-mapped response for pulling popup data; data may be null, while its status, toast text and
 * banned-title fields are non-null and the holder is Serializable.
 */
package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 说明：拉取弹窗相关数据的返回Response
 */
class DBanResponse(
	@SerializedName("data") val data: Data?
) : BaseNetResponse() {

	class Data(
		@SerializedName("status")
		val status: Int,
		@SerializedName("toast_text")
		val toastText: String,
		@SerializedName("has_baned_title")
		val hasBanedTitle: String
	) : Serializable
}
