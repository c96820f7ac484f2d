/*
 * Stores a list position as an intent extra and returns that intent for chaining.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.content.Intent

class PositionIntentLambda(private val position: Int) : (Intent) -> Intent {
    override fun invoke(intent: Intent): Intent =
        intent.putExtra("param_sfc_match_order_list_position", position)
}
