/*
 * Calling this object builds a new set of error listeners, and adding the same listener twice
 * keeps a single entry.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object ErrorListenerSetProvider : () -> MutableSet<AudioRecordErrorListener> by {
    Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())
}
