/*
 * Keeps a process-wide map from a root view tag to that view's named DRNFunction handlers, and
 * sends JSON-encoded event requests to them. Registering a tag again replaces its whole map.
 * invokeLocalEvent looks up the tag first and then the event name. It returns the handler's
 * JSONObject, or an error object with errCode -1 and an errMsg.
 */
package com.didi.drn.localevent

import com.didi.drn.api.DRNFunction
import com.didi.drn.api.DRNFunctionCallback
import com.didi.drn.util.DRNLogger
import org.json.JSONObject

/**
 * 本地事件
 */
internal object LocalEventModule {

    private const val TAG = "LocalEvent"

    private val sLocalEventMap: MutableMap<Int, Map<String, DRNFunction>> = LinkedHashMap()

    fun registerLocalEvent(rootViewTag: Int, functionMap: Map<String, DRNFunction>) {
        sLocalEventMap[rootViewTag] = functionMap
    }

    fun unRegisterLocalEvent(rootViewTag: Int) {
        sLocalEventMap.remove(rootViewTag)
    }

    /**
     * 调用已注册的 localEvent 处理本地事件
     * @param params 具体事件
     * @return 本地事件执行结果
     */
    fun invokeLocalEvent(params: String, callback: DRNFunctionCallback): JSONObject {
        DRNLogger.log(TAG, "invokeLocalEvent() called with: param = $params")
        // Malformed JSON throws JSONException out of this method instead of producing an error
        // result.
        val paramJson = JSONObject(params)
        // A missing or non-integer rootViewTag falls back to -1, which the check below rejects, so
        // a view registered under -1 is never reached.
        val rootViewTag = paramJson.optInt("rootViewTag", -1)
        val localEvent = paramJson.optString("localEvent", "")
        val localEventParam = paramJson.optJSONObject("eventParam")
        var result = JSONObject()
        if (rootViewTag == -1 || localEvent.isEmpty()) {
            val msg = "rootViewTag or localEvent is illegal"
            result.put("errCode", -1)
            result.put("errMsg", msg)
            return result
        }
        sLocalEventMap[rootViewTag]?.let { functionMap ->
            val function = functionMap[localEvent]
            if (function != null) {
                // A handler that returns null gives an empty JSONObject, not an error.
                result = function.invoke(localEventParam, callback) ?: JSONObject()
            } else {
                val msg = "can not find localEvent"
                DRNLogger.log(TAG, "invokeLocalEvent $msg")
                result.put("errCode", -1)
                result.put("errMsg", msg)
            }
        } ?: let {
            val msg = "can not find rootViewTag"
            DRNLogger.log(TAG, "invokeLocalEvent $msg")
            result.put("errCode", -1)
            result.put("errMsg", msg)
        }
        return result
    }
}
