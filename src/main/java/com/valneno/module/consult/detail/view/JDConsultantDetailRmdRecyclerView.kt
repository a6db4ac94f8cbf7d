/*
 * A horizontal strip of recommended items in which the item whose id equals currentId shows an
 * arrow. setData hides the strip for a null or empty list. Otherwise it installs a new layout
 * manager and a new Adapter, then scrolls to the current item once the view has run the posted
 * block. Clicking a different row passes its id to the caller's callback, moves the adapter's own
 * currentId to that row and rebinds every row. The selection lives only in the adapter, so the
 * next setData call replaces it.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.consult.recommend.main.model.RecommendVos
import com.valneno.smileback.R
import com.valneno.smileback.common.view.JDLinearLayoutManager
import com.valneno.smileback.databinding.ConsultItemConsultantDetailRmdListBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.BaseQuickViewBindingAdapter
import com.open.qskit.extension.BaseQuickViewBindingHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick

/**
 * 咨询师详情页 -> 推荐列表
 */
class JDConsultantDetailRmdRecyclerView(
    context: Context,
    attributeSet: AttributeSet? = null
) : RecyclerView(context, attributeSet) {

    /**
     * Each call builds a fresh adapter, so a selection made by clicking is dropped in favour of
     * the currentId passed here.
     */
    fun setData(data: List<RecommendVos>?, currentId: String? = null, onChangeOther: ((String) -> Unit)? = null) {
        if (data.isNullOrEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        layoutManager = JDLinearLayoutManager.horizontalInstance(context)
        val adapter = Adapter(data).apply {
            this.currentId = currentId
            this.onOtherItemClick = {
                onChangeOther?.invoke(it)
            }
        }
        setAdapter(adapter)
        // The scroll runs in a posted block, after the new adapter and layout manager are in
        // place; if no item's id equals currentId, nothing is scrolled.
        post {
            val vos = data.find { it.id == currentId }
            if (vos != null) {
                val index = data.indexOf(vos)
                scrollToPosition(index)
            }
        }
    }

    class Adapter(data: List<RecommendVos>) : BaseQuickViewBindingAdapter<RecommendVos, ConsultItemConsultantDetailRmdListBinding>(data) {
        var currentId: String? = null
        var onOtherItemClick: ((String) -> Unit)? = null

        override fun onBindViewHolder(
            holder: BaseQuickViewBindingHolder<ConsultItemConsultantDetailRmdListBinding>,
            binding: ConsultItemConsultantDetailRmdListBinding,
            item: RecommendVos,
            position: Int
        ) {
            (holder.binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Example with 3 items: position 0 gets 20dp start and 6dp end, position 1 gets
                // 6dp on both sides, and position 2 gets 6dp start and 20dp end; a single item
                // gets 20dp on both sides.
                marginStart = if (position == 0) dp2px(20) else dp2px(6)
                marginEnd = if (position == items.size - 1) dp2px(20) else dp2px(6)
            }
            holder.binding.tvConsultDetailRmdName.text = item.name
            holder.binding.ivConsultDetailRmdAvatar.loadImage(JDNetwork.getImageURL(item.thumbUrl), placeholder = R.drawable.default_avatar)
            // INVISIBLE rather than GONE keeps the arrow's space, so selected and unselected rows
            // have the same size.
            holder.binding.ivConsultDetailRmdArrow.visibility = if (item.id != this@Adapter.currentId) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            holder.binding.root.onClick {
                if (this@Adapter.currentId != item.id) {
                    // The callback fires before currentId changes, and a null id is reported as an
                    // empty string; notifyDataSetChanged then rebinds all rows so the old arrow
                    // hides.
                    this@Adapter.onOtherItemClick?.invoke(item.id ?: "")
                    this@Adapter.currentId = item.id
                    notifyDataSetChanged()
                }
            }
        }
    }
}
