/*
 * Switches the app to a grey style: init gives the page whitelist to a lazily built strategy,
 * applies the locally stored flag, then asks the request for the server flag and only saves the
 * answer. hookActivity checks the stored flag for each activity, so it acts only after init.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy

object GreyStyleManager {

    /**
     * 初始化灰度模式.
     */
    @JvmStatic
    fun init(
        app: Application,
        bizRequest: GreyStyleFlagRequest,
        bizStorage: GreyStyleFlagStorage,
        whitePage: List<String>
    ) {
        // An empty whitelist leaves mBizStorage null, so hookActivity never applies the style.
        if (whitePage.isEmpty()) return // 白名单为空时不初始化

        mStyleStrategy.setWhitePage(whitePage)
        mBizStorage = bizStorage

        // Step 1: 应用本地记录的状态
        if (bizStorage.isGreyStyle()) mStyleStrategy.apply(app)
        // Step 2: 向业务方请求该服务端配置的状态
        bizRequest.request(object : GreyStyleFlagRequest.Callback {
            override fun onNeedApplyGreyStyle() {
                // The flag is only saved here; later hookActivity calls read it.
                bizStorage.setGreyStyle(true)
            }

            override fun onNoNeedApplyGreyStyle() {
                bizStorage.setGreyStyle(false)
            }
        })
    }

    @JvmStatic
    fun hookActivity(activity: Activity) {
        if (true == mBizStorage?.isGreyStyle()) mStyleStrategy.hookActivity(activity)
    }


    private var mBizStorage: GreyStyleFlagStorage? = null

    private val mStyleStrategy: GreyStyleStrategy by lazy {
        NormalGreyStyleStrategy()
    }

}
