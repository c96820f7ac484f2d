/*
 * Passes toggle lookups to Apollo. The listener forms register a change hook that re-reads the
 * named toggle whenever Apollo reports a change, then return the toggle's current state.
 */
package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.ApolloToggle
import com.didichuxing.apollo.sdk.IToggle

/** The app's remote toggles, over the toggle SDK. */
object ToggleServiceProvider {

    fun interface OnToggleChangedListener {
        fun onToggleChanged(toggle: IToggle)
    }

    @JvmStatic
    fun getInstance(): ToggleServiceProvider = this

    fun getToggle(name: String): ApolloToggle = Apollo.getToggle(name)

    fun getToggle(name: String, defaultAllow: Boolean): ApolloToggle = Apollo.getToggle(name, defaultAllow)

    /** The toggle as it is now; the listener hears each later change. */
    fun getToggle(name: String, defaultAllow: Boolean, listener: OnToggleChangedListener): ApolloToggle {
        // The hook carries no toggle name, so it fires on every change Apollo reports. It is added
        // before the read below, so a change in between still reaches the listener.
        Apollo.addToggleStateChangeListener { listener.onToggleChanged(Apollo.getToggle(name, defaultAllow)) }
        return getToggle(name, defaultAllow)
    }

    /** The toggle as it is now; the observer hears each later change. */
    fun observeToggle(name: String, observer: (ApolloToggle) -> Unit): ApolloToggle {
        Apollo.addToggleStateChangeListener { observer(Apollo.getToggle(name)) }
        return getToggle(name)
    }
}
