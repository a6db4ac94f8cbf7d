/*
 * Bottom sheet that asks the user to confirm cancelling a follow: confirm runs onConfirm and then
 * dismisses, while cancel only dismisses.
 */
package com.valneno.smileback.consult.main.recommend.main.view

import android.content.Context
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import kotlinx.android.synthetic.main.consult_view_rmd_cance_follow_sheet.view.*

/**
 * 内容：取消收藏弹窗
 */
class JDConsultantRmdCancelFollowSheet(context: Context, onConfirm: () -> Unit) : QMUIBottomSheet(context) {

    // Inflated with no parent on first access, which happens in init through addContentView.
    private val view by lazy { layoutInflater.inflate(R.layout.consult_view_rmd_cance_follow_sheet, null) }

    init {
        setRadius(0)
        addContentView(view)
        // Skin manager is applied only when hosted by a QMUIActivity; any other context keeps the
        // default styling.
        if (context is QMUIActivity) {
            setSkinManager(context.skinManager)
        }
        view.tvConfirm.onClick {
            onConfirm()
            dismiss()
        }
        view.tvCancel.onClick {
            dismiss()
        }
    }
}
