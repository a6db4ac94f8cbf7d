/*
 * A bottom sheet lists consult targets in a RecyclerView and highlights the one passed in as
 * selected. Tapping any row dismisses the sheet. The caller's clickListener fires only when the
 * tapped target differs from the current selection. ObjectAdapter binds each target's title, adds
 * one child view per describe line, and switches the row's border and background depending on
 * whether the row equals selected.
 */
package com.valneno.module.consult.intake.appointment.forest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultAppointmentDialogObjectBinding
import com.valneno.smileback.databinding.JdConsultAppointmentItemObjectBinding
import com.valneno.smileback.databinding.JdConsultAppointmentItemObjectPointBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick

class JDConsultAppointmentObjectDialog(
    context: Context,
    list: List<JDConsultAppointmentForestObjectData.Target>?,
    selected: JDConsultAppointmentForestObjectData.Target?,
    clickListener: (JDConsultAppointmentForestObjectData.Target) -> Unit
) : JDBaseBottomSheetDialog(context) {

    private val binding = JdConsultAppointmentDialogObjectBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root, 0.9f)
        useContextSkinManager()

        // The dialog is dismissed first in every case. The equals check means re-tapping the
        // current choice only closes the sheet and reports nothing.
        val objectAdapter = ObjectAdapter { target: JDConsultAppointmentForestObjectData.Target ->
            dismiss()
            if (target != selected) {
                clickListener.invoke(target)
            }
        }
        // selected is assigned before the data is set, so the first bind already draws the
        // highlight.
        objectAdapter.selected = selected
        objectAdapter.setNewData(list)
        binding.recyclerView.adapter = objectAdapter
    }

    class ObjectAdapter(
        private val clickListener: (JDConsultAppointmentForestObjectData.Target) -> Unit
    ) : BaseQuickAdapter<JDConsultAppointmentForestObjectData.Target, BaseViewHolder>(R.layout.jd_consult_appointment_item_object) {

        /**
         * Every row's styling depends on this value, so the setter rebinds the whole list rather
         * than a single item.
         */
        var selected: JDConsultAppointmentForestObjectData.Target? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(helper: BaseViewHolder, item: JDConsultAppointmentForestObjectData.Target?) {
            if (item == null) return
            val binding = findBinding(JdConsultAppointmentItemObjectBinding::class.java, helper.itemView)
            binding.titleView.text = item.title

            // Bullet dots appear only when a target has two or more describe lines. One line gets
            // no dot, three lines get a dot on each, and null counts as zero.
            val pointSize = item.describe?.size ?: 0
            val point = pointSize > 1
            // Recycled rows still hold the previous item's point views. Clearing them first keeps
            // lines from piling up across binds.
            binding.pointLayout.removeAllViews()
            item.describe?.forEach {
                addPointView(binding.pointLayout, it, point)
            }

            // Both branches set the selection state, border and background, so a recycled row
            // never keeps another item's highlight.
            if (selected == item) {
                binding.selectView.isSelected = true
                binding.root.setSkinBorderColor(0xFF6A8678, 0xFF6A8678)
                binding.root.setSkinBackgroundGradient("#FFFAFAFA_#A8E9EFEA", "#14FFFFFF_#2EDFE7AC")
            } else {
                binding.selectView.isSelected = false
                binding.root.setSkinBorderColor(0xFFE2E2E2, 0xFF454A5B)
                binding.root.setSkinBackgroundColor(0xFFFFFFFF, 0x14FFFFFF)
            }
            // The handler is reattached on every bind so that it always refers to the item
            // currently shown in this row.
            binding.root.onClick {
                clickListener.invoke(item)
            }
        }

        private fun addPointView(layout: LinearLayout, content: String, show: Boolean) {
            // Inflating with attachToRoot set to true appends the new view straight into layout,
            // after any points already added.
            val binding = JdConsultAppointmentItemObjectPointBinding.inflate(LayoutInflater.from(layout.context), layout, true)
            binding.textView.text = content
            binding.pointView.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
