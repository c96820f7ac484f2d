/*
 * Shows a short toast through the application context, so no activity is needed to raise it.
 */
package com.peltelin.driver.order_serving

import android.widget.Toast
import com.didi.sdk.business.api.AppContextHolder

/** Short toasts of the order-serving pages. */
object ServingToast {

    @JvmStatic
    fun showToast(text: String?) {
        Toast.makeText(AppContextHolder.getInstance().appContext, text, Toast.LENGTH_SHORT).show()
    }
}
