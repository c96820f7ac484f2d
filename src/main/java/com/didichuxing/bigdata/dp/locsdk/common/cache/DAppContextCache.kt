/*
 * Caches the application context and its cache directories, and initialises the log manager with
 * that context. Every getter returns null until setApplicationContext has been called.
 */
package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context
import com.didichuxing.bigdata.dp.locsdk.common.log.LogManager
import java.io.File

object DAppContextCache {

    private var applicationContext: Context? = null

    // applicationContext 缓存文件
    private var cacheDir: File? = null

    // applicationContext External 缓存文件
    private var externalCacheDir: File? = null

    // 初始化
    fun setApplicationContext(context: Context) {
        // Keeps the application-level context rather than the one passed in, so a shorter-lived
        // context is not held by this singleton.
        applicationContext = context.applicationContext
        cacheDir = context.cacheDir
        // Android returns null here when shared storage is unavailable, so this field can stay
        // null even after init.
        externalCacheDir = context.externalCacheDir
        LogManager.getInstance().init(context)
    }

    fun getApplicationContext(): Context? = applicationContext

    fun getCacheDir(): File? = cacheDir

    fun getExternalCacheDir(): File? = externalCacheDir

    /**
     * Looked up again on each call instead of cached.
     */
    fun getExternalFilesDir(type: String?): File? {
        return applicationContext?.getExternalFilesDir(type)
    }
}
