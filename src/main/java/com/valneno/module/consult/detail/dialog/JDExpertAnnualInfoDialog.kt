/*
 * Shows a bottom sheet with annual information about an expert, optionally with a badge image. All
 * views are inflated and wired in the init block, so the private constructor is reached only
 * through the companion show method.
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

class JDExpertAnnualInfoDialog private constructor(context: Context, annualBadge: String?) :
    JDBaseBottomSheetDialog(context) {
    companion object {
        fun show(context: Context?, annualBadge: String?) {
            // Any context that is not an Activity, including null, is ignored and no dialog
            // appears.
            if (context is Activity) {
                JDExpertAnnualInfoDialog(context, annualBadge).show()
            }
        }
    }

    init {
        val binding = ConsultDialogConsultantAnnualInfoBinding.inflate(LayoutInflater.from(context))
        addContentView(binding.root, 0.5f)
        // A null or empty badge path hides the image view instead of leaving an empty slot;
        // otherwise the path is turned into a full URL before loading.
        if (!annualBadge.isNullOrEmpty()) {
            binding.ivAnnualBadge.visibility = View.VISIBLE
            binding.ivAnnualBadge.loadImage(JDNetwork.getImageURL(annualBadge))
        } else {
            binding.ivAnnualBadge.visibility = View.GONE
        }
        binding.btnClose.onClick {
            dismiss()
        }
        useContextSkinManager()
        setOutSideCancelable(true)
        setAllowDrag(false)
    }
}
