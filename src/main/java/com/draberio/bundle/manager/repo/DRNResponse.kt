/*
 * Code defaults to -1, so an answer without a code never counts as success.
 */
package com.draberio.bundle.manager.repo

/** The bundle server's answer: code 0 is success. */
class DRNResponse<T> {
    var code: Int = -1
    var msg: String = ""
    var data: T? = null
}
