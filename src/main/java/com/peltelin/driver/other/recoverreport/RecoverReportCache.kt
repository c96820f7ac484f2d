/*
 * Each property reads or writes its own key of one named store on every access, and nothing is
 * held in memory.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.KVStorageService

/** The serving oids, their travel id and the last time the app was seen alive, kept across process death. */
object RecoverReportCache {

    private val storage = KVStorageService.getProvider().getStorage("serving_recover_report")

    /**
     * Reads as an empty string before the first write, and also if the store returns null.
     */
    var oids: String
        get() = storage.getString("oids", "").orEmpty()
        set(value) = storage.putString("oids", value)

    var travelId: String?
        get() = storage.getString("travel_id", null)
        set(value) = storage.putString("travel_id", value)

    var lastKillTimestamp: Long
        get() = storage.getLong("last_kill_timestamp", 0L)
        set(value) = storage.putLong("last_kill_timestamp", value)
}
