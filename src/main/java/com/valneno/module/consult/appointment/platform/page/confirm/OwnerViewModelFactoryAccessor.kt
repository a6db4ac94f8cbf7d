/*
 * Supplies a ViewModelProvider.Factory lazily: each call asks the producer for a store owner and
 * returns that owner's default factory, falling back to the fragment's own default factory.
 */
package com.valneno.module.consult.appointment.platform.page.confirm

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactoryAccessor(private val factoryProducer: () -> ViewModelStoreOwner,
                                    private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = factoryProducer().let { storeOwner ->
        if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelProviderFactory
        } else {
            // An owner without a default factory gives null, so the elvis below picks the
            // fragment's.
            null
        }
    } ?: fragment.defaultViewModelProviderFactory
}
