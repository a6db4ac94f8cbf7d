/*
 * Supplies the ViewModel factory for a lazily created ViewModel, asking the owner producer for the
 * owner each time it runs.
 */
package com.valneno.module.course.main.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class JDCourseUniTopViewFactoryProducer(val ownerProducer: Function0<ViewModelStoreOwner>, val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // If the produced owner has its own default factory, as a Fragment does, that factory is
        // used; otherwise the fragment's default factory is the fallback.
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
