/*
 * Builds the tracker and event objects used for download tracking. changeEngineModel fills an
 * EngineItem with one event's fields, and getTrackConfig wraps a fixed TrackConfig in a new
 * PTracker. Callers combine them as getTrackConfig().track(changeEngineModel(...)), the way
 * trackBundleManagerDownload does. Page and module values default to "undefined" when they are not
 * given.
 */
package com.didi.drn.download.pkg.utils

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackConfig

/**
 *@Description ### 描述: 埋点包装类
 */
object BundleTrackProvider {

    /**
     *@params ### 功能: 格式化埋点实体
     *@param ### category : 类别埋点名
     *@param ### name : 埋点名
     *@param ### success : 成功or失败
     *@param ### status : 埋点阶段
     *@param ### duration : 耗时时间
     *@return ### 返回值
     */
    fun changeEngineModel(
        category: String, name: String, success: Boolean,
        status: String, duration: Long
    ): EngineItem {
        val dataStatus = EngineItem()
        dataStatus.category = category
        dataStatus.name = name
        dataStatus.success = success
        dataStatus.status = status
        dataStatus.duration = duration
        return dataStatus
    }

    /**
     *@params ### 功能: 获取埋点的注入class
     *@return ### 返回埋点预置的class
     */
    fun getTrackConfig(
        pageUrl: String = "undefined",
        moduleName: String = "undefined",
        moduleVersion: String = "undefined"
    ): PTracker {
        // A new config and tracker are created on every call, so no state is shared between
        // events. Only the page and module fields vary, and the rest are constants.
        val config = TrackConfig().apply {
            this.trackId = "DRN-day-day-up" //埋点业务id，用于在上报后数据属于哪个项目
            this.appName = "DRN" //app名称，如DRN、UXE、SideWastage等
            this.version = "" //版本号
            this.type = "RN" // RN、NA、WEB 三选一
            this.extra = ""
            this.pageUrl = pageUrl //页面名称标记
            this.moduleName = moduleName //模块名
            this.moduleVersion = moduleVersion //模块版本号
        }

        return PTracker(config)
    }
}
