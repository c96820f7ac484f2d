package com.didi.sdk.tools.utils.device

import android.content.Context
import android.media.AudioManager

/** Device states that decide whether the app may speak. */
object DeviceStateUtil {

    /** Speech is blocked while the phone is in a call. */
    @JvmStatic
    fun isTtsBlocked(context: Context): Boolean {
        val mode = audioManager(context).mode
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION
    }

    /** Speech is allowed when the phone is not set to silent or vibrate. */
    @JvmStatic
    fun isTtsAllowed(context: Context): Boolean =
        audioManager(context).ringerMode == AudioManager.RINGER_MODE_NORMAL

    private fun audioManager(context: Context) = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
