/*
 * Shows a bottom sheet listing stores and reports which one the user picks. The dialog inflates
 * its layout and loads the list into an ObjectAdapter, marking the current store as selected. The
 * adapter styles each row by its support flag. It forwards taps on supported rows back to the
 * dialog. The dialog then dismisses itself and calls the listener only when the tapped store
 * differs from the selected one.
 */
package com.valneno.module.consult.intake.appointment.forest

import android.content.Context
import android.view.View
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.intake.appointment.forest.JDConsultAppointmentForestStoreData.Store
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultAppointmentDialogStoreBinding
import com.valneno.smileback.databinding.JdConsultAppointmentItemStoreBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick

class JDConsultAppointmentStoreDialog(
    context: Context,
    list: List<Store>?,
    selected: Store?,
    clickListener: (Store) -> Unit
) : JDBaseBottomSheetDialog(context) {

    private val binding: JdConsultAppointmentDialogStoreBinding = JdConsultAppointmentDialogStoreBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root, 0.5f)
        useContextSkinManager()
        val adapter = ObjectAdapter { store ->
            dismiss()
            // The comparison uses Store equality, so tapping the store that is already selected
            // just closes the sheet without calling the listener.
            if (store != selected) {
                clickListener.invoke(store)
            }
        }
        // Assigning selected before setNewData means the first bind already knows which row to
        // highlight.
        adapter.selected = selected
        adapter.setNewData(list)
        binding.recyclerView.adapter = adapter
    }

    class ObjectAdapter(private val clickListener: (Store) -> Unit) :
        BaseQuickAdapter<Store, BaseViewHolder>(R.layout.jd_consult_appointment_item_store) {
        /**
         * Setting this redraws every row, so the highlight moves to the matching store and is
         * cleared from any other.
         */
        var selected: Store? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(helper: BaseViewHolder, item: Store?) {
            // Null items are skipped without touching the row's views.
            item ?: return
            helper.itemView.findBinding<JdConsultAppointmentItemStoreBinding>().apply {
                titleView.text = "${item.city} | ${item.storeNameAlias}"
                addressView.text = item.detailAddr

                if (item.support) {
                    selectView.visibility = View.VISIBLE
                    tipView.visibility = View.GONE
                    // A row is highlighted only when its item equals selected. A supported row
                    // that is not selected gets the plain border and white background.
                    val equals = selected == item
                    selectView.isSelected = equals
                    if (equals) {
                        root.setSkinBorderColor(0xFF6A8678, 0xFF6A8678)
                        root.setSkinBackgroundGradient(
                            "#FFFAFAFA_#A8E9EFEA",
                            "#14FFFFFF_#2EDFE7AC"
                        )
                    } else {
                        root.setSkinBorderColor(0xFFE2E2E2, 0xFF454A5B)
                        root.setSkinBackgroundColor(0xFFFFFFFF, 0x14FFFFFFL)
                    }
                    titleView.setSkinTextColor(0xFF19191A, 0xFFFFFFFF)
                    addressView.setSkinTextColor(0xFF808080, 0xFFB7B7B7)
                } else {
                    // INVISIBLE keeps the space of the select indicator. Unsupported rows
                    // therefore line up with supported ones, while the tip text explains why the
                    // store cannot be chosen.
                    selectView.visibility = View.INVISIBLE
                    tipView.visibility = View.VISIBLE
                    tipView.text = item.notSupportText

                    root.setSkinBorderColor(0xFFF3F3F5, 0xFF454A5B)
                    root.setSkinBackgroundColor(0xFFFFFFFF, 0x14FFFFFFL)
                    titleView.setSkinTextColor(0xFFC8C9CC, 0xFF404557)
                    addressView.setSkinTextColor(0xFFC8C9CC, 0xFF404557)
                }

                // The handler is set again on every bind, so it captures the current item. Taps on
                // unsupported rows do nothing.
                root.onClick {
                    if (item.support) {
                        clickListener(item)
                    }
                }
            }
        }
    }

}
