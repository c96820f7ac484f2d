/*
 * Single-method logging contract: implementers receive each message as a string.
 */
package com.didi.drn.api.logger

interface DRNLogger {
    fun log(msg: String)
}
