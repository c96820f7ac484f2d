/*
 * create returns the code, so RequestFailed.create() is 2.
 */
package com.draberio.bundle.manager.core

/** The status codes of a getBundle answer. */
enum class GetBundleStatus(private val code: Int) {
    Success(0),
    MissParams(1),
    RequestFailed(2),
    DownloadFailed(3);

    fun create(): Int = code
}
