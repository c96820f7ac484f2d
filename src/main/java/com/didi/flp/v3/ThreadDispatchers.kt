/*
 * Provides three process-wide worker dispatchers, each built once on first access by a
 * synchronized lazy initializer. Each initializer looks its dispatcher up by name in the shared
 * registry, creates it only if absent, and holds the registry's write lock around both steps. It
 * then attaches an uncaught-exception handler that logs the error and reports its stack trace
 * under a per-dispatcher tag.
 */
package com.didi.flp.v3

import android.util.Log
import com.didi.flp.v2.FlpV2Report
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.ThreadDispatcherRegistry

/**
 * 分发器按名字注册在ThreadDispatcherRegistry中，
 * 先按名字获取已注册的分发器，没有时再创建
 */

/**
 * 算法线程
 */
val flpWorkThreadDispatcher: IThreadDispatcher by lazy {
    // One write-lock hold covers both the lookup and the create, so among holders of this lock
    // they act as one step.
    ThreadDispatcherRegistry.lock.writeLock().lock()
    val dispatcher = try {
        // If the registered entry is not a DLocationThreadDispatcher, as? yields null and a new
        // one is created; a created value of another type makes the hard cast throw.
        ThreadDispatcherRegistry.get("FLP_V3") as? DLocationThreadDispatcher
            ?: ThreadDispatcherRegistry.create("FLP_V3") as DLocationThreadDispatcher
    } finally {
        // The finally releases the lock even when creation or the cast throws.
        ThreadDispatcherRegistry.lock.writeLock().unlock()
    }
    dispatcher.apply {
        setUncaughtExceptionHandler { _, e ->
            LogHelper.writeException(e)
            FlpV2Report.reporter.report(
                "flp_v3_work_thread",
                Log.getStackTraceString(e)
            )
        }
    }
}


/**
 * 航位推算线程
 */
val eskfWorkThreadDispatcher: IThreadDispatcher by lazy {
    ThreadDispatcherRegistry.lock.writeLock().lock()
    val dispatcher = try {
        ThreadDispatcherRegistry.get("VDR") as? DLocationThreadDispatcher
            ?: ThreadDispatcherRegistry.create("VDR") as DLocationThreadDispatcher
    } finally {
        ThreadDispatcherRegistry.lock.writeLock().unlock()
    }
    dispatcher.apply {
        setUncaughtExceptionHandler { _, e ->
            LogHelper.writeException(e)
            // The report tag differs from the registry name "VDR".
            FlpV2Report.reporter.report(
                "eskf_work_thread",
                Log.getStackTraceString(e)
            )
        }
    }

}

/**
 * Down星历 工作线程
 */
val downWorkThreadDispatcher: IThreadDispatcher by lazy {
    ThreadDispatcherRegistry.lock.writeLock().lock()
    val dispatcher = try {
        ThreadDispatcherRegistry.get("DownEph") as? DLocationThreadDispatcher
            ?: ThreadDispatcherRegistry.create("DownEph") as DLocationThreadDispatcher
    } finally {
        ThreadDispatcherRegistry.lock.writeLock().unlock()
    }
    dispatcher.apply {
        setUncaughtExceptionHandler { _, e ->
            LogHelper.writeException(e)
            FlpV2Report.reporter.report(
                "DownEph",
                Log.getStackTraceString(e)
            )
        }
    }
}
