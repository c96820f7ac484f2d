/*
 * Chooses popup source text from the server value or from remote toggle parameters, and returns an
 * empty string when neither applies.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.appinfo.AppInfo

/**
 * 首页弹窗业务工具类，useService文案兼容适配
 *
 */
object HomeMarketPopupUtil {
    private const val KFDRIVER_POP_SOURCE_CONFIG = "hhdriver_pop_source_config"
    /**
     * 文案取值优先级：
     *
     * 如果开关打开且use_service为1，服务端下发的文案不为空时，优先使用服务端文案；
     * 否则使用开关配置的【zx_act_main_part】字段，并替换其中的{AppName}；
     */
    fun getSourceTxt(serverSource: String?): String {
        val toggle = ToggleServiceProvider.getInstance()
            .getToggle(KFDRIVER_POP_SOURCE_CONFIG)
        if (toggle.allow()) {
            val useSource = toggle.getExperiment().getParam(
                "use_service",
                0
            )
            // use_service defaults to 0, so the server text wins only when the toggle sets it to 1
            // and the text is non-empty.
            if (useSource == 1 && !serverSource.isNullOrEmpty()) {
                return serverSource
            }
            toggle.getExperiment().getParam(
                "zx_act_main_part",
                ""
            ).takeIf { !it.isNullOrEmpty() }?.let {
                val appName = AppInfo.getInstance()
                    .appName
                return it.replace("{AppName}", appName)
            }
        }
        return ""
    }
}
