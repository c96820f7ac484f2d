package com.didi.tools.ultron.loader

/** Says whether the library package under a key may be delivered. */
interface ToggleChecker {
    fun isEnabled(key: String): Boolean
}
