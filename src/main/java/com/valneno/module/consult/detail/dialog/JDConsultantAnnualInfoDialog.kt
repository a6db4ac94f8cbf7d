/*
 * Shows a consultant's annual badge in a bottom sheet. The static show entry point builds the
 * dialog only for an Activity context; init inflates the layout, loads the badge image through
 * JDNetwork's URL helper or hides it when absent, and wires the close button.
 */
package com.valneno.module.consult.detail.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.databinding.ConsultDialogConsultantAnnualInfoBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick

/**
 * 咨询师年度徽章弹窗
 */
class JDConsultantAnnualInfoDialog private constructor(context: Context, annualBadge: String?) :
    JDBaseBottomSheetDialog(context) {
    companion object {
        fun show(context: Context?, annualBadge: String?) {
            // A null context, or one that is not an Activity, shows nothing and raises no error.
            context ?: return
            if (context is Activity) {
                JDConsultantAnnualInfoDialog(context, annualBadge).show()
            }
        }
    }

    init {
        val binding = ConsultDialogConsultantAnnualInfoBinding.inflate(LayoutInflater.from(context))
        addContentView(binding.root,0.5f)
        // Both null and empty badge strings hide the image instead of starting an image load.
        if (annualBadge.isNullOrEmpty()) {
            binding.ivAnnualBadge.visibility = View.GONE
        } else {
            binding.ivAnnualBadge.visibility = View.VISIBLE
            binding.ivAnnualBadge.loadImage(JDNetwork.getImageURL(annualBadge))
        }
        binding.btnClose.onClick {
            dismiss()
        }
        useContextSkinManager()
        setOutSideCancelable(true)
        setAllowDrag(false)
    }

}
