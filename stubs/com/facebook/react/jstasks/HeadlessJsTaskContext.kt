// Stand-in for React Native's headless task context (com.facebook.react.jstasks): no JS engine runs the
// task, so a task started gets an id, its listeners hear it start, and it finishes on the next UI-thread turn.
package com.facebook.react.jstasks

import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.ReactContext
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

class HeadlessJsTaskContext private constructor() {

    private val listeners = CopyOnWriteArraySet<HeadlessJsTaskEventListener>()
    private val activeTasks = CopyOnWriteArraySet<Int>()
    private val lastTaskId = AtomicInteger()

    fun addTaskEventListener(listener: HeadlessJsTaskEventListener) {
        listeners.add(listener)
    }

    fun removeTaskEventListener(listener: HeadlessJsTaskEventListener) {
        listeners.remove(listener)
    }

    /**
     * Ignores timeout and isAllowedInForeground and runs no JS, whereas React Native rejects a
     * foreground start that is not allowed and times tasks out.
     */
    fun startTask(taskConfig: HeadlessJsTaskConfig): Int {
        val taskId = lastTaskId.incrementAndGet()
        activeTasks.add(taskId)
        listeners.forEach { it.onHeadlessJsTaskStart(taskId) }
        Handler(Looper.getMainLooper()).post { finishTask(taskId) }
        return taskId
    }

    private fun finishTask(taskId: Int) {
        if (activeTasks.remove(taskId)) listeners.forEach { it.onHeadlessJsTaskFinish(taskId) }
    }

    companion object {
        private val instances = WeakHashMap<ReactContext, HeadlessJsTaskContext>()

        @JvmStatic
        @Synchronized
        fun getInstance(context: ReactContext): HeadlessJsTaskContext =
            instances.getOrPut(context) { HeadlessJsTaskContext() }
    }
}
