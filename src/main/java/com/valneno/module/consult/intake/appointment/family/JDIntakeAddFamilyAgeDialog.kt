/*
 * Shows a bottom sheet of age options, highlights the row whose age equals the preselected id, and
 * on a tap hands the chosen item to the caller's callback and then closes. All setup runs in the
 * constructor through the binding initializer: it adds the content view, applies skinning and
 * installs the adapter with its click handler, so the list is ready before the dialog is shown.
 */
package com.valneno.module.consult.intake.appointment.family

import android.content.Context
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.intake.appointment.success.RelationSelection
import com.valneno.smileback.R
import com.valneno.smileback.databinding.DialogIntakeAddFamilySelectAgeBinding
import com.valneno.smileback.databinding.ItemIntakeAddFamilySelectAgeBinding
import com.open.qskit.extension.findBinding

class JDIntakeAddFamilyAgeDialog(context: Context, ages: List<RelationSelection>, selectAgeId: Int?, itemSelectCallback: (RelationSelection) -> Unit) : JDBaseBottomSheetDialog(context) {

    private val binding = DialogIntakeAddFamilySelectAgeBinding.inflate(layoutInflater).also {
        addContentView(it.root)
        useContextSkinManager()
        it.recyclerView.adapter = AgeAdapter(ages, selectAgeId).apply {
            // When getItem gives null for the tapped position, neither the callback nor dismiss
            // runs, so the sheet stays open.
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let { item ->
                    itemSelectCallback(item)
                    dismiss()
                }
            }
        }
    }

    /**
     * selectAgeId is read only inside convert, so a change shows up only on rows bound after it.
     */
    class AgeAdapter(data: List<RelationSelection>, var selectAgeId: Int?) : BaseQuickAdapter<RelationSelection, BaseViewHolder>(
        R.layout.item_intake_add_family_select_age, data
    ) {

        override fun convert(helper: BaseViewHolder, item: RelationSelection?) {
            helper.itemView.findBinding<ItemIntakeAddFamilySelectAgeBinding>().run {
                textView.text = item?.description
                // The null check keeps any row from being highlighted when nothing is preselected,
                // even an item whose age is null, since null == null would otherwise match.
                if (selectAgeId != null && selectAgeId == item?.age) {
                    // Both branches set the border, the background and the icon state, because a
                    // recycled row keeps whatever look its previous item left.
                    root.setSkinBorderColor(4285171320L, 4285171320L)
                    root.setSkinBackgroundGradient("#FFFAFAFA_#A8E9EFEA", "#14FFFFFF_#2EDFE7AC")
                    imageView.isSelected = true
                } else {
                    root.setSkinBorderColor(4293059298L, 4282731099L)
                    root.setSkinBackgroundColor(4294967295L, 352321535L)
                    imageView.isSelected = false
                }
            }
        }
    }
}
