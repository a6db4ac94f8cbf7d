/*
 * Calls the producer on every invoke. A result implementing HasDefaultViewModelProviderFactory
 * provides the factory; any other result, including null, falls back to the given fragment's
 * default factory.
 */
package com.valneno.module.consult.center.room

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class JDConsultRoomFragmentVmFactory2(
    private val ownerProducer: () -> Any?,
    val thisViewModels: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
