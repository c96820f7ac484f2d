package com.didi.tools.ultron.loader.model

/** One package of native libraries: a zip of lib/<abi>/ libraries at version [version]. */
data class SoItem(val name: String, val version: String)
