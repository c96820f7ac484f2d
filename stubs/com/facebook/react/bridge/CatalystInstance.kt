// Stand-in for React Native's catalyst instance (com.facebook.react.bridge): reads a bundle from assets
// (a missing one throws, as the engine does) and keeps its name; no JS engine runs it.
package com.facebook.react.bridge

import android.content.res.AssetManager
import java.util.concurrent.CopyOnWriteArrayList

class CatalystInstance {
    /** The asset bundles loaded, in order. */
    val loadedScripts: MutableList<String> = CopyOnWriteArrayList()

    fun loadScriptFromAssets(assetManager: AssetManager, assetURL: String, loadSynchronously: Boolean) {
        assetManager.open(assetURL).use { it.readBytes() }
        loadedScripts.add(assetURL)
    }
}
