package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

/** The main thread's handler. */
object MainHandler : Handler(Looper.getMainLooper())
