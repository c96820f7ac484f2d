/*
 * Top-level constants for the hybrid web layer: a javascript: URL template with eight %s slots
 * that sets fields on window.FKMetrics, response-source header names and values, the disk cache
 * size limit and directory, cache entry slot indices, numeric source codes, offline event keys,
 * bridge error codes and monitoring event and attribute names. It holds no functions or state and
 * only fixes shared values.
 */
package com.didi.onehybrid.business

/**
 * 注入页面的性能数据脚本，写入 window.FKMetrics
 */
const val UPLOAD_JS = "javascript:(function () { \n                             window.FKMetrics={}; \n                              window.FKMetrics.webviewLoadTime = %s;\n                               window.FKMetrics.behavior_id='%s'; \n                               window.FKMetrics.launch_state='%s'; \n                               window.FKMetrics.net_state='%s'; \n                               window.FKMetrics.brand='%s'; \n                               window.FKMetrics.async_load='%s'; \n                               window.FKMetrics.login_state='%s'; \n                               window.FKMetrics.prior_start_web='%s'; \n                              })();"

const val WEB_ASSEMBLER = "webAssembler"

const val WEB_DELEGATE = "webDelegate"

const val WHITE_CHECKER = "whiteChecker"

const val FUSION_UA = "FusionKit/2.0.0"

const val VERSION = 202206

const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"

/**
 * The three source values offline, net and cache are channel names that pair with the
 * fusion_source key declared below.
 */
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"

const val FUSION_HEADER_SOURCE_NET = "net"

const val FUSION_HEADER_SOURCE_CACHE = "cache"

/**
 * 缓存一定要一个大小限制，此处默认给150M
 */
const val MAX_DIR_LEN = 150 * 1024 * 1024L

/**
 * fusion默认的缓存路径
 */
const val HYBRID_DIR = "fusioncache"

/**
 * fusion访问通道来源
 */
const val FUSION_HEADER_KEY = "fusion_source"

/**
 * This is the standard CORS response header name.
 */
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"

/**
 * 缓存条目中各部分的下标及数量
 */
const val ENTRY_METADATA = 0

const val ENTRY_BODY = 1

/**
 * Metadata sits at index 0 and body at index 1, so ENTRY_COUNT of 2 is the slot count and valid
 * indices run from 0 to 1.
 */
const val ENTRY_COUNT = 2

/**
 * ACTIVE through SYSTEM are consecutive Int codes from 1 to 5, and 0 matches none of them.
 */
const val ACTIVE = 1

const val DISK = 2

const val HTTP = 3

const val OFFLINE = 4

const val SYSTEM = 5

const val TRACE_ID_LENGTH = 11

/**
 * 离线包Event type
 */
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"

const val FUSION_OFFLINE_DEF_EVENT = "0"

const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"

const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG: Int = 10023

/**
 * The error codes are Strings, not Ints, and run from "400" to "403".
 */
const val ERROR_CODE_NO_MODULE: String = "400"

const val ERROR_CODE_NO_INTERFACE: String = "401"

const val ERROR_CODE_INVALID_ARGUMENTS: String = "402"

const val ERROR_CODE_CALLBACK: String = "403"

const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"

const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"

const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"

const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"

const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
const val FUSION_URL_SENSITIVE_KRY = "param_key"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"

const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1

/**
 * A size times 0.1f keeps a tenth, so 1000 becomes 100, while the low-memory multiplier 0.0f makes
 * every product zero.
 */
const val MAX_SIZE_MULTIPLIER = 0.1f

const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.0f
