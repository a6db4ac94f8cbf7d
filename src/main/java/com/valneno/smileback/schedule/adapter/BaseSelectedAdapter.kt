/*
 * Adds single-item selection to a BaseQuickAdapter: selected(position) stores that item and
 * redraws every row, and subclasses compare items with isSelected while binding.
 */
package com.valneno.smileback.schedule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class BaseSelectedAdapter<T, U>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

    private var mSelected: T? = null

    protected fun isSelected(item: T): Boolean {
        // Uses equals, so every item equal to the stored one counts as selected.
        return mSelected == item
    }

    fun selected(position: Int) {
        mSelected = getItem(position)
        notifyDataSetChanged()
    }

    public fun getSelectedTag() : T? {
        return mSelected
    }
}
