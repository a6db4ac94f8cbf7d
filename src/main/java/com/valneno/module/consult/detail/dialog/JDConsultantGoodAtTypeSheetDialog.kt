/*
 * Shows a bottom sheet with the name and description of one ConsultTypeNewBean. It closes through
 * the close view or a tap outside the sheet.
 */
package com.valneno.module.consult.detail.dialog

import android.content.Context
import android.view.LayoutInflater

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.detail.bean.ConsultTypeNewBean
import com.valneno.smileback.databinding.ConsultDialogConsultantGoodAtTypeDetailBinding
import com.open.qskit.extension.onClick

class JDConsultantGoodAtTypeSheetDialog(
    context: Context,
    private val data: ConsultTypeNewBean?
) : JDBaseBottomSheetDialog(context) {

    private val viewBinding = ConsultDialogConsultantGoodAtTypeDetailBinding.inflate(LayoutInflater.from(context))

    init {
        addContentView(viewBinding.root, 0.5F)
        setOutSideCancelable(true)
        setAllowDrag(false)
        useContextSkinManager()
        viewBinding.tvCloseGoodAtSheet.onClick {
            dismiss()
        }
        // When `data` is null, both text views are set to null and show nothing.
        viewBinding.name.text = data?.name
        viewBinding.desc.text = data?.description
    }
}
