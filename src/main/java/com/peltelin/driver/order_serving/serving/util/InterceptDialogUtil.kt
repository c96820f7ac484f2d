/*
 * Turns an InterceptModel into the dialog service's DialogInfo and shows it over the top activity.
 */
package com.peltelin.driver.order_serving.serving.util

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityStackManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.tools.utils.MainHandler

/** Shows a server's intercept dialog on the top page, through the dialog service. */
object InterceptDialogUtil {

    @JvmStatic
    fun showInterceptDialog(model: InterceptModel) {
        // Posting to the main handler lets callers on any thread ask for the dialog; the top
        // activity is looked up only when the post runs.
        MainHandler.post {
            // If there is no top activity, or it is not a FragmentActivity, no dialog is shown.
            val activity = ActivityStackManager.getInstance().getTopActivity() as? FragmentActivity ?: return@post
            // Null buttons become an empty list.
            val buttons = model.buttons.orEmpty().map { DialogInfo.DialogButtonInfo(it.text, it.scheme) }
            DialogServiceProvider.showDialog(activity, DialogInfo(model.title, model.content, buttons))
        }
    }
}
