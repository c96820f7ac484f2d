/*
 * Holds shared string keys. They cover the drn router scheme, bundle naming, performance timing
 * points, and tracking events with their readable labels.
 */
package com.didi.drn.util

object Const {
  const val CONST_BASE_BUNDLE_PREFIX = "drn_base"

  //scheme: drn://router/page
  const val SCHEME_DRN = "drn"
  const val SCHEME_DRN_HOST = "router"
  const val SCHEME_DRN_PATH = "/page"
  const val SCHEME_DRN_FRAGMENT_PATH = "/page/fragment"

  //Bundle
  const val CONST_IS_FATAL = "isFatal"
  /**
   * The hyphen differs from the underscore in CONST_BASE_BUNDLE_PREFIX, so the two values are not
   * interchangeable.
   */
  const val CONST_BASE_BUNDLE_NAME = "drn-base"

  // 性能埋点采集
  const val FCP = "FCP"
  /**
   * Each start key here and in the bundle group below has an end key with the same stem.
   */
  const val GET_ENGINE_START = "getEngineStart"
  const val GET_ENGINE_END = "getEngineEnd"
  const val RENDER_START = "renderStart"
  const val RENDER_FINISH = "renderFinish"

  // Bundle 埋点
  const val BIZ_BUNDLE_LOAD_START = "bizBundleLoadStart"
  const val BIZ_BUNDLE_LOAD_END = "bizBundleLoadEnd"
  const val BIZ_BUNDLE_REQUEST_START = "bizBundleRequestStart"
  const val BIZ_BUNDLE_REQUEST_END = "bizBundleRequestEnd"
  const val BASE_BUNDLE_LOAD_START = "baseBundleLoadStart"
  const val BASE_BUNDLE_LOAD_END = "baseBundleLoadEnd"



  //页面访问
  const val PAGE_VIEW = "pageView"
  const val OPEN_PAGE_START = "openPageStart"
  /**
   * The drn_-prefixed event keys pair with the *_NAME constants, which hold the readable Chinese
   * labels for the same events.
   */
  const val PAGE_FCP = "page_fcp"
  const val PAGE_QUIT = "drn_page_quit"

  const val BUNDLE_DOWNLOAD_BIZ_NAME = "Biz Bundle 下载"
  const val BUNDLE_DOWNLOAD_BASE_NAME = "Base Bundle 下载"
  const val BUNDLE_DOWNLOAD_BIZ = "drn_bundle_download_biz"
  const val BUNDLE_DOWNLOAD_BASE = "drn_bundle_download_base"

  const val BUNDLE_LOAD_BASE_NAME = "Base Bundle 加载"
  const val BUNDLE_LOAD_BIZ_NAME = "Biz Bundle 加载"
  const val BUNDLE_LOAD_BASE = "drn_bundle_load_base"
  const val BUNDLE_LOAD_BIZ = "drn_bundle_load_biz"

  /**
   * This label equals BUNDLE_DOWNLOAD_BIZ_NAME, so fetch and download events have different keys
   * but display the same name.
   */
  const val BUNDLE_FETCH_BIZ_NAME = "Biz Bundle 下载"

  const val BUNDLE_FETCH_BIZ = "drn_bundle_fetch_biz"

  const val PAGE_VIEW_NAME = "页面访问"
  const val PAGE_FCP_NAME = "FCP"
  const val PAGE_QUIT_NAME = "页面退出"

  const val TRACK_END = "end"

}
