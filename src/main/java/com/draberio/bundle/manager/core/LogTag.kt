/*
 * Declares one module-internal string constant named TAG for log tagging.
 */
package com.draberio.bundle.manager.core

internal const val TAG = "DRN-Bundle"
