package com.didi.drn.api.pool

internal interface Pool<T> {

    /**
     * Nullable return, so callers must handle getting no instance back.
     */
    fun acquire(): T?

    /**
     * @return true in case element was put into pool
     */
    fun release(instance: T): Boolean

    fun size(): Int

    /**
     * 清理到只剩下 keepOnAtMost 个
     */
    fun destroy(keepOnAtMost: Int)
}
