/*
 * Computes a memory cache size in bytes once, during construction, from the device's per-app
 * memory class, then logs it. The size drops to 1 byte when the cache switch is off, the context
 * is null or the device counts as low-RAM. Otherwise it is the memory class scaled by the max-size
 * multiplier.
 */
package com.didi.onehybrid.util.hundredelevenqknxco

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.didi.onehybrid.business.LOW_MEMORY_MAX_SIZE_MULTIPLIER
import com.didi.onehybrid.business.MAX_SIZE_MULTIPLIER
import com.didi.onehybrid.util.MemoryCacheSwitch
import com.didi.onehybrid.util.log.FusionLog
import com.peltelin.driver.util.SystemServiceUtil

class MemorySizeCalculator(
        private val context: Context?) {

    private val TAG: String = "MemorySizeCalculator"

    /** 缓存大小，默认为 1Byte  */
    val memoryCacheSize: Int =
            if (MemoryCacheSwitch.isOff())
                1
            else
                getMaxSize(context, MAX_SIZE_MULTIPLIER, LOW_MEMORY_MAX_SIZE_MULTIPLIER)

    init {
        FusionLog.log(TAG, "memoryCacheSize ： $memoryCacheSize")
    }

    private fun getMaxSize(context: Context?, maxSizeMultiplier: Float,
                           lowMemoryMaxSizeMultiplier: Float): Int {
        if (context == null) return 1
        val activityManager = SystemServiceUtil.getSystemService(context, Context.ACTIVITY_SERVICE) as ActivityManager
        // memoryClass is in megabytes, so a class of 256 becomes 268,435,456 bytes before the
        // multiplier is applied.
        val memoryClassBytes = activityManager.memoryClass * 1024 * 1024
        val isLowMemoryDevice = isLowMemoryDevice(activityManager)
        return if (isLowMemoryDevice) {
            1
        } else {
            Math.round(memoryClassBytes * maxSizeMultiplier)
        }
    }

    fun isLowMemoryDevice(activityManager: ActivityManager): Boolean {
        // Below API 19 the low-RAM flag is not read, so every such device is treated as low-memory
        // and gets a 1-byte cache.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activityManager.isLowRamDevice
        } else true
    }

}
