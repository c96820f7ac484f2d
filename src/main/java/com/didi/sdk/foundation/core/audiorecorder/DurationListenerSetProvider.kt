/*
 * Each invocation runs the delegated lambda and returns a new, empty, thread-safe set of duration
 * listeners rather than one shared instance.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object DurationListenerSetProvider : () -> MutableSet<AudioRecordDurationListener> by {
    Collections.newSetFromMap(ConcurrentHashMap<AudioRecordDurationListener, Boolean>())
}
