/*
 * Keeps a boolean in private shared preferences that decides whether UltronIntegration may
 * initialize asynchronously, and syncs it with the Apollo toggle "ultron_lazy_init". isEnableAsync
 * returns the value already on disk and registers Apollo listeners once per process, which later
 * overwrite the value with the toggle's state. sp and editor are set only in isEnableAsync before
 * the listeners are registered, so updates find them assigned.
 */
package com.didi.tools.ultron.integration

import android.content.Context
import android.content.SharedPreferences
import com.didi.sdk.logging.LoggerFactory
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.observer.OnCacheAlreadyLoadedListener
import com.didichuxing.apollo.sdk.observer.OnToggleStateChangeListener
import kotlin.jvm.JvmStatic

object UltronUtils {

    private const val TOGGLE_KEY = "ultron_lazy_init"

    private const val ULTRON_SP_NAME = "ultron_sp"

    private const val ENABLE_INIT_TYPE= "enable_init_type"

    /**
     * Reassigned on every isEnableAsync call, so listeners use the latest instances.
     */
    private lateinit var sp: SharedPreferences

    private lateinit var editor: SharedPreferences.Editor

    private val logger = LoggerFactory.getLogger("Ultron", "ultron")

    /**
     * Prevents duplicate Apollo listeners when init runs more than once. The shown caller,
     * UltronIntegration.init, is synchronized.
     */
    private var apolloListenerAdded = false

    @JvmStatic
    fun ultronIsAsyncInit(): Boolean {
        return UltronIntegration.initAsyncParame && UltronIntegration.enableAsync
    }

    internal fun isEnableAsync(context: Context): Boolean {
        sp = context.getSharedPreferences(ULTRON_SP_NAME, Context.MODE_PRIVATE)
        editor = sp.edit()
        // Defaults to true, so a first run with no cache allows async init.
        val isEnableAsyncCache = sp.getBoolean(ENABLE_INIT_TYPE, true)
        logger.info("use sp cache is $isEnableAsyncCache")
        addApolloListener()
        return isEnableAsyncCache
    }

    private fun addApolloListener() {
        // A later init keeps the listeners of the first; they read sp and editor anew.
        if (apolloListenerAdded) return
        apolloListenerAdded = true
        Apollo.addToggleStateChangeListener(object : OnToggleStateChangeListener {
            override fun onStateChanged() {
                logger.info("apollo addToggleStateChangeListener execute...")
                updateCacheFromApollo()
            }
        })

        Apollo.addCacheLoadedListener(object : OnCacheAlreadyLoadedListener {
            override fun onCacheAlreadyLoaded() {
                logger.info("apollo addCacheLoadedListener execute...")
                updateCacheFromApollo()
            }
        })
    }

    /**
     * Runs on toggle changes and Apollo cache loads. It writes only when the values differ; for
     * example, cached true with the toggle off stores false for the next init. commit writes
     * synchronously on the listener's thread.
     */
    private fun updateCacheFromApollo() {
        val isEnableAsyncCache = sp.getBoolean(ENABLE_INIT_TYPE, true)
        val isEnableAsync = Apollo.getToggle(TOGGLE_KEY).allow()
        logger.info("apollo isEnableAsync cache is ${isEnableAsync}")
        logger.info("sp isEnableAsync cache is $isEnableAsyncCache")
        if (isEnableAsyncCache != isEnableAsync) {
            logger.info("after update sp cache:${isEnableAsync}")
            editor.putBoolean(ENABLE_INIT_TYPE, isEnableAsync)
            editor.commit()
        }
    }
}
