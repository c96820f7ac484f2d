/*
 * Wraps Android Log so that a settable prefix goes in front of every tag. Verbose, debug and info
 * output is dropped unless debug mode is turned on. Warnings and errors are always written.
 */
package com.didi.speech.res.hundredelevenyiobsancc

import android.util.Log

object LogUtils {

    private const val DEFAULT_TAG = "SpeechRes"

    /**
     * This starts as false, so v, d and i do nothing until setDebug(true) is called.
     */
    private var isDebug = false

    /**
     * This prefix starts empty, so tags are passed through unchanged until setTagPrefix is called.
     */
    private var TAG_PREFIX: String = ""

    fun setTagPrefix(tagPrefix: String) {
        TAG_PREFIX = tagPrefix
    }

    fun setDebug(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    fun v(tag: String, msg: String?) {
        if (!isDebug) {
            return
        }
        Log.v(TAG_PREFIX + tag, msg!!)
    }

    fun d(tag: String, msg: String?) {
        if (!isDebug) {
            return
        }
        Log.d(TAG_PREFIX + tag, msg!!)
    }

    fun d(msg: String?) {
        if (!isDebug) {
            return
        }
        Log.d(TAG_PREFIX + DEFAULT_TAG, msg!!)
    }

    fun i(tag: String, msg: String?) {
        if (!isDebug) {
            return
        }
        Log.i(TAG_PREFIX + tag, msg!!)
    }

    /**
     * Unlike v, d and i, this method and the e overloads do not check isDebug.
     */
    fun w(tag: String, msg: String?) {
        Log.w(TAG_PREFIX + tag, msg!!)
    }

    fun e(msg: String?) {
        Log.e(TAG_PREFIX + DEFAULT_TAG, msg!!)
    }

    fun e(tag: String, msg: String?) {
        Log.e(TAG_PREFIX + tag, msg!!)
    }

    fun e(tag: String, msg: String?, t: Throwable?) {
        Log.e(TAG_PREFIX + tag, msg, t)
    }
}
