/*
 * Adds single selection to a BaseQuickAdapter. selected(position) stores the item at that position
 * and redraws every row, and subclasses call isSelected while binding to style the chosen row by
 * equality.
 */
package com.valneno.smileback.course.list.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class BaseSelectedAdapter<T, U>(layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

    protected fun isSelected(item: T?): Boolean {
        return mSelected == item
    }

    private var mSelected: T? = null

    fun selected(position: Int) {
        mSelected = getItem(position)
        notifyDataSetChanged()
    }

    fun getSelectedTag(): T? {
        return mSelected
    }

}
