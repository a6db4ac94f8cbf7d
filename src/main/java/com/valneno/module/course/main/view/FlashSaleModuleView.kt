/*
 * Shows flash-sale pages in a ViewPager2 with a FlashSaleIndicator, and forwards clicks from the
 * adapter to callbacks that the host sets. setData passes the data to FlashSaleDataManager and to
 * the shared FlashSaleCountdownManager, then renders it. Later data changes from the data manager
 * re-render it without resetting the page. Every refresh request, whether from buy-now clicks, the
 * data manager, expired countdowns or the public refreshData, only invokes onRefreshDataListener,
 * so the host does the reloading. Visibility is tracked across attach and window changes, so
 * expired items found on becoming visible also trigger a refresh. release must be called to undo
 * the listener registration made in init.
 */
package com.valneno.module.course.main.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.valneno.module.course.flash.model.JDCourseFlashSalePageData
import com.valneno.module.course.main.adapter.JDCourseUniFlashSaleAdapter
import com.valneno.module.course.main.manager.FlashSaleCountdownManager
import com.valneno.module.course.main.manager.FlashSaleDataManager
import com.valneno.module.course.main.model.FlashSaleData
import com.valneno.smileback.databinding.JdCourseUniFlashSaleModuleViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.inflateBinding
import com.open.qskit.skin.view.QSSkinConstraintLayout

class FlashSaleModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : QSSkinConstraintLayout(context, attrs), FlashSaleCountdownManager.CountdownListener {

    private val binding: JdCourseUniFlashSaleModuleViewBinding = inflateBinding(
        JdCourseUniFlashSaleModuleViewBinding::class.java, LayoutInflater.from(context), this, true
    )

    private val adapter = JDCourseUniFlashSaleAdapter()
    private val dataManager = FlashSaleDataManager()
    /**
     * Refers to the FlashSaleCountdownManager object instead of creating one, so every module view
     * registers on the same manager.
     */
    private val countdownManager = FlashSaleCountdownManager
    
    // 可见性状态跟踪
    private var isModuleVisible = false

    /**
     * All four callbacks stay null until the host sets them, and they are invoked with safe calls,
     * so unset ones are simply skipped.
     */
    private var onItemClickListener: ((JDCourseFlashSalePageData) -> Unit)? = null
    private var onBuyNowClickListener: ((JDCourseFlashSalePageData) -> Unit)? = null
    private var onMoreFlashSaleClickListener: ((JDCourseFlashSalePageData) -> Unit)? = null
    private var onRefreshDataListener: (() -> Unit)? = null

    init {
        initView()
        initListeners()
        initDataManager()
    }

