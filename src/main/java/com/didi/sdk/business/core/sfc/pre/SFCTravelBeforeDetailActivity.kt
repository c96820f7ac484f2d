/*
 * Shows a travel's title and sub text, passed as intent extras by start, in a vertical column
 * built in code.
 */
package com.didi.sdk.business.core.sfc.pre

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

/** A carpool travel before departure: its title and sub-text. */
class SFCTravelBeforeDetailActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // A missing extra gives null, which the TextView shows as empty text.
            addView(TextView(context).apply { text = intent.getStringExtra(EXTRA_TITLE) })
            addView(TextView(context).apply { text = intent.getStringExtra(EXTRA_SUB_TEXT) })
        })
    }

    companion object {
        const val EXTRA_TRAVEL_ID = "travel_id"
        const val EXTRA_TITLE = "title"
        const val EXTRA_SUB_TEXT = "sub_text"

        /**
         * Does nothing when activity is null. travelId is required, while title and sub text may
         * be null; for example, start(a, "t1", null, null) opens a page with two empty lines. The
         * extras are read by the keys declared above, so both sides must use the same constants.
         */
        fun start(activity: Activity?, travelId: String, title: String?, subText: String?) {
            activity ?: return
            activity.startActivity(Intent(activity, SFCTravelBeforeDetailActivity::class.java)
                .putExtra(EXTRA_TRAVEL_ID, travelId).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_SUB_TEXT, subText))
        }
    }
}
