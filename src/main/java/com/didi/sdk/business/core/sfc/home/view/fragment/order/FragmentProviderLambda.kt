/*
 * Supplies one fixed fragment instance through a no-argument function type.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import androidx.fragment.app.Fragment

class FragmentProviderLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