    private fun initView() {

        binding.vpFlashSale.setAdapter(adapter)

        binding.vpFlashSale.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page changes drive the indicator, so swipes and programmatic currentItem changes
                // both move the highlighted bar.
                updateIndicator(position)
            }
        })
    }

    private fun initListeners() {
        adapter.setOnItemClickListener { item ->
            onItemClickListener?.invoke(item)
        }

        adapter.setOnBuyNowClickListener { item ->
            onBuyNowClickListener?.invoke(item)
            // A buy-now tap also asks the host to reload after its own callback has run.
            requestRefreshData()
        }

        adapter.setOnMoreFlashSaleClickListener { item ->
            onMoreFlashSaleClickListener?.invoke(item)
        }

        // Registered once per instance at construction; release is the only place that removes it.
        countdownManager.addListener(this)
    }

    private fun initDataManager() {
        // Updates pushed by the data manager render without forceRefresh, so the pager keeps its
        // current page.
        dataManager.addDataChangeListener { data ->
            updateViewWithData(data)
        }

        dataManager.addRefreshListener {
            requestRefreshData()
        }
    }

    fun setData(data: FlashSaleData?) {
        // Null data hides the module and leaves both managers holding whatever they had before.
        if (data == null) {
            visibility = View.GONE
            return
        }

        dataManager.setData(data)

        countdownManager.setData(data.getItems())
        
        // forceRefresh here resets the pager to page 0 for newly supplied data.
        updateViewWithData(data, true)
    }

    private fun updateViewWithData(data: FlashSaleData?, forceRefresh: Boolean = false) {
        // Data that reports it should not show hides the module; the adapter keeps its previous
        // items.
        if (data == null || !data.shouldShow()) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE

        updateIndicatorVisibility(data)

        adapter.setData(data.getItems(), forceRefresh)

        if (forceRefresh) {
            binding.vpFlashSale.currentItem = 0
        }
    }

    private fun updateIndicatorVisibility(data: FlashSaleData) {
        val indicatorCount = data.getIndicatorCount()
        binding.indicatorFlashSale.visibility=if (indicatorCount > 1) View.VISIBLE else View.GONE

        val layoutParams = binding.indicatorContainer.layoutParams
        val itemWidth = 24.dp2px()
        // The container is capped at five 24dp slots, e.g. 3 indicators give 72dp and 8 give
        // 120dp; this is the visible window the indicator scrolls inside when it has more bars.
        layoutParams.width = if (indicatorCount > 5) {
            itemWidth * 5
        } else {
            itemWidth * indicatorCount
        }

        // With a count of 0 the indicator is not told, so it keeps its previous bar count.
        if (indicatorCount > 0) {
            binding.indicatorFlashSale.setTotalCount(indicatorCount)
        }
    }

    private fun updateIndicator(position: Int) {
        // Page callbacks that arrive while the adapter has no items are ignored.
        if (adapter.items.isEmpty()) return
        binding.indicatorFlashSale.setCurrentPosition(position)
    }

    private fun requestRefreshData() {
        onRefreshDataListener?.invoke()
    }

    /**
     * Public entry to the same host callback used by internal refresh requests.
     */
    fun refreshData() {
        requestRefreshData()
    }

    fun setOnItemClickListener(listener: (JDCourseFlashSalePageData) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnBuyNowClickListener(listener: (JDCourseFlashSalePageData) -> Unit) {
        onBuyNowClickListener = listener
    }

    fun setOnMoreFlashSaleClickListener(listener: (JDCourseFlashSalePageData) -> Unit) {
        onMoreFlashSaleClickListener = listener
    }

    fun setOnRefreshDataListener(listener: () -> Unit) {
        onRefreshDataListener = listener
    }

    fun release() {
        // Unregistering matters because the countdown manager is shared and would otherwise keep
        // calling this view.
        dataManager.release()
        countdownManager.removeListener(this)
    }

    override fun onCountdownUpdated(items: List<JDCourseFlashSalePageData>) {
        // Each countdown tick is handed straight to the adapter to redraw the remaining times.
        adapter.updateCountdownData(items)
    }

    /**
     * 检测模块是否可见（真实可见性检测）
     * 1. 检查visibility是否为VISIBLE
     * 2. 检查attachedToWindow是否为true
     * 3. 检查屏幕可见性（getGlobalVisibleRect）
     */
    private fun isModuleVisible(): Boolean {
        // getGlobalVisibleRect returns false when the view is entirely clipped, for example
        // scrolled out of a parent; any exception counts as not visible.
        return try {
            visibility == View.VISIBLE && 
                    isAttachedToWindow && 
                    getGlobalVisibleRect(Rect())
        } catch (e: Exception) {
            LogUtils.e("秒杀模块===", "检测可见性异常", e)
            false
        }
    }

    override fun onCountdownExpired() {
        try {
            // An expiry while the module is not visible is not recorded; such items are caught
            // later by checkExpiredItemsWhenVisible when the module becomes visible again.
            if (isModuleVisible()) {
                // 模块可见，发生变化一次性触发刷新
                LogUtils.d("秒杀模块===", "倒计时结束，模块可见，触发刷新")
                onRefreshDataListener?.invoke()
                // 刷新后滚动到第一个item（仅在Attached状态下）
                if (isAttachedToWindow) {
                    // This reset runs as soon as the listener returns and does not wait for the
                    // reloaded data to arrive.
                    binding.vpFlashSale.currentItem = 0
                }
            } else {
                // 模块不可见，不触发刷新
                LogUtils.d("秒杀模块===", "倒计时结束，模块不可见，不触发刷新")
            }
        } catch (e: Exception) {
            LogUtils.e("秒杀模块===", "倒计时结束处理异常", e)
        }
    }

    /**
     * 当模块变为可见时，检测是否有过期的item需要刷新
     */
    private fun checkExpiredItemsWhenVisible() {
        try {
            // Only runs the expiry check while the view can actually be seen, so hidden modules
            // never request a reload.
            if (!isModuleVisible()) return
            
            val currentItems = countdownManager.getCurrentData()
            if (currentItems.isEmpty()) return
            
            // 检测是否有过期的item（time_diff_by_status <= 0）
            val hasExpiredItems = currentItems.any { item ->
                val timeDiff = item.time_diff_by_status ?: 0L
                timeDiff <= 0L
            }
            
            if (hasExpiredItems) {
                LogUtils.d("秒杀模块===", "模块变为可见，检测到过期item，触发刷新")
                onRefreshDataListener?.invoke()
            }
        } catch (e: Exception) {
            LogUtils.e("秒杀模块===", "检测过期item异常", e)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.d("秒杀模块===", "onAttachedToWindow")
        
        // 检查当前可见性状态，如果从不可见变为可见，检测过期item
        // 使用post确保View已经完全attach到Window，避免在Detached状态下调用
        if (isAttachedToWindow) {
            post {
                // 再次检查，确保View仍然attach
                if (isAttachedToWindow) {
                    try {
                        // Comparing the stored flag with a fresh check fires the expiry check only
                        // on a transition from not visible to visible. Detach and window hiding
                        // clear the flag, so each re-attach can count as such a transition.
                        val wasVisible = isModuleVisible
                        isModuleVisible = isModuleVisible()
                        if (!wasVisible && isModuleVisible) {
                            checkExpiredItemsWhenVisible()
                        }
                    } catch (e: Exception) {
                        LogUtils.e("秒杀模块===", "onAttachedToWindow post异常", e)
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.d("秒杀模块===", "onDetachedFromWindow")
        // Detach后立即更新可见性状态为false，避免后续检测
        isModuleVisible = false
    }
    
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            // 窗口变为可见，检查模块可见性变化
            // 使用post确保View已经完全attach到Window，避免在Detached状态下调用
            if (isAttachedToWindow) {
                post {
                    // 再次检查，确保View仍然attach
                    if (isAttachedToWindow) {
                        try {
                            // Same transition logic as in onAttachedToWindow; these two posted
                            // blocks are the only places the flag can become true.
                            val wasVisible = isModuleVisible
                            isModuleVisible = isModuleVisible()
                            if (!wasVisible && isModuleVisible) {
                                checkExpiredItemsWhenVisible()
                            }
                        } catch (e: Exception) {
                            LogUtils.e("秒杀模块===", "onWindowVisibilityChanged post异常", e)
                        }
                    }
                }
            }
        } else {
            // 窗口不可见
            isModuleVisible = false
        }
    }
}
