/*
 * Receives the dialog service's callbacks: each dialog action's parameter map is written to the
 * business log, and a button's scheme is handed to ActionDispatcher to open from the dialog's
 * activity.
 */
package com.peltelin.driver.app

import android.app.Activity
import com.didi.sdk.business.api.ActionDispatcher
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.model.dialog.DialogConfig

/** The app's side of the dialog service: a button opens its scheme, dialog actions are logged. */
class DriverDialogCallback : DialogConfig.Callback {

    override fun notifyDialogAction(params: Map<String, Any?>) {
        // The whole map is logged through string interpolation, every value included.
        BusinessLogger.getInstance().info(TAG, "dialog action $params")
    }

    override fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
        ActionDispatcher.getInstance().dispatch(activity, buttonInfo.scheme)
    }

    private companion object {
        const val TAG = "DriverDialogCallback"
    }
}
