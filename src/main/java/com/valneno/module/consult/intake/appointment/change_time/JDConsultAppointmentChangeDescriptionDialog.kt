/*
 * Shows a bottom sheet with two titles, a list of description lines and an optional button row.
 * The init block fills the titles and adds one skinned 14sp text view per description to content.
 * Cancel runs its callback and then dismisses, while confirm only runs its callback and passes the
 * dialog, so the caller decides whether to close it.
 */
package com.valneno.module.consult.intake.appointment.change_time

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.databinding.DialogConsultAppointmentChageDescriptionBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinTextView

class JDConsultAppointmentChangeDescriptionDialog(
    context: Context,
    title1: String?,
    title2: String?,
    descs: List<String>?,
    confirmClick: ((View, JDConsultAppointmentChangeDescriptionDialog) -> Unit)? = null,
    cancelClick: ((View) -> Unit)? = null,
    showBtns:Boolean=true,
) : JDBaseBottomSheetDialog(context) {
    
    private val binding = DialogConsultAppointmentChageDescriptionBinding.inflate(layoutInflater)
    
    init {
        addContentView(binding.root, 0.9f)
        
        binding.titleTop.text = title1
        binding.titleBottom.text = title2
        
        // skintextview: 动态添加
        var margin = 10.dp2px
        // A null or empty descs adds nothing, and every added line gets the same 10 dp top margin.
        descs?.forEachIndexed { index, desc ->
            val tv = QSSkinTextView(context).apply {
                textSize = 14f
                setSkinTextColor(0xFF19191AL, 0xFFFAFAFAL)
            }
            tv.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tv.text = desc
            (tv.layoutParams as LinearLayout.LayoutParams).topMargin = margin
            // Inserting at index + 1 keeps content's first child on top and the lines in list
            // order; for example, three descriptions go to positions 1, 2 and 3.
            binding.content.addView(tv, index + 1, tv.layoutParams)
        }
        binding.layoutBottomBtn.visibility=if(showBtns)View.VISIBLE else View.GONE
        
        binding.cancelBtn.onClick {
            cancelClick?.invoke(it)
            dismiss()
        }
        binding.confirmBtn.onClick {
            confirmClick?.invoke(it, this@JDConsultAppointmentChangeDescriptionDialog)
        }
        
        useContextSkinManager()
    }
}
