/*
 * Calling the object returns a newly built, thread-safe and empty set of AudioRecordStateListener
 * instances.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object StateListenerSetProvider : () -> MutableSet<AudioRecordStateListener> by {
    Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>())
}
