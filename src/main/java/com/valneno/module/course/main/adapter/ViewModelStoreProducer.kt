/*
 * Returns the view model store of the owner that the producer supplies, and calls the producer
 * again on each invocation.
 */
package com.valneno.module.course.main.adapter

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
