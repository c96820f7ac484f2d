package com.didi.tools.ultron.loader.record

import com.didi.tools.ultron.loader.model.SoItem

/** A wanted package and how far it got on this device. */
internal class Record(val item: SoItem, @Volatile var status: Int) {

    override fun toString(): String = "${item.name}:${item.version}:$status"

    companion object {
        const val STATUS_DOWNLOAD = -1
        /** Downloaded: its zip is to be unpacked. */
        const val STATUS_RUN = 0
        /** Unpacked: its libraries are to be loaded. */
        const val STATUS_LOAD = 1
        const val STATUS_LOADED = 2
    }
}
