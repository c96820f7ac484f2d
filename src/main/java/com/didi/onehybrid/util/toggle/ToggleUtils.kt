/*
 * Reads feature toggles and their experiment parameters through the Apollo SDK. Each method
 * fetches the toggle by key. The Int, String and Boolean getters read a parameter only when the
 * toggle allows, otherwise falling back to the default, an empty string or false.
 */
package com.didi.onehybrid.util.toggle

import com.didichuxing.apollo.sdk.Apollo

object ToggleUtils {

    fun getStatus(key: String?): Boolean {
        return getStatus(key, false)
    }

    fun getStatus(key: String?, defaultStatus: Boolean): Boolean {
        return Apollo.getToggle(key, defaultStatus).allow()
    }

    /**
     * 返回 toggle 是否打开且被分配在 experiment 实验组
     */
    fun getApolloExperimentBoolean(toggleKey: String?, experimentKey: String?, defaultExperimentValue: Int, exactExperimentValue: Int): Boolean {
        // True only if the toggle allows and the parameter equals exactExperimentValue; with param
        // 2 and exact value 2 it is true, but a disallowed toggle gives false even when the
        // default equals the exact value.
        val toggle = Apollo.getToggle(toggleKey)
        var result = false
        if (toggle.allow()) {
            val value: Int? = toggle.experiment.getParam(experimentKey, defaultExperimentValue)
            if (value != null) {
                result = value == exactExperimentValue
            }
        }
        return result
    }

    fun getApolloExperimentIntValue(toggleKey: String?, experimentKey: String?, defaultExperimentValue: Int): Int {
        val toggle = Apollo.getToggle(toggleKey)
        var result: Int = defaultExperimentValue
        if (toggle != null && toggle.allow()) {
            result = toggle.experiment.getParam(experimentKey, defaultExperimentValue)
        }
        return result
    }

    fun getApolloExperimentStringValue(toggleKey: String?, paramKey: String?, defaultExperimentValue: String): String {
        val toggle = Apollo.getToggle(toggleKey)
        // Starts empty rather than at defaultExperimentValue, so a disallowed toggle yields "" and
        // the default is used only inside getStringParam.
        var result: String = ""
        if (toggle != null && toggle.allow()) {
            result = toggle.experiment.getStringParam(paramKey, defaultExperimentValue)
        }
        return result
    }

    fun <T> getApolloExperimentParam(toggleKey: String?, paramKey: String?, defaultValue: T): T {
        // Unlike the other getters, this one reads the parameter without checking allow().
        val toggle = Apollo.getToggle(toggleKey)!!
        return toggle.experiment.getParam(paramKey, defaultValue)
    }


    /**
     * 是否命中对照组
     */
    fun hitControlGroup(toggleKey: String?): Boolean {
        val feature = Apollo.getToggle(toggleKey)
        if (feature != null && feature.allow() && feature.experiment != null) {
            // True only for an allowed toggle whose experiment group name is exactly
            // "control_group".
            return "control_group" == feature.experiment?.groupName
        }
        return false
    }

}
