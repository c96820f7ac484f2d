/*
 * Builds the configuration for UltronInitializer and starts it, either in the background or on the
 * calling thread. Platform logging, Omega event tracking and an Apollo toggle are wrapped into
 * logger, tracker and checker objects. Any of these that the caller's config supplies takes their
 * place. The caller's async request and the cached async flag are stored in two public fields,
 * which UltronUtils.ultronIsAsyncInit combines.
 */
package com.didi.tools.ultron.integration

import android.content.Context
import com.didi.sdk.logging.LoggerFactory
import com.didi.tools.ultron.loader.ToggleChecker
import com.didi.tools.ultron.loader.UltronInitializer
import com.didi.tools.ultron.loader.UltronTracker
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.logkit.android.base.LevelLogger
import kotlin.jvm.JvmStatic
import kotlin.jvm.Synchronized

object UltronIntegration {

    /**
     * Set by every init call to the caller's isAsyncInit and read with enableAsync by
     * UltronUtils.ultronIsAsyncInit.
     */
    var initAsyncParame = false
    /**
     * Set by every init from the shared-preferences cache, which is true when nothing has been
     * cached yet.
     */
    var enableAsync = false

    /**
     * @param config ultron的配置
     * @param isAsyncInit 厂商是否需要异步初始化 ultron 组件，默认同步
     * @param initFinishedCallback 如果是异步，回调时机可能是在子线程，也可能主线程，业务方如果影响主线程，需要主动切到主线程
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun init(context: Context, config: UltronInitializer.Configuration? = null, isAsyncInit: Boolean = false,
             initFinishedCallback: (() -> Unit)? = null) {
        val startTime = System.currentTimeMillis()
        // Returns the value cached on an earlier run and registers Apollo listeners that refresh
        // the cache, so a toggle change only affects the next init.
        enableAsync = UltronUtils.isEnableAsync(context)
        initAsyncParame = isAsyncInit
        // Used as the default logger. Each level writes to logcat and to the "Ultron" logger,
        // where verbose is logged as debug.
        val logger = object : LevelLogger(android.util.Log.DEBUG) {
            private val innerLogger = LoggerFactory.getLogger("Ultron", "ultron")
            override fun v(tag: String, msg: String, vararg throwables: Throwable) {
                val newMsg = withError(throwables, msg)
                android.util.Log.println(android.util.Log.VERBOSE, tag, newMsg)
                innerLogger.debug(newMsg)
            }

            override fun d(tag: String, msg: String, vararg throwables: Throwable) {
                val newMsg = withError(throwables, msg)
                android.util.Log.println(android.util.Log.DEBUG, tag, newMsg)
                innerLogger.debug(newMsg)
            }

            override fun i(tag: String, msg: String, vararg throwables: Throwable) {
                val newMsg = withError(throwables, msg)
                android.util.Log.println(android.util.Log.INFO, tag, newMsg)
                innerLogger.info(newMsg)
            }

            override fun w(tag: String, msg: String, vararg throwables: Throwable) {
                val newMsg = withError(throwables, msg)
                android.util.Log.println(android.util.Log.WARN, tag, newMsg)
                innerLogger.warn(newMsg)
            }

            override fun e(tag: String, msg: String, vararg throwables: Throwable) {
                val newMsg = withError(throwables, msg)
                android.util.Log.println(android.util.Log.ERROR, tag, newMsg)
                innerLogger.error(newMsg)
            }

            // Only the stack trace of the first throwable is appended, and any others are dropped.
            private fun withError(throwables: Array<out Throwable>, msg: String): String {
                return if (throwables.isNotEmpty()) {
                    "$msg error:" + android.util.Log.getStackTraceString(throwables[0])
                } else {
                    msg
                }
            }
        }
        val tracker = object : UltronTracker {
            override fun track(key: String, info: Map<String, Any>) {
                Omega.trackEvent(key, info)
            }
        }

        // A key is enabled only if the "app_ultron_so" toggle allows and its experiment param for
        // the key equals 1. The default is 1, so a missing param counts as enabled.
        val checker = object : ToggleChecker {
            override fun isEnabled(key: String): Boolean {
                val toggle = Apollo.getToggle("app_ultron_so", true)
                if (!toggle.allow()) return false
                return toggle.getExperiment().getParam(key, 1) == 1
            }
        }
        // Fields the caller left null are filled with the defaults above. copy takes them
        // positionally in the order logger, tracker, checker.
        val configuration = config?.let {
            val newLogger = it.logger ?: logger
            val newTracker = it.tracker ?: tracker
            val newChecker = it.checker ?: checker
            it.copy(newLogger, newTracker, newChecker)
        } ?: UltronInitializer.Configuration(logger, tracker, checker)

        logger.i("{ultron_opt_IOThread}", "enableAsyncCache is $enableAsync")
        // Async needs both the caller's request and the cached flag. For example, isAsyncInit true
        // with a cached false still runs the synchronous init.
        if (isAsyncInit && enableAsync) {
            UltronInitializer.initAsync(context, configuration, initFinishedCallback)
        }else {
            UltronInitializer.init(context, configuration, initFinishedCallback)
        }
        // The logged time covers this call on the calling thread, from entry until the chosen init
        // method returns.
        val endTime = System.currentTimeMillis()
        logger.i("{ultron_opt_IOThread}","ultron init UI_Thread cost: ${endTime - startTime} ms")
    }
}
