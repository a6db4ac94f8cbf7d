/*
 * Renders promotion-sale course cards in a RecyclerView and reports clicks on the card, the buy
 * button and the "more" text to caller-set listeners. setData stores the two header image URLs
 * shared by all cards and submits the course list. Each bind then draws prices, a status-dependent
 * button and label layout, and a countdown. Later countdown ticks go through updateCountdownData,
 * which copies only time_diff_by_status into the existing items and redraws the countdown of the
 * attached holders without a full rebind.
 */
package com.valneno.module.course.main.adapter

import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.course.main.model.JDCoursePromotionCourseData
import com.valneno.module.course.main.model.JDCoursePromotionData
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdCourseUniItemPromotionItemViewBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick

class JDCourseUniPromotionSaleAdapter :
    BaseSingleTypeAdapter<JDCoursePromotionCourseData, JdCourseUniItemPromotionItemViewBinding>() {

    /**
     * Each listener is optional; while it is null the matching click is ignored.
     */
    private var onItemClickListener: ((JDCoursePromotionCourseData) -> Unit)? = null
    private var onBuyNowClickListener: ((JDCoursePromotionCourseData) -> Unit)? = null
    private var onMorePromotionSaleClickListener: ((JDCoursePromotionCourseData) -> Unit)? = null

    // 保存接口返回的图片URL
    private var nameImg: String = ""
    /**
     * These URLs are shared by every card rather than read per item, so setData assigns them
     * before submitting the list that triggers binding.
     */
    private var backImg: String = ""

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdCourseUniItemPromotionItemViewBinding
    ) {
        // 卡片点击事件
        binding.root.onClick {
            // The position is read at click time rather than captured at creation because the
            // holder is recycled for other items; NO_POSITION means the holder is not bound to a
            // current item, so the click is dropped.
            val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?: return@onClick
            onItemClickListener?.invoke(items[position])
        }

        // 立即抢购按钮点击事件
        binding.btPromotionStart.onClick {
            val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?: return@onClick
            onBuyNowClickListener?.invoke(items[position])
        }

        // 全部特价按钮点击事件
        binding.textPromotionMore.onClick {
            val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?: return@onClick
            onMorePromotionSaleClickListener?.invoke(items[position])
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdCourseUniItemPromotionItemViewBinding,
        data: JDCoursePromotionCourseData,
        position: Int
    ) {
        // 使用接口返回的图片URL
        binding.imgPromotionBg.loadImage(backImg)
        binding.imgTopPromotion.loadImage(nameImg)

        // 使用接口返回的课程数据
        binding.imgPromotionPic.loadImage(data.index_image_url ?: "")
        binding.textPromotionTitle.text = data.course_name ?: ""
        // A null price is formatted as 0.
        binding.priceView.text = "¥${FormatUtil.formatPrice(data.price ?: 0)}"

        // 原价显示逻辑：如果最大价格大于0，则显示
        val maxPrice = data.max_price
        // The original price shows only for a positive max_price; null, 0 or a negative value
        // hides it.
        if (maxPrice != null && maxPrice > 0) {
            binding.originPriceView.text = "原价¥${FormatUtil.formatPrice(maxPrice)}"
            binding.originPriceView.visibility = android.view.View.VISIBLE
        } else {
            binding.originPriceView.visibility = android.view.View.GONE
        }

        // 根据 status 字段控制按钮状态
        updateButtonState(binding, data)

        // 处理倒计时显示
        updateCountdown(binding, data)
    }

    private fun updateButtonState(
        binding: JdCourseUniItemPromotionItemViewBinding,
        data: JDCoursePromotionCourseData
    ) {
        // Every branch sets the visibility of the views it uses, because recycled holders keep the
        // state of their previous item. Status 2 hides the buy button, so onBuyNowClickListener
        // cannot fire for it. Any status other than 1, 2 or 3 hides the whole card root, but the
        // card keeps its position in the list.
        when (data.status) {
            1 -> {
                // 进行中：显示结束倒计时，按钮可点击，显示"立即抢购"
                binding.textPromotionOpenStatus.text = "距离结束"
                binding.textPromotionOpenStatus.visibility = android.view.View.VISIBLE
                binding.textPromotionFinish.visibility = android.view.View.GONE
                binding.btPromotionStart.text = "立即抢购"
                binding.btPromotionStart.isEnabled = true
                binding.btPromotionStart.visibility = android.view.View.VISIBLE
                binding.btPromotionFinish.visibility = android.view.View.GONE
                binding.textPromotionLimit.visibility = android.view.View.VISIBLE
                binding.textPromotionLimit.text = "剩余${data.stock_count}件"
                binding.root.visibility = android.view.View.VISIBLE
            }
            2 -> {
                // 即将开始：显示开始倒计时，隐藏购买按钮
                binding.textPromotionOpenStatus.text = "距离开始"
                binding.textPromotionOpenStatus.visibility = android.view.View.VISIBLE
                binding.textPromotionFinish.visibility = android.view.View.GONE
                binding.btPromotionStart.visibility = android.view.View.GONE
                binding.btPromotionFinish.visibility = android.view.View.GONE
                binding.textPromotionLimit.visibility = android.view.View.VISIBLE
                binding.textPromotionLimit.text = "限量${data.stock_count}件"
                binding.root.visibility = android.view.View.VISIBLE
            }
            3 -> {
                // 已抢光：隐藏倒计时，显示"已抢光"
                binding.textPromotionOpenStatus.visibility = android.view.View.GONE
                binding.textPromotionFinish.visibility = android.view.View.VISIBLE
                binding.btPromotionFinish.text = "已抢光"
                binding.btPromotionFinish.visibility = android.view.View.VISIBLE
                binding.btPromotionStart.visibility = android.view.View.GONE
                binding.textPromotionLimit.visibility = android.view.View.VISIBLE
                binding.textPromotionLimit.text = "剩余${data.stock_count}件"
                binding.root.visibility = android.view.View.VISIBLE
            }
            else -> {
                // 其他状态：默认隐藏
                binding.textPromotionOpenStatus.visibility = android.view.View.GONE
                binding.textPromotionFinish.visibility = android.view.View.GONE
                binding.btPromotionFinish.visibility = android.view.View.GONE
                binding.btPromotionStart.visibility = android.view.View.GONE
                binding.textPromotionLimit.visibility = android.view.View.GONE
                binding.root.visibility = android.view.View.GONE
            }
        }
    }

    private fun updateCountdown(
        binding: JdCourseUniItemPromotionItemViewBinding,
        data: JDCoursePromotionCourseData
    ) {
        // 使用更新后的倒计时时间
        val timeToStart = data.time_diff_by_status ?: 0
        // A null or non-positive diff falls to the else branch. For example, 0 hides the timer and
        // calls setTime(0), so a recycled timer does not keep showing the previous item's value.
        if (timeToStart > 0) {
            // 有剩余时间，显示倒计时
            binding.timePromotion.visibility = android.view.View.VISIBLE
            binding.timePromotion.setTime(timeToStart)
        } else {
            // 无剩余时间，隐藏倒计时
            binding.timePromotion.visibility = android.view.View.GONE
            // 停止倒计时
            binding.timePromotion.setTime(0)
        }
    }

    /**
     * 更新倒计时数据（不触发 DiffUtil，只更新现有数据并刷新可见的 ViewHolder）
     * @param items 更新后的数据列表（用于与现有数据匹配）
     */
    fun updateCountdownData(items: List<JDCoursePromotionCourseData>) {
        // 检查数据量是否匹配
        if (items.size != this.items.size) {
            // A size mismatch returns silently and leaves all countdowns stale. Items are matched
            // only by index, so the caller must pass the list in the same order as the current
            // one.
            return
        }
        
        // 更新现有数据对象的倒计时时间，保留所有其他字段
        items.forEachIndexed { index, updatedItem ->
            if (index < this.items.size) {
                // 只更新倒计时时间，保留现有数据对象的其他所有字段
                this.items[index].time_diff_by_status = updatedItem.time_diff_by_status
            }
        }
        
        // 就地更新当前可见的 ViewHolder（不重新绑定，不触发 DiffUtil）
        updateVisibleViewHolders()
    }
    
    /**
     * 就地更新当前可见的 ViewHolder 的倒计时
     * 不调用 notifyDataSetChanged，不触发 DiffUtil，只更新 UI
     */
    private fun updateVisibleViewHolders() {
        // 使用 RecyclerView 的 getChildCount 和 getChildViewHolder 来获取可见的 ViewHolder
        val childCount = recyclerView.childCount
        // Only attached children are visited. Items off screen need no work here because they pick
        // up the mutated value when they are bound.
        if (childCount == 0) {
            return
        }
        
        // 遍历所有可见的子视图，就地更新倒计时
        for (i in 0 until childCount) {
            val childView = recyclerView.getChildAt(i) ?: continue
            val viewHolder = recyclerView.getChildViewHolder(childView)
            
            // Holders of another type are skipped, and so is any binding of another type.
            if (viewHolder is BindingViewHolder) {
                val position = viewHolder.bindingAdapterPosition
                // The position is bounds-checked against items in case the list shrank before
                // layout caught up.
                if (position != RecyclerView.NO_POSITION && position < items.size) {
                    val item = items[position]
                    val binding = viewHolder.binding
                    if (binding is JdCourseUniItemPromotionItemViewBinding) {
                        // 直接就地更新倒计时，不调用 onBindViewHolder
                        updateCountdown(binding, item)
                    }
                }
            }
        }
    }

    fun setOnItemClickListener(listener: ((JDCoursePromotionCourseData) -> Unit)?) {
        this.onItemClickListener = listener
    }

    fun setOnBuyNowClickListener(listener: ((JDCoursePromotionCourseData) -> Unit)?) {
        this.onBuyNowClickListener = listener
    }

    fun setOnMorePromotionSaleClickListener(listener: ((JDCoursePromotionCourseData) -> Unit)?) {
        this.onMorePromotionSaleClickListener = listener
    }

    fun setData(data: JDCoursePromotionData, forceRefresh: Boolean = false) {
        // 保存接口返回的图片URL
        this.nameImg = data.name_img ?: ""
        this.backImg = data.back_img ?: ""
        
        // Forcing notifyDataSetChanged rebinds every card, even items the list diff treats as
        // unchanged. This matters when only nameImg or backImg changed, because those are not part
        // of any item.
        if (forceRefresh) {
            // 强制刷新：提交数据后调用 notifyDataSetChanged
            val newList = data.getItems()
            submitList(newList)
            notifyDataSetChanged()
        } else {
            // 正常更新：提交数据
            val newList = data.getItems()
            submitList(newList)
        }
    }
}
