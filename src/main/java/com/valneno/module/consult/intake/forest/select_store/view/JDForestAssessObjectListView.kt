/*
 * Shows a list of targets, lets the user pick one enabled row, and confirms that choice through a
 * next button. setData builds a new adapter from the data and seeds its selection. A tap on an
 * enabled row makes it the one selected item, redraws every row, and refreshes the button's
 * enabled state and colors. The adapter's selectedItem is the single shared state, read by the
 * button handler, getSelectObject and the row rendering.
 */
package com.valneno.module.consult.intake.forest.select_store.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestObjectListData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemForestAssessObjectListBinding
import com.valneno.smileback.databinding.ViewForestAssessObjectListBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.skin

class JDForestAssessObjectListView(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {
    /**
     * Called only when a target is selected, with the tapped button view and that target.
     */
    var onNextClick: ((View, JDForestObjectListData.Target) -> Unit)? = null
    var trackHelper: JDConsultTrackHelper? = null

    private val binding =
        ViewForestAssessObjectListBinding.inflate(LayoutInflater.from(context), this)
    private var listAdapter: Adapter? = null

    init {
        orientation = VERTICAL
        // If nothing is selected, the tap does nothing, even when the button was enabled through
        // setNextBtnEnable.
        binding.tvNext.onClick {
            listAdapter?.selectedItem?.also { v ->
                onNextClick?.invoke(it, v)
            }
        }
    }

    /**
     * setBtnStatus overwrites this value after every setData and every row selection.
     */
    fun setNextBtnEnable(enable: Boolean) {
        binding.tvNext.isEnabled = enable
    }

    /**
     * 根据列表的状态设置按钮状态
     * */
    private fun setBtnStatus() {
        // The button is enabled exactly when the adapter holds a selection; before the first
        // setData, listAdapter is null, so it stays disabled.
        val enable = listAdapter?.selectedItem != null
        setNextBtnEnable(enable)
        if (enable) {
            // A fixed light-theme resource is applied directly, and the skin block maps the same
            // properties to theme attributes for QMUI skin switching.
            binding.tvNext.setBackgroundResource(R.color.jd_skin_consult_btn_enable_bg_light)
            binding.tvNext.setTextColor(ContextCompat.getColor(context,R.color.jd_skin_consult_btn_enable_text_light))
            binding.tvNext.skin {
                background(R.attr.jd_skin_consult_btn_enable_bg)
                textColor(R.attr.jd_skin_consult_btn_enable_text)
            }
        } else {
            binding.tvNext.setBackgroundResource(R.color.jd_skin_consult_btn_disable_bg_light)
            binding.tvNext.setTextColor(ContextCompat.getColor(context,R.color.jd_skin_consult_btn_disable_text_light))
            binding.tvNext.skin {
                background(R.attr.jd_skin_consult_btn_disable_bg)
                textColor(R.attr.jd_skin_consult_btn_disable_text)
            }
        }
    }

    fun getSelectObject(): JDForestObjectListData.Target? {
        return listAdapter?.selectedItem
    }

    /**
     * Each call replaces the adapter, so any selection from an earlier call is dropped; null data
     * gives an empty list with no selection.
     */
    fun setData(data: JDForestObjectListData?) {
        val recyclerView = binding.recyclerView
        val adapter =
            Adapter(data?.targetList)
                .also {
                    listAdapter = it
                    // Seeds the highlight and the button state from the data's own preselected
                    // target.
                    it.selectedItem = data?.getSelectItem()
                    // False when the data already reports a selection; it only controls the toast
                    // for disabled rows, since enabled rows can still be reselected.
                    it.supportChangeSelected = data?.hasSelect() != true
                }
        adapter.setOnItemClickListener { _, view, position ->
            val t = adapter.getItem(position)
            // getItem gives null for a position outside the list, so such taps are ignored.
            t?.also { item ->
                if (item.enable) {
                    adapter.selectedItem = item
                    // A full refresh is needed because both the old and the new selected rows must
                    // redraw.
                    adapter.notifyDataSetChanged()
                    //  根据状态设置按钮
                    setBtnStatus()
                    trackHelper?.trackButtonClick("点选对象")
                    trackHelper?.trackSelfActionClick(
                        view,
                        adapter.selectedItem?.title,
                        null,
                        "click_target_item"
                    )
                } else if (!adapter.supportChangeSelected) {
                    QSToastUtil.show("对象类型已确认，暂不支持修改")
                }
            }
        }
        recyclerView.adapter = adapter
        // Applies the button state for the seeded selection before any tap.
        setBtnStatus()
    }

    private class Adapter(data: List<JDForestObjectListData.Target>?) :
        BaseQuickAdapter<JDForestObjectListData.Target, BaseViewHolder>(
            R.layout.item_forest_assess_object_list, data
        ) {

        /**
         * convert finds the highlighted row by equals against this value, so only rows equal to it
         * draw as selected.
         */
        var selectedItem: JDForestObjectListData.Target? = null

        // 是否支持已选是否可改变
        var supportChangeSelected = true

        /**
         * A null item falls into the disabled branch and shows an empty title with no
         * descriptions.
         */
        override fun convert(helper: BaseViewHolder, item: JDForestObjectListData.Target?) {
            val binding = helper.itemView.findOrCreateBinding<ItemForestAssessObjectListBinding>()
            // 条目是可用状态
            if (item?.enable == true) {
                binding.ivStatus.setImageResource(R.drawable.selector_forest_assess_list_light)
                binding.ivStatus.skin {
                    src(R.attr.jd_skin_forest_assess_list_item_selector)
                }
                binding.tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.jd_skin_consult_center_text1_light))
                binding.tvTitle.skin {
                    textColor(R.attr.jd_skin_consult_center_text1)
                }
                //条目可用状态，判断选中状态
                if (selectedItem == item) {
                    //条目已经选中
                    binding.ivStatus.isSelected = true
                    //设置背景
                    binding.root.setBackgroundResource(R.drawable.bg_forest_assess_list_item_enable_light)
                    binding.root.skin {
                        background(R.attr.jd_skin_forest_assess_list_item_bg_enable)
                    }
                } else {
                    binding.ivStatus.isSelected = false
                    //设置背景
                    binding.root.setBackgroundResource(R.drawable.bg_forest_assess_list_item_normal_light)
                    binding.root.skin {
                        background(R.attr.jd_skin_forest_assess_list_item_bg_normal)
                    }
                }
            } else {
                binding.ivStatus.isSelected = false
                binding.ivStatus.setImageResource(R.drawable.forest_assess_list_selector_disable_light)
                binding.ivStatus.skin {
                    src(R.attr.jd_skin_forest_assess_list_item_selector_disable)
                }
                //设置不可用条目背景
                binding.root.setBackgroundResource(R.drawable.bg_forest_assess_list_item_disable_light)
                binding.root.skin {
                    background(R.attr.jd_skin_forest_assess_list_item_bg_disable)
                }
                //设置不可用条目文字颜色
                binding.tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.jd_skin_consult_center_text12_light))
                binding.tvTitle.skin {
                    textColor(R.attr.jd_skin_consult_center_text12)
                }
            }
            binding.tvTitle.text = item?.title
            // Rows are recycled, so description views from an earlier bind must be cleared before
            // adding new ones.
            binding.descs.removeAllViews()

            // For example, three descriptions give hasMore = true and top margins of 0, 4dp and
            // 4dp; a single description gives hasMore = false.
            val hasMore = (item?.describe?.size ?: 0) > 1
            item?.describe?.forEachIndexed { index, desc ->
                val view = JDForestAssessObjectItemDesc(mContext)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.topMargin = if (index > 0) {
                    4.dp2px()
                } else {
                    0
                }
                // item is non-null inside this loop, because describe was reached through item?.
                view.setText(desc, hasMore, item.enable)
                binding.descs.addView(view, params)
            }
        }
    }
}
