package com.valneno.module.consult.intake.form.view.picker

import android.content.Context

/**
 * The settings of one [ScrollPickerView], gathered by [ScrollPickerAdapterBuilder] and applied by
 * [bindScrollPickerView]: rows, row provider, row height, visible rows, selection offset and the
 * first selected row. A setting left unset keeps the view's own value.
 */
class ScrollPickerAdapter<T> private constructor() {

    private var dataList: List<T>? = null
    private var itemViewProvider: IViewProvider<T>? = null
    private var itemHeight: Int? = null
    private var visibleItemNumber: Int? = null
    private var selectedItemOffset: Int? = null
    private var defaultSelectItemPosition: Int = 0

    /**
     * The provider is bound before the rows are set, and the first selection is scrolled to once
     * the view has laid out.
     */
    fun bindScrollPickerView(view: ScrollPickerView) {
        itemHeight?.let { view.mItemHeight = it }
        visibleItemNumber?.let { view.visibleItemNumber = it }
        selectedItemOffset?.let { view.itemSelectedOffset = it }
        itemViewProvider?.let { view.bindViewProvider(it) }
        view.setNewData(dataList)
        view.defaultSelectPosition(defaultSelectItemPosition)
    }

    class ScrollPickerAdapterBuilder<T>(context: Context) {

        private val adapter = ScrollPickerAdapter<T>()

        fun setDataList(list: List<T>?) = apply { adapter.dataList = list }

        fun selectedItemOffset(offset: Int) = apply { adapter.selectedItemOffset = offset }

        fun visibleItemNumber(number: Int) = apply { adapter.visibleItemNumber = number }

        fun setItemHeight(height: Int) = apply { adapter.itemHeight = height }

        fun defaultSelectItemPosition(position: Int) = apply { adapter.defaultSelectItemPosition = position }

        fun setItemViewProvider(provider: IViewProvider<T>) = apply { adapter.itemViewProvider = provider }

        fun build(): ScrollPickerAdapter<T> = adapter
    }
}
