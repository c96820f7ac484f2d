/*
 * Initializes RecordManager with SoLoader's context first, then has SoLoader prepare its records.
 */
package com.didi.tools.ultron.loader

import com.didi.tools.ultron.loader.record.RecordManager
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.preInit() {
    RecordManager.init(SoLoader.context)
    SoLoader.prepareRecords()
}
