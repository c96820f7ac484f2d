/*
 * Maps names to dispatchers, creating a DLocationThreadDispatcher on demand under a shared
 * read-write lock.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Dispatchers by name. Callers hold the write lock across get and create.
 */
object ThreadDispatcherRegistry {
    /**
     * A thread holding the write lock may still take the read lock in get, so get and create work
     * together under it.
     */
    val lock = ReentrantReadWriteLock()
    private val dispatchers = HashMap<String, IThreadDispatcher>()

    fun get(name: String): IThreadDispatcher? = lock.read { dispatchers[name] }

    fun create(name: String): IThreadDispatcher = lock.write { DLocationThreadDispatcher(name).also { dispatchers[name] = it } }
}
