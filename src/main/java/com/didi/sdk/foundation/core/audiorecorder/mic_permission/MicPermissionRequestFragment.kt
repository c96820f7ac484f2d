/*
 * The launcher is registered in a field initializer, which the result API needs before the
 * fragment is created. onCreate launches only without saved state, so a restored fragment neither
 * asks again nor has an onResult. The boolean result is not read; the listener rechecks.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/** A fragment without a view that asks the system for the microphone, tells onResult and leaves. */
class MicPermissionRequestFragment : Fragment() {
    internal var onResult: (() -> Unit)? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onResult?.invoke()
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) launcher.launch(Manifest.permission.RECORD_AUDIO)
    }
}
