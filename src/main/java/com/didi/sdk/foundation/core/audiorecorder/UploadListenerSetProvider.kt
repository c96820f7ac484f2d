/*
 * Invoking the object builds a new thread-safe set of upload listeners in which duplicate adds are
 * ignored.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object UploadListenerSetProvider : () -> MutableSet<AudioRecordUploadListener> by {
    Collections.newSetFromMap(ConcurrentHashMap<AudioRecordUploadListener, Boolean>())
}
