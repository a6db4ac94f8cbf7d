/*
 * A filter section that lists up to six values and tracks the chosen ones per key in selects, with
 * a header row showing how many are chosen. setData copies the incoming selection, fills the list
 * and refreshes the header. A tap on a row goes through FrameAdapter, which toggles the value
 * under its key and refreshes both the header and the list. The total across all keys is capped at
 * 10, and within a key an "all" value is never kept together with other values. Tapping the header
 * passes the current map to onClickAll.
 */
package com.valneno.module.consult.center.consultants.filter.more.frame

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterFrameBinding
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterFrameItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast

class JDConsultantMoreFilterFrameView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Holds chosen values by their key. A key can hold an empty list when a tap was refused by the
     * cap.
     */
    var selects = mutableMapOf<String, MutableList<JDConsultFilterValue>>()
    var onClickAll: ((Map<String, List<JDConsultFilterValue>>) -> Unit)? = null

    private val viewBinding =
        JdConsultantPopMoreFilterFrameBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = FrameAdapter()

    init {
        viewBinding.rvList.adapter = adapter
        viewBinding.layoutAll.onClick {
            // Passes the live map itself, so later taps change what the receiver holds.
            onClickAll?.invoke(selects)
        }
    }

    /**
     * Sums every list in the map, so {a:[x,y], b:[z]} shows "全部(3)".
     */
    fun setAllStatus() {
        if (selects.isEmpty()) {
            viewBinding.tvAll.text = "全部"
            viewBinding.tvAll.setSkinTextColor(0xFF808080, 0xFF999999)
        } else {
            var selectTotal = 0
            selects.forEach {
                selectTotal += it.value.size
            }
            // Needed because the map can be non-empty while every list in it is empty.
            if (selectTotal > 0) {
                viewBinding.tvAll.text = "全部($selectTotal)"
                viewBinding.tvAll.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
            } else {
                viewBinding.tvAll.text = "全部"
                viewBinding.tvAll.setSkinTextColor(0xFF808080, 0xFF999999)
            }
        }
    }

    fun setTitle(title: String?) {
        viewBinding.tvTitle.text = title
    }

    fun setData(
        frameExtend: List<JDConsultFilterValue>?,
        selects: Map<String, List<JDConsultFilterValue>>?,
    ) {
        // Hides the whole section when there are no values to show.
        visibility = if (frameExtend.isNullOrEmpty()) GONE else VISIBLE
        // Each incoming list is copied into a new mutable list, so later taps do not change the
        // caller's lists.
        this.selects.clear()
        if (!selects.isNullOrEmpty()) {
            selects.forEach {
                this.selects[it.key] = mutableListOf()
                this.selects[it.key]?.addAll(it.value)
            }
        }
        adapter.submitList(frameExtend)
        setAllStatus()
    }

    fun clear() {
        // Swaps in a new map instead of clearing, so a map already handed to onClickAll keeps its
        // entries.
        selects = mutableMapOf()
        adapter.notifyDataSetChanged()
        setAllStatus()
    }

    inner class FrameAdapter :
        BaseSingleTypeAdapter<JDConsultFilterValue, JdConsultantPopMoreFilterFrameItemBinding>() {

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantPopMoreFilterFrameItemBinding,
        ) {
            bindClick(holder) { view, data, position ->
                var canSelect = true
                val key = data.key
                if (key != null) {
                    var list = selects[key]
                    //已选中过的再次点击
                    if (list?.contains(data) == true) {
                        // Tapping a chosen value deselects it. A key left empty is dropped from
                        // the map.
                        list?.remove(data)
                        if (list?.isEmpty() == true) {
                            selects.remove(key)
                        }
                        notifyDataSetChanged()
                    } else {
                        // When set, the key's existing entries are replaced rather than added to.
                        var snackForAll = false
                        if (list == null) {
                            list = mutableListOf()
                            // The list is registered before the cap check, so a refused tap leaves
                            // an empty list under the key.
                            selects[key] = list
                        }
                        //点击的就是全部
                        if (data.value == "all") {
                            //原来有值，直接覆盖
                            if (list?.isNotEmpty() == true) {
                                // "all" replaces the key's current values, so the total cannot
                                // grow and the cap is skipped.
                                snackForAll = true
                            } else {
                                // Counts across every key. With 10 already chosen, adding an "all"
                                // to an empty key is refused.
                                val selectTotal = getSelectTotal()
                                //已选中数量达到10，不再允许选择
                                if (selectTotal >= 10) {
                                    canSelect = false
                                }
                            }
                        } else {
                            //原来有全部，取代全部。不需要对选中数量进行判定
                            if (list?.firstOrNull()?.value == "all") {
                                // A specific value replaces the key's "all" entry one for one, so
                                // the total is unchanged.
                                snackForAll = true
                            } else {
                                val selectTotal = getSelectTotal()
                                //已选中数量达到10，不再允许选择
                                if (selectTotal >= 10) {
                                    canSelect = false
                                }
                            }
                        }
                        if (canSelect) {
                            if (snackForAll) {
                                list?.clear()
                            }
                            // Stamps the value with the time it was picked before it is stored.
                            data.preSelectMill = System.currentTimeMillis()
                            list?.add(data)
                            notifyDataSetChanged()
                        } else {
                            context.showToast("最多可选10项流派哦")
                        }
                    }
                }
                // Runs on every tap, including values with a null key, which change nothing.
                setAllStatus()
                notifyDataSetChanged()
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantPopMoreFilterFrameItemBinding,
            data: JDConsultFilterValue,
            position: Int,
        ) {
            if (data.value == "all") {
                // An "all" row shows its group name, falling back to its own name.
                binding.label.text = data.groupName ?: data.name
            } else {
                binding.label.text = data.name
            }
            // Highlight depends only on whether the value is in the list for its key.
            binding.label.isSelected = selects[data.key]?.contains(data) == true
        }

        private fun getSelectTotal(): Int {
            var selectTotal = 0
            selects.forEach {
                selectTotal += it.value.size
            }
            return selectTotal
        }

        override fun getItemCount(items: List<JDConsultFilterValue>): Int {
            // Only the first six values are ever shown, e.g. 9 values give 6 rows.
            if (items.size > 6) {
                return 6
            }
            return items.size
        }
    }

}
