// Stand-in for React Native's host (com.facebook.react): the JS engine can't run here, so the host only
// holds the instance manager that the project's code asks for.
package com.facebook.react

import android.app.Application

/**
 * Unlike React Native's host, subclasses supply no packages or bundle.
 */
abstract class ReactNativeHost(protected val application: Application) {

    /** Made on first use and kept. */
    val reactInstanceManager: ReactInstanceManager by lazy { ReactInstanceManager(application) }
}
