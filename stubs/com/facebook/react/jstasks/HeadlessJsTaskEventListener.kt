// Stand-in for React Native's headless task listener (com.facebook.react.jstasks).
package com.facebook.react.jstasks

interface HeadlessJsTaskEventListener {
    fun onHeadlessJsTaskStart(taskId: Int)
    fun onHeadlessJsTaskFinish(taskId: Int)
}
