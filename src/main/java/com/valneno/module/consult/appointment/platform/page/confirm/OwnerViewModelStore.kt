/*
 * Resolves a ViewModelStore lazily by calling the producer on each invocation and reading its
 * owner's store.
 */
package com.valneno.module.consult.appointment.platform.page.confirm

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStore(private val storeProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = storeProducer().viewModelStore
}
