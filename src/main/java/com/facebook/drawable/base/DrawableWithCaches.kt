/*
 * Declares one hook, dropCaches, for implementing drawables.
 */
package com.facebook.drawable.base

interface DrawableWithCaches {
    fun dropCaches()
}
