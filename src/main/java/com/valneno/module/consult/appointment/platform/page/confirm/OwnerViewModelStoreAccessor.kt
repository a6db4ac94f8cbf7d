/*
 * Resolves a ViewModelStore lazily: every invocation calls the owner producer again and returns
 * that owner's current store.
 */
package com.valneno.module.consult.appointment.platform.page.confirm

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreAccessor(private val storeOwnerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = storeOwnerProducer().viewModelStore
}
