package com.didi.onehybrid.util

/** The hybrid memory-cache switch: while it is on, MemorySizeCalculator holds the cache to one byte. Off until set. */
object hundredelevenrjzbv {

    @Volatile
    private var memoryCacheOff = false

    @JvmStatic
    fun setMemoryCacheOff(off: Boolean) {
        memoryCacheOff = off
    }

    /** Whether the memory cache is switched off. */
    @JvmStatic
    fun hundredelevengvayvb(): Boolean = memoryCacheOff
}
