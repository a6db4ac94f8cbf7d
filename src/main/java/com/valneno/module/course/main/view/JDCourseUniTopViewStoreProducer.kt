/*
 * Supplies the ViewModelStore by calling the owner producer on each invocation and returning that
 * owner's store.
 */
package com.valneno.module.course.main.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class JDCourseUniTopViewStoreProducer(val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
