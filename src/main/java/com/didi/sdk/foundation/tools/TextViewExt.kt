/*
 * A TextView extension that maps a null text to the empty string.
 */
package com.didi.sdk.foundation.tools

import android.widget.TextView

/** Sets the text, null as "". */
fun TextView.setTextSafely(text: CharSequence?) {
    this.text = text ?: ""
}
