/*
 * Renders flash-sale course cards in a single-type RecyclerView adapter. Click handlers are
 * attached once per holder in onCreateViewHolder and look up the row's item when the click
 * happens. onBindViewHolder fills the image, title and prices, then lets the status code choose
 * which labels and buttons show and sets the countdown. Countdown ticks go through
 * updateCountdownData, which copies only time_diff_by_status into the held items and re-runs
 * updateCountdown on attached child views instead of rebinding whole rows. Callers register the
 * three callbacks through the setters; while a callback is null, its click does nothing.
 */
package com.valneno.module.course.main.adapter

import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valneno.module.course.flash.model.JDCourseFlashSalePageData
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdCourseMainItemFlashCourseBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick

class JDCourseUniFlashSaleAdapter : BaseSingleTypeAdapter<JDCourseFlashSalePageData, JdCourseMainItemFlashCourseBinding>() {
    
    private var onItemClickListener: ((JDCourseFlashSalePageData) -> Unit)? = null
    private var onBuyNowClickListener: ((JDCourseFlashSalePageData) -> Unit)? = null
    private var onMoreFlashSaleClickListener: ((JDCourseFlashSalePageData) -> Unit)? = null
    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdCourseMainItemFlashCourseBinding) {
        // 设置点击事件
        binding.root.onClick {
            // The position is read when the click happens, not captured at creation, because the
            // holder is reused for other rows; while it is NO_POSITION the click is dropped.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val beanModel = items[position]
                onItemClickListener?.invoke(beanModel)

            }
        }

        // 立即抢购按钮点击
        binding.btFlashStart.onClick {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val beanModel = items[position]
                onBuyNowClickListener?.invoke(beanModel)
            }
        }

        // 更多限时抢购
        binding.textFlashMore.onClick {

            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val beanModel = items[position]
                onMoreFlashSaleClickListener?.invoke(beanModel)
            }
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdCourseMainItemFlashCourseBinding,
        data: JDCourseFlashSalePageData,
        position: Int
    ) {
        // 绑定商品图片
        binding.imgFlashPic.loadImage(data.index_image_url ?: "")

        // 绑定商品标题
        binding.textFlashTitle.text = data.course_name ?: ""

        // 绑定价格
        binding.priceView.text = "¥${FormatUtil.formatPrice(data.price ?: 0)}"

        // 处理划线价：需要显示时显示划线价
        if (data.show_mark_price == true) {
            // max_price is the struck-through original price shown beside the sale price.
            binding.originPriceView.text = "¥${FormatUtil.formatPrice(data.max_price ?: 0)}"
            // 删除线
            binding.originPriceView.paintFlags = binding.originPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.originPriceView.visibility = View.VISIBLE
        } else {
            // A null show_mark_price takes this branch, the same as false.
            binding.originPriceView.visibility = View.GONE
        }

        // 更新按钮状态
        updateButtonState(binding, data)

        // 处理倒计时显示和更新
        updateCountdown(binding, data)
    }

    /**
     * 根据状态更新按钮显示
     */
    private fun updateButtonState(binding: JdCourseMainItemFlashCourseBinding, data: JDCourseFlashSalePageData) {
        // Every branch sets the visibility of all six status views and of the root, so a recycled
        // holder keeps none of these visibilities from the row it showed before.
        when (data.status) {
            1 -> {
                // 正在进行
                binding.textFlashOpenStatus.text = "距离结束"
                binding.textFlashOpenStatus.visibility = View.VISIBLE
                binding.textFlashFinish.visibility = View.GONE

                binding.btFlashStart.text = "立即抢购"
                binding.btFlashStart.isEnabled = true
                binding.btFlashStart.visibility = View.VISIBLE
                binding.btFlashFinish.visibility = View.GONE

                // 显示剩余量
                binding.textFlashLimit.visibility = View.VISIBLE
                // The same stock_count field is labelled as remaining stock here and in status 3,
                // and as the limited quantity in status 2.
                binding.textFlashLimit.text = "剩余${data.stock_count}件"
                // The root is made visible again because the else branch may have hidden this
                // recycled holder's root on an earlier bind.
                binding.root.visibility = View.VISIBLE
            }
            2 -> {
                // 即将开始
                binding.textFlashOpenStatus.text = "距离开始"
                binding.textFlashOpenStatus.visibility = View.VISIBLE
                binding.textFlashFinish.visibility = View.GONE

                binding.btFlashStart.visibility = View.GONE
                binding.btFlashFinish.visibility = View.GONE

                // 显示限量
                binding.textFlashLimit.visibility = View.VISIBLE
                binding.textFlashLimit.text = "限量${data.stock_count}件"
                binding.root.visibility = View.VISIBLE
            }
            3 -> {
                // 已抢光
                binding.textFlashOpenStatus.visibility = View.GONE
                binding.textFlashFinish.visibility = View.VISIBLE

                binding.btFlashFinish.text = "已抢光"
                binding.btFlashFinish.visibility = View.VISIBLE
                binding.btFlashStart.visibility = View.GONE

                // 显示剩余量
                binding.textFlashLimit.visibility = View.VISIBLE
                binding.textFlashLimit.text = "剩余${data.stock_count}件"
                binding.root.visibility = View.VISIBLE
            }
            else -> {
                // 隐藏条目
                binding.textFlashOpenStatus.visibility = View.GONE
                binding.textFlashFinish.visibility = View.GONE
                binding.btFlashFinish.visibility = View.GONE
                binding.btFlashStart.visibility = View.GONE
                // 隐藏剩余量
                binding.textFlashLimit.visibility = View.GONE
                // A row with an unknown status stays in the adapter at its position, but its root
                // view is GONE.
                binding.root.visibility = View.GONE
            }
        }
    }
    
    /**
     * 更新倒计时显示
     */
    private fun updateCountdown(binding: JdCourseMainItemFlashCourseBinding, data: JDCourseFlashSalePageData) {
        
        val time = data.time_diff_by_status
        // A null time difference becomes 0, so it hides the timer just as 0 or a negative value
        // does.
        val l :Long = time ?: 0
        if (l > 0) {
            //有剩余时间时显示倒计时
            binding.timeFlash.visibility = View.VISIBLE
            binding.timeFlash.setTime(l)
        }else{
            //无剩余时间时隐藏
            binding.timeFlash.visibility = View.GONE
            binding.timeFlash.setTime(0)

        }
    }
    
    /**
     * 刷新所有可见项的倒计时
     */
    fun updateCountdownData(items: List<JDCourseFlashSalePageData>) {
        // The update is matched by index, so a list of a different length is ignored outright; for
        // example, 4 incoming items against 5 held change nothing.
        if (items.size != this.items.size) return
        
        for (i in items.indices) {
            if (i < this.items.size) {
                // Only the countdown field is copied, onto the held item objects in place; all
                // other fields keep their bound values.
                this.items[i].time_diff_by_status = items[i].time_diff_by_status
            }
        }
        // 只更新可见项
        updateVisibleViewHolders()
    }

    /**
     * 设置商品点击事件
     */
    fun setOnItemClickListener(listener: ((JDCourseFlashSalePageData) -> Unit)?) {
        this.onItemClickListener = listener
    }

    /**
     * 设置立即抢购点击事件
     */
    fun setOnBuyNowClickListener(listener: ((JDCourseFlashSalePageData) -> Unit)?) {
        this.onBuyNowClickListener = listener
    }

    /**
     * 设置更多限时抢购点击事件
     */
    fun setOnMoreFlashSaleClickListener(listener: ((JDCourseFlashSalePageData) -> Unit)?) {
        this.onMoreFlashSaleClickListener = listener
    }

    /**
     * With forceRefresh, notifyDataSetChanged runs after submitList so that every row is rebound;
     * without it, rebinding is left to submitList.
     */
    fun setData(data: List<JDCourseFlashSalePageData>, forceRefresh: Boolean = false) {
        if (forceRefresh) {
            super.submitList(data)
            notifyDataSetChanged()
        } else {
            super.submitList(data)
        }
    }
    
    /**
     * 只更新可见的ViewHolder
     */
    private fun updateVisibleViewHolders() {
        // Holds the number of attached child views of the adapter's recyclerView; only these rows
        // get a countdown update.
        val layoutManager = recyclerView.getChildCount()
        if (layoutManager == 0) return
        
        for (i in 0 until layoutManager) {
            val child = recyclerView.getChildAt(i) ?: continue
            val holder = recyclerView.getChildViewHolder(child)
            // Children whose holder is not a BindingViewHolder are skipped.
            if (holder is BindingViewHolder) {
                val position = holder.bindingAdapterPosition
                // The position is also checked against items.size, so a holder still pointing past
                // the current list is skipped.
                if (position != RecyclerView.NO_POSITION && position < items.size) {
                    val data = items[position]
                    // Holders whose binding is of another type are skipped.
                    val binding = holder.binding as? JdCourseMainItemFlashCourseBinding
                    if (binding != null) {
                        // Only the countdown is refreshed; prices, labels and buttons keep what
                        // onBindViewHolder set.
                        updateCountdown(binding, data)
                    }
                }
            }
        }
    }
}
