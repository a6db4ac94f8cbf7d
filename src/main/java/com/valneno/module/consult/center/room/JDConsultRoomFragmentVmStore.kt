/*
 * Returns the producer's ViewModelStore; a null or non-ViewModelStoreOwner result makes the cast
 * throw.
 */
package com.valneno.module.consult.center.room

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class JDConsultRoomFragmentVmStore(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
