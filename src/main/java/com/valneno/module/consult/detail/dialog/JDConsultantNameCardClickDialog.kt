/*
 * Shows a bottom sheet with save, share and close buttons, only when given an Activity context.
 * The save and share buttons pass the dialog to the caller's callbacks; close dismisses it.
 */
package com.valneno.module.consult.detail.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.databinding.ConsultDialogConsultantNameCardClickBinding
import com.open.qskit.extension.onClick

/**
 * Description:名片海报的点击弹窗
 * 保存到手机相册
 * 分享给好友
 */
class JDConsultantNameCardClickDialog private constructor(context:Context,private val onSaveClick:((dialog:JDConsultantNameCardClickDialog)->Unit),private val onShareClick: ((dialog:JDConsultantNameCardClickDialog)->Unit)):JDBaseBottomSheetDialog(context) {

    companion object{
        fun show(context: Context?,onSaveClick:((dialog: JDConsultantNameCardClickDialog)->Unit),onShareClick:((JDConsultantNameCardClickDialog)->Unit)){
            // A null or non-Activity context shows nothing, so neither callback can ever run.
            if(context is Activity){
                JDConsultantNameCardClickDialog(context,onSaveClick,onShareClick).show()
            }
        }
    }

    init {
        val viewBinding = ConsultDialogConsultantNameCardClickBinding.inflate(LayoutInflater.from(context))
        addContentView(viewBinding.root)
        setOutSideCancelable(true)
        setAllowDrag(false)
        // The save and share taps do not dismiss the sheet; the callback gets the dialog so it can
        // dismiss it itself.
        viewBinding.btnSave.onClick {  onSaveClick(this@JDConsultantNameCardClickDialog) }
        viewBinding.btnShare.onClick {onShareClick(this@JDConsultantNameCardClickDialog) }
        viewBinding.btnClose.onClick { dismiss() }
    }


}
