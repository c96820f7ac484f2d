/*
 * Lazily yields a ViewModelStore, calling the owner producer on each invoke rather than once.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
