package com.didi.drn.core

import android.app.Application
import com.facebook.react.ReactNativeHost

/** The process-wide React Native host of the DRN layer. */
class DRNReactNativeHost(application: Application) : ReactNativeHost(application)
