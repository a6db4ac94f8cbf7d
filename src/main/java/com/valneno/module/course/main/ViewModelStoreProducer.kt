/*
 * Returns the ViewModelStore of whatever the owner producer yields; the owner must implement
 * ViewModelStoreOwner, or the cast throws ClassCastException.
 */
package com.valneno.module.course.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }

}
