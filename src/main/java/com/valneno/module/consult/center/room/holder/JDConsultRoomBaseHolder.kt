/*
 * Base RecyclerView holder whose binding defaults to the given inflater, called with the parent's
 * context and attachToParent false; that binding's root becomes the holder's item view.
 */
package com.valneno.module.consult.center.room.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5

abstract class JDConsultRoomBaseHolder<V : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup, Boolean) -> V,
    val parent: ViewGroup,
    @Suppress("LeakingThis") val binding: V = inflater(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Subclasses bind the item here, and the entity may be null.
     */
    abstract fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int)

    /**
     * Attach and detach hooks do nothing here, so subclasses override only what they need.
     */
    open fun onViewAttachedToWindow() {

    }

    open fun onViewDetachedFromWindow() {

    }

}
