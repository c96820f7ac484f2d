/*
 * Compile-time constants for the offline package download module: API paths, host bases for dev,
 * pre-release and production, a poll interval, cache directory and file names, and negative error
 * codes, some paired with string tags.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {

    const val UPDATE_API_URL = "/pkgs/getUpdates"

    const val DEBUG_API_URL = "/debug"

    /**
     * Hosts are https base URLs with no trailing slash, so the slash-prefixed API paths above can
     * be appended directly.
     */
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"

    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.example"

    const val UPDATE_HOST = "https://offline-pkg.example"

    const val INTERVAL = 60

    const val H5 = "h5"

    const val LOG_NAME = "pkgdownload"

    const val CACHE_DIR = "pkgdownload"

    const val LOCAL_ZIP_NAME = "pkgs.zip"

    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"

    const val TEMP_CACHE_DIR = "pkgsdownload_temp"

    /**
     * 下载的zip合并出错
     */
    const val ERROR_MERGE_ZIP = "error_merge_zip"
    /**
     * String tag and numeric code for the same merge failure are kept side by side.
     */
    const val ERROR_MERGE_ZIP_CODE = -39978

    /**
     * 解压的zip出错
     */
    const val ERROR_IO_ZIP = "error_io_zip"
    const val ERROR_IO_ZIP_CODE = -79972

    /**
     * 没有进行初始化调用
     */
    const val ERROR_NOT_INIT_CODE = -69977

    const val ERROR_SDK_INIT_CODE = -79971

    /**
     * http 请求返回错误码
     */
    const val HTTP_ERROR_CODE = -59977

    /**
     * 压缩出错
     */
    const val ERROR_UNZIP = -49977
    const val ERROR_DELETE_ZIP = -29977

    /**
     * 缓存没有命中
     */
    const val ERROR_HIT_ZIP = -39979
    const val ERROR_HIT_ZIP_NO_EXISTS = -39977
    const val ERROR_HIT_ZIP_NO_LATEST = -39980

    /**
     * 未找到本地配置表
     */
    const val ERROR_LOCAL_UNMAPPED = -9977

    /**
     * 没有命中魔板
     */
    const val ERROR_HIT_MAGIC_EXCEPTION = -19977
}
