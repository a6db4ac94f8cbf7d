/*
 * A vertical panel lets the user pick one store from a list and then go forward or back. setData
 * builds a new adapter from the stores, wires row taps and labels the forward button by whether a
 * time must still be chosen. Tapping a supported store makes it the adapter's selection, redraws
 * all rows, refreshes the forward button and sends two tracking events. The forward button hands
 * the selected store to onNextClick, and the back button calls onPreClick. Buttons and rows get
 * light resources first, then skin attributes.
 */
package com.valneno.module.consult.intake.forest.select_store.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestStoreListData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemForestAssessStoreListBinding
import com.valneno.smileback.databinding.ViewForestAssessStoreListBinding
import com.open.qskit.extension.findOrCreateBinding
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.kotlin.skin

class JDForestAssessStoreListView constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflating with this as parent attaches the layout's views straight to this LinearLayout.
     */
    private val binding = ViewForestAssessStoreListBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until setData runs, so the next click and setBtnStatus both see nothing selected.
     */
    private var listAdapter: Adapter? = null

    var trackHelper: JDConsultTrackHelper? = null

    var onNextClick: ((View, JDForestStoreListData.Store) -> Unit)? = null  //下一步

    var onPreClick: ((View) -> Unit)? = null  //上一步


    init {
        orientation = VERTICAL
        // If setData was never called or no supported store was tapped, the chain stops and
        // onNextClick is not called.
        binding.btnNext.onClick { v ->
            listAdapter?.selectedItem?.let { onNextClick?.invoke(v, it) }
        }

        binding.btnPre.onClick { v ->
            onPreClick?.invoke(v)
        }
    }

    fun setData(data: JDForestStoreListData?) {
        // Each call replaces the adapter, so any earlier selection is lost; null data or null
        // stores give an empty list.
        listAdapter = Adapter(data?.stores)
        listAdapter?.setOnItemClickListener { adapter, view, position ->
            val store =  listAdapter?.getItem(position)
            // Taps on unsupported stores do nothing: no selection change, no button refresh, no
            // tracking.
            if (store?.support == true) {
                listAdapter?.selectedItem = listAdapter?.getItem(position)
                // The whole list is refreshed because the previously selected row must lose its
                // highlight, and its position is not kept.
                listAdapter?.notifyDataSetChanged()
                setBtnStatus()

                //神策
                trackHelper?.let {
                    it.trackButtonClick("切换门店")
                }

                //神策
                trackHelper?.let {
                    // The name is read after the selection is set, so it is the tapped store's
                    // name.
                    it.trackSelfActionClick(view, listAdapter?.selectedItem?.storeName, null, "change_store")
                }
            }
        }
        binding.recyclerView.adapter = listAdapter

        // Null data or needSelectTime false gives the submit label instead.
        if (data?.needSelectTime() == true) {
            binding.btnNext.text = "下一步"
        }else {
            binding.btnNext.text = "确认并提交"
        }
        // Runs after the adapter is replaced, so the button starts disabled for the new list.
        setBtnStatus()
    }

    private fun setBtnStatus() {
        // Enabled state depends only on whether a store is selected; the button text is set in
        // setData.
        val haveSelected = listAdapter?.selectedItem != null
        binding.btnNext.isEnabled = haveSelected
        if (haveSelected) {
            binding.btnNext.setBackgroundResource(R.color.jd_skin_consult_btn_enable_bg_light)
            binding.btnNext.setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consult_btn_enable_text_light))

            // The skin block comes after the direct light colors, which give the first look.
            binding.btnNext.skin {
                background(R.attr.jd_skin_consult_btn_enable_bg)
                textColor(R.attr.jd_skin_consult_btn_enable_text)
            }
        }else {
            binding.btnNext.setBackgroundResource(R.color.jd_skin_consult_btn_disable_bg_light)
            binding.btnNext.setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consult_btn_disable_text_light))

            binding.btnNext.skin {
                background(R.attr.jd_skin_consult_btn_disable_bg)
                textColor(R.attr.jd_skin_consult_btn_disable_text)
            }
        }
    }

    private class Adapter(data: List<JDForestStoreListData.Store>?): BaseQuickAdapter<JDForestStoreListData.Store, BaseViewHolder>(R.layout.item_forest_assess_store_list, data) {

        /**
         * Only the click handler in setData sets this, and only to a store whose support is true.
         */
        var selectedItem: JDForestStoreListData.Store? = null

        override fun convert(helper: BaseViewHolder, item: JDForestStoreListData.Store?) {
            findOrCreateBinding(ItemForestAssessStoreListBinding::class.java, helper.itemView).run {
                tvTitle.text = item?.storeName //标题
                desc.text = item?.detailAddr //地址

                // Reset first because row views are reused, so a row reused from the selected one
                // would keep its checked mark.
                ivStatus.isSelected = false
                if (item?.support == true) {
                    ivStatus.visibility = View.VISIBLE
                    label.visibility = View.GONE

                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.jd_skin_consult_center_text1_light)) //标题颜色
                    tvTitle.skin{
                        textColor(R.attr.jd_skin_consult_center_text1)
                    }

                    desc.setTextColor(ContextCompat.getColor(mContext, R.color.jd_skin_consult_center_text9_light)) //地址
                    desc.skin{
                        textColor(R.attr.jd_skin_consult_center_text9)
                    }

                    // While selectedItem is null no row matches, so every supported row gets the
                    // normal background.
                    if (selectedItem == item) {
                        root.setBackgroundResource(R.drawable.bg_forest_assess_list_item_enable_light)

                        root.skin{
                            background(R.attr.jd_skin_forest_assess_list_item_bg_enable)
                        }
                        ivStatus.isSelected = true
                    }else {
                        root.setBackgroundResource(R.drawable.bg_forest_assess_list_item_normal_light)

                        root.skin{
                            background(R.attr.jd_skin_forest_assess_list_item_bg_normal)
                        }

                        label.visibility = View.GONE
                    }
                }else {
                    // Unsupported rows hide the status icon, so they never show a checked mark.
                    ivStatus.visibility = View.GONE

                    root.setBackgroundResource(R.drawable.bg_forest_assess_list_item_disable_light)

                    root.skin{
                        background(R.attr.jd_skin_forest_assess_list_item_bg_disable)
                    }

                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.jd_skin_consult_center_text13_light)) //标题颜色
                    tvTitle.skin{
                        textColor(R.attr.jd_skin_consult_center_text13)
                    }

                    desc.setTextColor(ContextCompat.getColor(mContext, R.color.jd_skin_consult_center_text13_light)) //地址
                    desc.skin{
                        textColor(R.attr.jd_skin_consult_center_text13)
                    }

                    val text = item?.notSupportText
                    // The label shows only when there is non-empty text for why the store is not
                    // supported.
                    if (text.isNullOrEmpty()) {
                        label.visibility = View.GONE
                    }else {
                        label.visibility = View.VISIBLE
                        labelText.text = text
                    }
                }
            }
        }
    }
}
