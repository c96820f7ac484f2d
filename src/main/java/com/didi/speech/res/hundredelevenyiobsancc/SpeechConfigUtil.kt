/*
 * Reads remote feature toggles and their experiment parameters through the Apollo SDK. Each call
 * looks up the toggle by its key again, and nothing is cached here.
 */
package com.didi.speech.res.hundredelevenyiobsancc

import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject

object SpeechConfigUtil {

    /**
     * @param switchKey apollo switch key
     */
    fun allow(switchKey: String): Boolean {
        val toggle = Apollo.getToggle(switchKey)
        return toggle.allow()
    }

    /**
     * 获取参数
     *
     * @param switchKey apollo switch key
     * @param key  参数key
     * @param defaultValue  默认值
     */
    fun <T : Any> getParam(switchKey: String, key: String, defaultValue: T): T {
        val toggle = Apollo.getToggle(switchKey)
        val experiment = toggle.experiment //当前分组
        var value = defaultValue
        // If the user is not in an experiment group, the caller's default is returned unchanged.
        if (experiment != null) {
            value = experiment.getParam(key, defaultValue)
        }
        return value
    }

    fun getParams(apolloKey: String?): JSONObject? {
        val toggle = Apollo.getToggle(apolloKey)
        val experiment = toggle.experiment //当前分组
        // With no experiment group, this returns an empty object. If the experiment JSON has no
        // params object, optJSONObject returns null, so callers must handle both cases.
        if (experiment == null) {
            return JSONObject()
        }
        val paramsObject = experiment.toJson()
        return paramsObject.optJSONObject("params")
    }
}
