package com.didi.tools.ultron.loader

import android.content.Context
import com.didi.tools.ultron.loader.record.Record
import com.didi.tools.ultron.loader.record.RecordManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The loader's state: its context and configuration, the pre-init job and the records it prepared. */
internal object SoLoader {
    const val tag = "Ultron"

    lateinit var context: Context
    lateinit var configuration: UltronInitializer.Configuration
    @Volatile var isInitialized = false
    lateinit var job: Job
    @Volatile var records: List<Record> = emptyList()

    val logger get() = configuration.logger

    fun setup(context: Context, configuration: UltronInitializer.Configuration) {
        this.context = context.applicationContext ?: context
        this.configuration = configuration
        job = GlobalScope.launch(Dispatchers.IO) { preInit() }
        isInitialized = true
    }

    /** A record for each wanted package that its checker lets through. */
    fun prepareRecords() {
        val checker = configuration.checker
        records = configuration.libs.filter { checker?.isEnabled(it.name) != false }.map { RecordManager.record(it) }
        logger?.i(tag, "records=$records")
    }

    fun track(key: String, info: Map<String, Any>) {
        configuration.tracker?.track(key, info)
    }
}
