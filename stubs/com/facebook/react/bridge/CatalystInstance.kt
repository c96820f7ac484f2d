// Stand-in for React Native's catalyst instance (com.facebook.react.bridge): reads a bundle from assets
// (a missing one throws, as the engine does); no JS engine runs it.
package com.facebook.react.bridge

import android.content.res.AssetManager

class CatalystInstance {
    /**
     * Ignores loadSynchronously, which React Native passes to its loader.
     */
    fun loadScriptFromAssets(assetManager: AssetManager, assetURL: String, loadSynchronously: Boolean) {
        assetManager.open(assetURL).use { it.readBytes() }
    }
}
