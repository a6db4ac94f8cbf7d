/*
 * Picks a ViewModel factory: the owner's default factory when the owner provides one, otherwise
 * the fragment's default factory.
 */
package com.valneno.module.course.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val producer = ownerProducer()
        // The owner is produced again on each invoke. For example, an owner that is not a
        // HasDefaultViewModelProviderFactory gives null here, so the fragment's factory is used.
        val factoryPromise = if (producer is HasDefaultViewModelProviderFactory) {
            producer.defaultViewModelProviderFactory
        } else {
            null
        }
        return factoryPromise ?: fragment.defaultViewModelProviderFactory
    }

}
