/*
 * A vertical panel that lists filter groups, each with a grid of values the user can toggle, and
 * hands the chosen values per group to onConfirm. setData copies the incoming selections into the
 * shared selects map and marks groups to start expanded, then submits the groups to the outer
 * adapter. Each outer row builds a fresh inner adapter that shows six values, or all of them when
 * its group key is in extendGroupKey. Inner clicks change selects directly, rebind the grid, and
 * refresh the confirm label through setBtnConfirmText, which counts with getSelectTotal.
 */
package com.valneno.module.consult.center.consultants.filter.more.frame

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterFrameAllBinding
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterFrameAllItemBinding
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterFrameAllItemItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.skin.view.QSSkinLinearLayout

class JDConsultantMoreFilterFrameAllView(
    context: Context,
    attributeSet: AttributeSet?,
) : QSSkinLinearLayout(context, attributeSet) {

    private val viewBinding =
        JdConsultantPopMoreFilterFrameAllBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Receives the selects map itself, so a holder of that reference sees later edits made in the
     * panel until reset replaces the map.
     */
    var onConfirm: ((MutableMap<String, MutableList<JDConsultFilterValue>>) -> Unit)? = null

    /**
     * Maps a group key to the values chosen in that group; a deselect click removes the entry once
     * its list becomes empty.
     */
    internal var selects =
        mutableMapOf<String, MutableList<JDConsultFilterValue>>()

    private val adapter = FrameAllAdapter()
    /**
     * Keys of groups that currently show all their values instead of only the first six.
     */
    internal val extendGroupKey = mutableListOf<String>()

    init {
        orientation = VERTICAL
        setSkinBackgroundColor(0xffffffff, 0xff171d33)
        viewBinding.rvList.adapter = adapter

        // Reset assigns a new empty map rather than clearing, so a map already passed to onConfirm
        // keeps its contents; expanded groups stay expanded.
        viewBinding.btnFrameReset.onClick {
            selects = mutableMapOf()
            adapter.notifyDataSetChanged()
            setBtnConfirmText()
        }

        viewBinding.btnFrameConfirm.onClick {
            onConfirm?.invoke(selects)
        }

    }

    var title = "选择工作流派"
    fun setData(
        frame: JDConsultFilterItem?,
        selects: Map<String, List<JDConsultFilterValue>>?
    ) {
        title = "选择${frame?.name}"
        extendGroupKey.clear()
        // Each incoming list is copied into a new mutable list, so later toggles never write into
        // the caller's lists.
        this.selects.clear()
        if (selects?.isNotEmpty() == true) {
            selects.forEach {
                this.selects[it.key] = mutableListOf()
                selects[it.key]?.let { list ->
                    this.selects[it.key]?.addAll(list)
                }
            }
        }


        // A group starts expanded when any of its selected values has positionInGroup above 5,
        // e.g. a selected value at position 7 puts its key in extendGroupKey so it is not hidden
        // by the six-item cap.
        if (selects?.isNotEmpty() == true) {
            selects.forEach {
                var hasExtend = false
                it.value.forEach { item ->
                    if (item.positionInGroup > 5) {
                        hasExtend = true
                    }
                }
                if (hasExtend) {
                    extendGroupKey.add(it.key)
                }
            }

        }


        adapter.submitList(frame?.values)
        adapter.notifyDataSetChanged()
        setBtnConfirmText()
    }

    inner class FrameAllAdapter :
        BaseSingleTypeAdapter<JDConsultFilterValue, JdConsultantPopMoreFilterFrameAllItemBinding>() {

         override   fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantPopMoreFilterFrameAllItemBinding
        ) {
            // Flips the group's membership in extendGroupKey; rebinding the row then builds a new
            // inner adapter with the new open flag.
            bindClick(holder, binding.layoutToggle) { _, data, position ->
                val group = data.key
                if (group != null) {
                    if (extendGroupKey.contains(group)) {
                        extendGroupKey.remove(group)
                    } else {
                        extendGroupKey.add(group)
                    }
                    notifyItemChanged(position)
                }
            }
        }


         override   fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantPopMoreFilterFrameAllItemBinding,
            data: JDConsultFilterValue,
            position: Int
        ) {


            // Only the last row gets a 16dp bottom margin, and every other row is reset to 0
            // because row views are reused.
            var bottomMargin = 0
            if (position == itemCount - 1) {
                bottomMargin = 16.dp2px()
            }
            binding.root.layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    it.bottomMargin = bottomMargin
                }
            }

            binding.tvGroupName.text = data.name
            // The header is shown only above the first row.
            binding.layoutTitle.visibility =
                if (holder.layoutPosition == 0) View.VISIBLE else View.GONE

            binding.rvList.isNestedScrollingEnabled = false

            val open = extendGroupKey.contains(data.key)

            // The toggle appears only for groups with more than six children, matching the inner
            // cap, so a group of exactly six never shows it.
            if ((data.children?.size ?: 0) > 6) {
                binding.layoutToggle.visibility = View.VISIBLE
                if (open) {
                    binding.tvToggle.text = "收起"
                    binding.ivToggle.rotation = 180f
                } else {
                    binding.tvToggle.text = "展开"
                    binding.ivToggle.rotation = 0f
                }
            } else {
                binding.layoutToggle.visibility = View.GONE
            }

            binding.rvList.adapter = FrameAllItemAdapter(data.children, open)
        }
    }


    inner class FrameAllItemAdapter(data: List<JDConsultFilterValue>?, private val open: Boolean) :
        BaseSingleTypeAdapter<JDConsultFilterValue, JdConsultantPopMoreFilterFrameAllItemItemBinding>(
            data
        ) {

        override   fun getItemCount(items: List<JDConsultFilterValue>): Int {
            // With 9 values the count is 6 when collapsed and 9 when open; with 4 values it is 4
            // either way.
            return if (items.size > 6 && !open) 6 else items.size
        }

        override   fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantPopMoreFilterFrameAllItemItemBinding
        ) {
            // Clicking a value already chosen deselects it; otherwise the value is added under the
            // "all" rules and a cap of 10 counted across all groups.
            bindClick(holder) { _, item, _ ->
                val key = item.key
                if (key != null) {
                    val list = selects[key]
                    if (list != null && list.contains(item)) {
                        list.remove(item)
                        if (list.isEmpty()) {
                            selects.remove(key)
                        }
                        notifyDataSetChanged()
                        setBtnConfirmText()
                    } else {
                        // The group's list is put into selects before the cap check, so a refused
                        // pick can leave an empty list in the map.
                        var targetList = selects[key]
                        if (targetList == null) {
                            targetList = mutableListOf()
                            selects[key] = targetList
                        }
                        var haveSelect = true
                        var clear = false
                        // Choosing "all" in a group that already has choices replaces them with no
                        // cap check; in an empty group it counts toward the cap.
                        if (item.value == "all") {
                            if (targetList.isEmpty()) {
                                haveSelect = getSelectTotal() < 10
                            } else {
                                clear = true
                            }
                        } else {
                            // A specific value chosen while the group holds "all" replaces it,
                            // keeping the total unchanged, e.g. at 10 picks the swap still
                            // succeeds while a pick in another group is refused with a toast.
                            val eamp = targetList.firstOrNull()
                            if (eamp?.value == "all") {
                                clear = true
                            } else {
                                haveSelect = getSelectTotal() < 10
                            }
                        }

                        if (haveSelect) {
                            if (clear) {
                                targetList.clear()
                            }
                            // The pick time is stored on the value object itself.
                            item.preSelectMill = System.currentTimeMillis()
                            targetList.add(item)
                            notifyDataSetChanged()
                            setBtnConfirmText()
                        } else {
                            showToast(context, "最多可选10项流派哦")
                        }


                    }

                }
            }
        }


         override   fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantPopMoreFilterFrameAllItemItemBinding,
            data: JDConsultFilterValue,
            position: Int
        ) {

            binding.label.text = data.name
            // A value shows as selected only when the list under its own key contains it.
            binding.label.isSelected = selects[data.key]?.contains(data) ?: false

        }
    }


    internal fun setBtnConfirmText() {
        // An empty map shows the plain back label; a map holding only empty lists gives a total of
        // 0 and lands in the uncounted label.
        if (selects.isEmpty()) {
            viewBinding.btnFrameConfirmText.text = "返回"
        } else {
            val selectSize = getSelectTotal()
            if (selectSize > 0) {
                viewBinding.btnFrameConfirmText.text = "确定($selectSize)"
            } else {
                viewBinding.btnFrameConfirmText.text = "确定"
            }
        }
    }


    /**
     * Adds up the list sizes of every group, e.g. {a: [x, y], b: [z]} gives 3.
     */
    internal fun getSelectTotal(): Int {
        var selectSize = 0
        selects.forEach {
            selectSize += it.value.size
        }
        return selectSize
    }
}
