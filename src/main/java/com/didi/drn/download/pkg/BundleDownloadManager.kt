/*
 * Runs bundle installs as background coroutines on the IO dispatcher and hands back a Deferred
 * that yields the chain's result. Each entry point adds interceptors to a ChainBuilder in
 * sequence, fills a fresh DownloadRequest and passes it to chain.proceed. Downloads add prepare,
 * verify, unzip and cache steps, while asset bundles add only an asset check and the cache step.
 */
package com.didi.drn.download.pkg

import android.content.Context
import com.didi.drn.download.pkg.hundredelevenkhtbi.ChainBuilder
import com.didi.drn.download.pkg.hundredelevenqknxco.AssetBundleModel
import com.didi.drn.download.pkg.hundredelevenqknxco.BundleDownloadResult
import com.didi.drn.download.pkg.hundredelevenqknxco.DownloadModel
import com.didi.drn.download.pkg.hundredelevenqknxco.DownloadRequest
import com.didi.drn.download.pkg.impl.AssetInterceptor
import com.didi.drn.download.pkg.impl.CacheInterceptor
import com.didi.drn.download.pkg.impl.PrepareInterceptor
import com.didi.drn.download.pkg.impl.UnzipInterceptor
import com.didi.drn.download.pkg.impl.VerifyInterceptor
import com.didi.drn.download.pkg.utils.ExceptionHandlers
import com.didi.drn.download.pkg.utils.PathUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

internal const val TAG = "DRN-Bundle-Download"

object BundleDownloadManager {

    /**
     * Returns at once; callers must await the Deferred to obtain the BundleDownloadResult produced
     * by chain.proceed.
     */
    fun download(context: Context, downloadModel: DownloadModel): Deferred<BundleDownloadResult> {
        // GlobalScope ties the work to no caller lifecycle, so it keeps running even if the caller
        // is gone.
        return GlobalScope.async(Dispatchers.IO + ExceptionHandlers.coroutineExceptionHandler()) {
            val chain = ChainBuilder()
                .add(PrepareInterceptor()) // 校验下载模型数据
                .add(VerifyInterceptor()) // 校验依赖关系
                .add(UnzipInterceptor()) // 解压
                .add(CacheInterceptor()) // 刷新缓存
                .build()
            // Context and model are set before proceed so the interceptors can read them from the
            // request.
            val request = DownloadRequest()
            request.context = context
            request.downloadModel = downloadModel
            chain.proceed(request)
        }
    }

    /**
     * Delegates to PathUtils, so both share one bundle directory rule.
     */
    fun getDRNBundlesPath(context: Context): String {
        return PathUtils.drnBundlesPath(context)
    }

    /**
     * 分析assets包
     */
    fun handleAssetBundle(context: Context, assetBundleModel: AssetBundleModel): Deferred<BundleDownloadResult> {
        return GlobalScope.async(Dispatchers.IO + ExceptionHandlers.coroutineExceptionHandler()) {
            val chain = ChainBuilder()
                .add(AssetInterceptor()) // asset包校验
                .add(CacheInterceptor()) // 刷新缓存
                .build()
            val request = DownloadRequest()
            request.context = context
            // The flag and bundleName mark this request as coming from assets rather than a
            // download.
            request.isAssetBundle = true
            request.bundleName = assetBundleModel.bundleName
            // Only name and version are copied into a new DownloadModel, giving the cache step the
            // same request shape as a download.
            val downloadModel = DownloadModel()
            downloadModel.name = assetBundleModel.name
            downloadModel.version = assetBundleModel.version
            request.downloadModel = downloadModel
            chain.proceed(request)
        }
    }
}
