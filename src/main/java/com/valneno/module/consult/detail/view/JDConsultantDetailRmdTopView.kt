/*
 * Shows recommended items five at a time in rvRmd, and the imgChange button steps to the next
 * page, wrapping back to page 1 after the last. setData stores the list, the callback and
 * currentId, picks the page that holds currentId and calls showNewPageData. showNewPageData slices
 * the stored list and either submits the slice to the existing adapter or creates the adapter on
 * first use. The adapter highlights its currentId item with an arrow and a gradient background. A
 * click on another item reports the whole item and rebinds the page.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.consult.recommend.main.model.RecommendVos
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultItemConsutantDetailRmdTopBinding
import com.valneno.smileback.databinding.ConsultViewConsultantDetailRmdTopBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.BaseQuickViewBindingAdapter
import com.open.qskit.extension.BaseQuickViewBindingHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinConstraintLayout
import kotlin.math.min

/**
 * 咨询师详情页 -> 顶部推荐列表
 */
class JDConsultantDetailRmdTopView(
    context: Context,
    attributeSet: AttributeSet? = null
) : QSSkinConstraintLayout(context, attributeSet) {

    /**
     * Called with the clicked button before the page advances.
     */
    var onReplaceGroup: ((v: View) -> Unit)? = null
    private val binding = ConsultViewConsultantDetailRmdTopBinding.inflate(LayoutInflater.from(context), this)

    private var data: List<RecommendVos>? = null
    private var onChangeOther: ((currentItem: RecommendVos) -> Unit)? = null
    /**
     * The adapter keeps its own copy, updated on clicks; this field is only refreshed by setData,
     * so the two can differ after a click.
     */
    private var currentId: String? = null

    init {
        binding.imgChange.onClick {
            onReplaceGroup?.invoke(it)
            // Example: with 12 items on page 3, page 4 would start at index 15, which is at least
            // 12, so showNewPageData falls back to page 1.
            showNewPageData(currentPage + 1)
        }
    }

    /**
     * 展示第几页数据 从 1 开始
     */
    private var currentPage = 0

    fun setData(data: List<RecommendVos>?, currentId: String? = null, onChangeOther: ((currentItem: RecommendVos) -> Unit)? = null) {
        this.data = data
        this.onChangeOther = onChangeOther
        this.currentId = currentId
        // An empty list hides the view but is still stored, so a later page change finds nothing
        // to show.
        if (data.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            // Lists shorter than five items get 3dp of horizontal padding inside the list.
            if (data.size < 5) {
                binding.rvRmd.setPadding(dp2px(3), 0, dp2px(3), 0)
            } else {
                binding.rvRmd.setPadding(0, 0, 0, 0)
            }
            val vos = data.find { it.id == currentId }
            if (vos != null) {
                // 这里默认第一个的 index 是 0
                val index = data.indexOf(vos)
                // Example: index 7 gives 7 / 5 + 1 = 2, the page holding items 5 to 9. If
                // currentId is not found, the previous currentPage is kept.
                currentPage = index / 5 + 1
            }

            visibility = View.VISIBLE
            (binding.rvRmd.adapter as? Adapter)?.let {
                it.currentId = currentId
                it.notifyDataSetChanged()
            }
            // On a first call with no match, currentPage is still 0; page 0 maps to start index
            // -5, which falls back to page 1.
            showNewPageData(currentPage)
        }
        // The change button appears only when there are more than five items, that is, more than
        // one page.
        binding.imgChange.visibility = if (data.isNullOrEmpty() || data.size <= 5) View.GONE else View.VISIBLE
    }

    private fun showNewPageData(page: Int) {
        // 这里默认每页展示 5 个数据
        val data = data ?: return
        var showPage = page
        var startIndex = (showPage - 1) * 5
        if (startIndex < 0 || startIndex >= data.size) {
            startIndex = 0
            showPage = 1
        }
        // The last page is clamped: for 12 items, page 3 covers indices 10 up to 12, which is two
        // items.
        val endIndex = min(startIndex + 5, data.size)
        val newList = data.subList(startIndex, endIndex).toMutableList()
        if (binding.rvRmd.adapter is Adapter) {
            (binding.rvRmd.adapter as Adapter).submitList(newList)
        } else {
            binding.rvRmd.adapter = Adapter(newList).apply {
                this.currentId = this@JDConsultantDetailRmdTopView.currentId
                // The lambda reads the view's onChangeOther field when it runs, so a reused
                // adapter still calls the callback set by the latest setData.
                onOtherItemClick = {
                    onChangeOther?.invoke(it)
                }
            }
        }
        // The page actually shown is stored, so a wrap resets the counter to 1.
        currentPage = showPage
    }

    class Adapter(data: List<RecommendVos>) : BaseQuickViewBindingAdapter<RecommendVos, ConsultItemConsutantDetailRmdTopBinding>(data) {
        var currentId: String? = null
        var onOtherItemClick: ((RecommendVos) -> Unit)? = null

        override fun onBindViewHolder(
            holder: BaseQuickViewBindingHolder<ConsultItemConsutantDetailRmdTopBinding>,
            binding: ConsultItemConsutantDetailRmdTopBinding,
            item: RecommendVos,
            position: Int
        ) {
            holder.binding.tvConsultDetailRmdName.text = item.name
            holder.binding.ivConsultDetailRmdAvatar.loadImage(JDNetwork.getImageURL(item.thumbUrl), placeholder = R.drawable.default_avatar)
            // Unselected items get a hidden arrow and one pair of gradient colour specs, and the
            // selected item gets a visible arrow and another pair.
            if (item.id != currentId) {
                holder.binding.ivConsultDetailRmdArrow.visibility = View.INVISIBLE
                holder.binding.layoutConsultDetailRmdAvatarBg.setSkinBackgroundGradient(
                    "#14000000_#14000000",
                    "#14FFFFFF_#14FFFFFF",
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            } else {
                holder.binding.ivConsultDetailRmdArrow.visibility = View.VISIBLE
                holder.binding.layoutConsultDetailRmdAvatarBg.setSkinBackgroundGradient(
                    "#809DB5DF_#F0D6D8",
                    "#809DB5DF_#F0D6D8",
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            }
            holder.binding.root.onClick {
                if (this@Adapter.currentId != item.id) {
                    // The full item goes to the callback, and then only the rows of the current
                    // page are rebound.
                    this@Adapter.onOtherItemClick?.invoke(item)
                    this@Adapter.currentId = item.id
                    notifyDataSetChanged()
                }
            }
        }
    }
}
