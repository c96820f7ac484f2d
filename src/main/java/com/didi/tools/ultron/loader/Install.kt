/*
 * Processes SoLoader's records once initialization has finished. It waits for any active init job,
 * sets up the record jobs, then hands run-status records and then load-status records to
 * RecordManager. Calling it before SoLoader is initialized throws.
 */
package com.didi.tools.ultron.loader

import com.didi.tools.ultron.loader.record.Record
import com.didi.tools.ultron.loader.record.RecordManager
import com.logging.core.core.Logger
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.install() {
    Logger.getInstance().log(SoLoader.tag, "install")
    if (SoLoader.isInitialized) {
        // Wait for a still running init job before handling the records
        if (SoLoader.job.isActive) {
            SoLoader.job.join()
        }
        RecordManager.initJobs()
        Logger.getInstance().log(SoLoader.tag, "init job done records=${SoLoader.records}")
        if (SoLoader.records.isNotEmpty()) {
            // Run-status records are handled before load-status records, and records with any
            // other status are skipped.
            val runList = SoLoader.records.filter { it.status == Record.STATUS_RUN }
            if (runList.isNotEmpty()) {
                RecordManager.runRecords(runList)
            }
            val loadList = SoLoader.records.filter { it.status == Record.STATUS_LOAD }
            if (loadList.isNotEmpty()) {
                RecordManager.loadRecords(loadList)
            }
        }
    } else {
        throw IllegalArgumentException("SoLoader is not initialized properly")
    }
}
