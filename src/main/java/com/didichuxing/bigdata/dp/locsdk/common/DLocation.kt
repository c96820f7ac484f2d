/*
 * A position fix with optional extras, each kept in dLocationExtraMap under its class name.
 */
package com.didichuxing.bigdata.dp.locsdk.common

/**
 * A location fix. Extras ride along keyed by their class name.
 */
class DLocation(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var accuracy: Float = 0f,
    var bearing: Float = 0f,
    var speed: Float = 0f
) {
    val dLocationExtraMap: MutableMap<String, DLocationExtra> = HashMap()

    /**
     * A missing extra returns null, since Class.cast passes null through.
     */
    fun <T : DLocationExtra> getDLocationExtra(cls: Class<T>): T? = cls.cast(dLocationExtraMap[cls.name])

    override fun toString(): String = "DLocation(lat=$latitude, lng=$longitude, acc=$accuracy, bearing=$bearing, speed=$speed)"
}
