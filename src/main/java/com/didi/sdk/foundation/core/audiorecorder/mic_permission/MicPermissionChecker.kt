/*
 * The system prompt runs inside MicPermissionRequestFragment, and its result feeds back into
 * check. That makes check the one place that updates the tip card, the dialog and the caller's
 * callback. Through changed, check also updates the dispatcher, which hears only transitions,
 * never a repeat of the same state. The page comes from the argument when given, else from
 * pageSupplier.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordManager
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.permission.R

/**
 * The microphone permission: a check answers at once and, while the driver needs recording and it is missing,
 * shows the permission tip card on the page; a request explains itself in a dialog and asks the system. Each
 * change of the permission goes to the dispatcher.
 */
internal class MicPermissionChecker(
    private val pageSupplier: () -> FragmentActivity?,
    private val passport: BizPassportManager,
    private val online: BizOnlineStateManager,
    private val orderServing: BizOrderServingManager,
    private val viewService: BizViewService
) {
    /**
     * The last tip card view created. A granted check hides it; a denied check under the right
     * conditions replaces it with a new one.
     */
    private var tipsView: View? = null
    /**
     * The explanation dialog from request, kept so a later request or a granted check can dismiss
     * it.
     */
    private var dialog: BizViewService.BizDialog? = null
    /**
     * Last state sent to the dispatcher. It is null before the first check, so that first result
     * is always sent.
     */
    private var granted: Boolean? = null

    fun isGranted() = ContextCompat.checkSelfPermission(
        AudioRecordManager.context(), Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * The card appears only with a page at hand, a logged-in driver and a need to record, meaning
     * online or with at least one serving order id. Otherwise the denial is still reported to the
     * dispatcher and the callback.
     */
    fun check(scene: Int, page: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        if (isGranted()) {
            tipsView?.visibility = View.GONE
            dialog?.dismiss()
            dialog = null
            changed(true)
            callback?.onMicPermissionGranted()
            return
        }
        val activity = page ?: pageSupplier()
        if (activity != null && passport.isLogin() && (online.isOnline() || orderServing.getServingOrderIds().isNotEmpty())) {
            tipsView = viewService.createPermissionFloatCardView(activity)
                ?.setTitle(null)?.setContent(activity.getString(R.string.hh_mic_permission_tips))?.getView()
            tipsView?.visibility = View.VISIBLE
        }
        changed(false)
        callback?.onMicPermissionDenied()
    }

    fun request(scene: Int, page: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        val activity = page ?: pageSupplier()
        // With the permission already present, or no page to ask on, this answers through check at
        // once and shows no dialog.
        if (isGranted() || activity == null) return check(scene, activity, callback)
        dialog?.dismiss()
        dialog = viewService.showDialog(
            activity, activity.getString(R.string.hh_mic_permission_title), activity.getString(R.string.hh_mic_permission_content)
        )
        val fragment = MicPermissionRequestFragment()
        fragment.onResult = { check(scene, activity, callback) }
        // onResult is set before the add. commitNow adds the fragment synchronously, and its
        // result calls check, which dismisses the dialog when the permission was granted.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNowAllowingStateLoss()
    }

    private fun changed(now: Boolean) {
        // For example, denied, denied, granted sends one denial and then one grant.
        if (granted == now) return
        granted = now
        if (now) AudioRecordManager.dispatcher.notifyMicPermissionGranted()
        else AudioRecordManager.dispatcher.notifyMicPermissionDenied()
    }
}
