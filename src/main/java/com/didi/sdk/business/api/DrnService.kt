/*
 * Wires the DRN layer to the app at start. init keeps the config and hands the application and
 * AppTrace to the RN side. It then starts the bundle manager with a params callback and maps the
 * process's foreground and background onto DRNState. AppTrace routes the engine's event tracking
 * to EventTracker and its experiment lookups to ToggleServiceProvider, returning the caller's
 * default whenever a toggle does not allow.
 */
package com.didi.sdk.business.api

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.didi.drn.ApplicationHolder
import com.didi.drn.bundle.manager.BundleSDKParamsImpl
import com.didi.drn.core.BundleManagementModuleConfig
import com.didi.drn.lifecycle.DRNState
import com.didi.sdk.business.api.appinfo.AppInfo
import com.draberio.bundle.manager.DRNBundleManager
import com.facebook.drn.api.ITrace
import com.facebook.drn.trace.DRNTrace

/** The DRN (React Native) layer: [init] sets it up at app start. */
object DrnService {

    @JvmStatic
    fun getInstance(): DrnService = this

    var config: DrnConfig? = null
        private set

    fun init(config: DrnConfig) {
        this.config = config
        val app = config.application
        ApplicationHolder.setApplication(app)
        DRNTrace.setTraceInstance(AppTrace)
        // The param providers are read on every bundle request, so each carries the current values.
        DRNBundleManager.init(app, BundleSDKParamsImpl(BundleManagementModuleConfig {
            val params = HashMap<String, Any>()
            // Entries with null values are dropped since the map holds Any. packageName and
            // channel are put afterwards, so they replace provider keys of the same name:
            // providers giving {channel=x, token=null} yield token dropped and channel set to
            // AppInfo's channel, or left as x when AppInfo has none.
            config.netConfig.params().forEach { (key, value) -> if (value != null) params[key] = value }
            params["packageName"] = app.packageName
            AppInfo.getInstance().channel?.let { params["channel"] = it }
            params
        }))
        // LifecycleRegistry.addObserver must run on the main thread, so init must be called there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = DRNState.onActive()
            override fun onStop(owner: LifecycleOwner) = DRNState.onBackground()
        })
    }

    /** The RN engine's tracking and toggles: the app's event tracker and toggle service. */
    private object AppTrace : ITrace {
        override fun trace(eventId: String, attrs: Map<String, Any>) {
            EventTracker.getInstance().trackEvent(eventId, attrs)
        }

        override fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultValue: Int): Int {
            val toggle = ToggleServiceProvider.getToggle(toggleKey)
            return if (toggle.allow()) toggle.experiment.getParam(paramKey, defaultValue) else defaultValue
        }

        override fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String {
            val toggle = ToggleServiceProvider.getToggle(toggleKey)
            return if (toggle.allow()) toggle.experiment.getStringParam(paramKey, defaultExperimentValue) else defaultExperimentValue
        }

        override fun hitGroup(toggleKey: String): String {
            val toggle = ToggleServiceProvider.getToggle(toggleKey)
            // A null group name and a disallowed toggle both give the empty string.
            return if (toggle.allow()) toggle.experiment.groupName.orEmpty() else ""
        }

        override fun getApolloStatus(key: String, isDefaultOn: Boolean): Boolean =
            ToggleServiceProvider.getToggle(key, isDefaultOn).allow()
    }
}
