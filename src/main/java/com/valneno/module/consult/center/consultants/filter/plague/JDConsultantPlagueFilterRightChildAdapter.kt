/*
 * Shows the options of one filter group as tappable chips and records picks in the shared
 * tempSelect map under groupKey. A tap toggles the option: it is either removed, or added subject
 * to a ten-pick limit counted over every group. After a change the whole list is redrawn and
 * onSelectChange is called so the owner can refresh. onBindViewHolder reads tempSelect on each
 * bind to style selected chips, so the map must be updated before notifyDataSetChanged runs, as
 * the click handler does.
 */
package com.valneno.module.consult.center.consultants.filter.plague

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultPopPlagueFilterItemRightItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.showToast

internal class JDConsultantPlagueFilterRightChildAdapter(
    data: List<JDConsultFilterValue>?,
    private val groupKey: String?,
    private val tempSelect: MutableMap<String, MutableList<JDConsultFilterValue>>,
    private val open: Boolean,
    private val onSelectChange: () -> Unit
) : BaseSingleTypeAdapter<JDConsultFilterValue, JdConsultPopPlagueFilterItemRightItemBinding>(data) {

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdConsultPopPlagueFilterItemRightItemBinding) {
        // Runs before each draw, after layout has counted the lines: single-line labels are
        // centred and wrapped ones start-aligned, and returning true lets the draw go ahead.
        val preDrawListener = ViewTreeObserver.OnPreDrawListener {
            if (binding.tvText.getLineCount() == 1) {
                binding.tvText.gravity = Gravity.CENTER
            } else {
                binding.tvText.gravity = Gravity.START
            }
            true
        }
        // The pre-draw listener is registered only while the label is in a window and removed on
        // detach, so it is not left on the observer after the view leaves.
        binding.tvText.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        })
        // Does nothing when groupKey is null.
        bindClick(holder) { _, data, _ ->
            groupKey?.let {
                val selects = tempSelect[it]
                if (selects?.contains(data) == true) {
                    selects.remove(data)
                    notifyDataSetChanged()
                    onSelectChange.invoke()
                    // An emptied group is dropped from the map, so tempSelect keeps only groups
                    // that still have picks.
                    if (selects.isEmpty()) {
                        tempSelect.remove(it)
                    }
                } else {
                    // The group's list is created before the limit is checked
                    val nonNullSelect = selects ?: ArrayList<JDConsultFilterValue>().also { created ->
                        tempSelect[it] = created
                    }
                    // "all" replaces the group's picks, and any pick replaces a chosen "all"
                    val isAllSelect = if (data.value == "all") {
                        nonNullSelect.isNotEmpty()
                    } else {
                        nonNullSelect.firstOrNull()?.value == "all"
                    }
                    // A replacement swaps one pick for another, so it is allowed even at the
                    // limit; otherwise the total across all groups must be under 10. For example,
                    // with 10 picks, tapping a plain option in an empty group is refused, while
                    // tapping all in a group holding 3 picks leaves 8.
                    val isSelect = isAllSelect || getSelectTotal() < 10
                    if (isSelect) {
                        if (isAllSelect) {
                            nonNullSelect.clear()
                        }
                        nonNullSelect.add(data)
                        notifyDataSetChanged()
                        onSelectChange.invoke()
                    } else {
                        context.showToast("最多可选10项困扰哦")
                    }
                }
            }
        }
    }

    /**
     * Sums the list sizes of every group in tempSelect, including a group list just created empty.
     */
    private fun getSelectTotal(): Int {
        var total = 0
        tempSelect.entries.forEach { total = total + it.value.size }
        return total
    }


    override fun getItemCount(items: List<JDConsultFilterValue>): Int {
        // Unless open, a group with more than 9 options shows only its first 9, so 12 options give
        // 9 rows, while 9 or fewer options all show.
        if (items.size > 9 && open.not()) {
            return 9
        }
        return items.size
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPopPlagueFilterItemRightItemBinding,
        data: JDConsultFilterValue,
        position: Int
    ) {
        // Names longer than 5 characters use 10sp text and others 12sp; a null name counts as
        // length 0, so a 6-character name gets 10f.
        binding.tvText.textSize = if ((data.name?.length ?: 0) > 5) 10f else 12f
        binding.tvText.text = data.name
        // Selection is decided by list membership, so it depends on how JDConsultFilterValue
        // implements equals.
        if (tempSelect[groupKey]?.contains(data) == true) {
            binding.tvText.typeface = Typeface.DEFAULT_BOLD
            binding.tvText.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
            binding.root.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
        } else {
            binding.tvText.typeface = Typeface.DEFAULT
            binding.tvText.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
            binding.root.setSkinBackgroundColor(0x0A000000, 0x1A999999)
        }
    }



}
