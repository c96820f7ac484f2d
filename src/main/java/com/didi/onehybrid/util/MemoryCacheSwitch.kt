package com.didi.onehybrid.util

/** The hybrid memory-cache switch: while it is on, MemorySizeCalculator holds the cache to one byte. Nothing sets it on. */
object MemoryCacheSwitch {

    /** Whether the memory cache is switched off. */
    @JvmStatic
    fun isOff(): Boolean = false
}
