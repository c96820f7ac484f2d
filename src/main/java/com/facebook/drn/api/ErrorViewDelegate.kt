/*
 * Contract for building an error content view wired to a caller-supplied onClick.
 */
package com.facebook.drn.api

import android.content.Context
import android.view.View

interface ErrorViewDelegate {
    fun createContentView(context: Context, onClick: () -> Any): View
}
