/*
 * Each call returns a new, empty set for mic-permission callbacks.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object MicPermissionCallbackSetProvider : () -> MutableSet<MicPermissionCheckCallback> by {
    /**
     * ConcurrentHashMap keys cannot be null, so adding a null callback throws.
     */
    Collections.newSetFromMap<MicPermissionCheckCallback>(ConcurrentHashMap<MicPermissionCheckCallback, Boolean>())
}
