package com.open.qskit.im.ui.adapter

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.open.qskit.extension.dp2px

/**
 * A list adapter with an optional loading row before the data (refresh: loads older items) and
 * one after it (load more: loads newer items). A loading row that scrolls into view starts its
 * load; refreshEnd/loadMoreEnd mark the load done. Adapter positions are data positions plus
 * refreshCount.
 */
abstract class QSIMBaseAdapter<T> : RecyclerView.Adapter<QSIMViewHolder<*>>() {

    val data: MutableList<T> = mutableListOf()

    var onRefreshListener: (() -> Unit)? = null
    var onLoadMoreListener: (() -> Unit)? = null

    private var refreshEnabled = false
    private var loadMoreEnabled = false
    private var refreshing = false
    private var loadingMore = false

    private val handler = Handler(Looper.getMainLooper())

    /**
     * The number of rows before the data: 1 while refresh is enabled.
     */
    val refreshCount: Int get() = if (refreshEnabled) 1 else 0

    private val loadMoreCount: Int get() = if (loadMoreEnabled) 1 else 0

    fun getData(position: Int): T = data[position]

    open fun getDataItemViewType(position: Int): Int = 0

    /**
     * view is the empty row container the holder inflates into.
     */
    abstract fun onCreateItemViewHolder(view: View, viewType: Int): QSIMViewHolder<T>

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    override fun getItemCount(): Int = refreshCount + data.size + loadMoreCount

    override fun getItemViewType(position: Int): Int {
        return when {
            position < refreshCount -> TYPE_REFRESH
            position >= refreshCount + data.size -> TYPE_LOAD_MORE
            else -> getDataItemViewType(position - refreshCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QSIMViewHolder<*> {
        val view = FrameLayout(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (viewType == TYPE_REFRESH || viewType == TYPE_LOAD_MORE) {
            return LoadingViewHolder(view)
        }
        return onCreateItemViewHolder(view, viewType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: QSIMViewHolder<*>, position: Int) {
        when (holder.itemViewType) {
            // The load starts after the layout pass that showed the row.
            TYPE_REFRESH -> handler.post { startRefresh() }
            TYPE_LOAD_MORE -> handler.post { startLoadMore() }
            else -> {
                val index = position - refreshCount
                (holder as QSIMViewHolder<T>).onBindViewHolder(getData(index), index)
            }
        }
    }

    fun enableRefresh(enable: Boolean) {
        if (refreshEnabled == enable) return
        refreshEnabled = enable
        if (enable) notifyItemInserted(0) else notifyItemRemoved(0)
    }

    fun enableLoadMore(enable: Boolean) {
        if (loadMoreEnabled == enable) return
        if (enable) {
            loadMoreEnabled = true
            notifyItemInserted(itemCount - 1)
        } else {
            val position = itemCount - 1
            loadMoreEnabled = false
            notifyItemRemoved(position)
        }
    }

    /**
     * Calls onRefreshListener unless a refresh is running or refresh is disabled.
     */
    fun startRefresh() {
        if (!refreshEnabled || refreshing) return
        refreshing = true
        onRefreshListener?.invoke()
    }

    fun refreshEnd() {
        refreshing = false
    }

    private fun startLoadMore() {
        if (!loadMoreEnabled || loadingMore) return
        loadingMore = true
        onLoadMoreListener?.invoke()
    }

    fun loadMoreEnd() {
        loadingMore = false
    }

    fun setNewData(list: List<T>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    fun addData(item: T) {
        data.add(item)
        notifyItemInserted(refreshCount + data.size - 1)
    }

    fun addData(list: List<T>?, index: Int = data.size) {
        if (list.isNullOrEmpty()) return
        data.addAll(index, list)
        notifyItemRangeInserted(refreshCount + index, list.size)
    }

    fun removeData(index: Int) {
        data.removeAt(index)
        notifyItemRemoved(refreshCount + index)
    }

    fun changeData(index: Int, item: T) {
        data[index] = item
        notifyItemChanged(refreshCount + index)
    }

    private class LoadingViewHolder(itemView: FrameLayout) : QSIMViewHolder<Any>(itemView) {
        init {
            val padding = 10.dp2px
            itemView.setPadding(0, padding, 0, padding)
            itemView.addView(ProgressBar(itemView.context), FrameLayout.LayoutParams(
                24.dp2px, 24.dp2px, Gravity.CENTER
            ))
        }

        override fun onBindViewHolder(data: Any, position: Int) {
        }
    }

    companion object {
        private const val TYPE_REFRESH = -0x10001
        private const val TYPE_LOAD_MORE = -0x10002
    }
}
