package com.didi.drn.download.pkg.hundredelevenqknxco

/** A bundle zip shipped in assets: its asset path, name and version. */
class AssetBundleModel(val bundleName: String, val name: String, val version: String)
