/*
 * Reads one field by reflection; any failure is logged and yields null.
 */
package com.didi.sdk.the_one_executors.util

/**
 * Get field value from object
 */
fun getFieldSafe(obj: Any, fieldName: String, isPrivate: Boolean = false): Any? {
    try {
        // Looks only at the runtime class, so inherited fields throw and return null.
        val field = obj.javaClass.getDeclaredField(fieldName)
        if (isPrivate) {
            field.isAccessible = true
        }

        return field.get(obj)
    } catch (e: Exception) {
        LogUtil.e("getFieldSafe error on $obj $fieldName")
    }

    return null
}
