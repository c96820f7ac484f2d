package com.didi.tools.ultron.loader

import android.content.Context
import com.didi.tools.ultron.loader.model.SoItem
import com.logkit.android.base.LevelLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** Starts the native-library loader: prepares the records, then installs them now or in the background. */
object UltronInitializer {
    const val DEFAULT_HOST = "https://so.ultron.example/"

    /**
     * @param host the libraries' server: a package is fetched from "<host><name>/<version>.zip"
     * @param libs the packages this app wants delivered
     */
    data class Configuration(
        val logger: LevelLogger?,
        val tracker: UltronTracker?,
        val checker: ToggleChecker?,
        val host: String = DEFAULT_HOST,
        val libs: List<SoItem> = emptyList(),
    )

    fun init(context: Context, configuration: Configuration, callback: (() -> Unit)?) {
        SoLoader.setup(context, configuration)
        runBlocking { installAndNotify(callback) }
    }

    fun initAsync(context: Context, configuration: Configuration, callback: (() -> Unit)?) {
        SoLoader.setup(context, configuration)
        GlobalScope.launch(Dispatchers.IO) { installAndNotify(callback) }
    }

    private suspend fun CoroutineScope.installAndNotify(finished: (() -> Unit)?) {
        val callback = object : Callback {
            override fun onSuccess() {
                finished?.invoke()
            }

            override fun onFailure(throwable: Throwable) {
                SoLoader.logger?.e(SoLoader.tag, "init failed", throwable)
            }
        }
        try {
            install()
        } catch (t: Throwable) {
            callbackFailure(callback, t)
            return
        }
        callbackSuccess(callback)
    }
}
