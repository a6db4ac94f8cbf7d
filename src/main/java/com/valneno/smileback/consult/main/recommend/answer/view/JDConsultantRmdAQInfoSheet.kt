/*
 * Bottom sheet that shows a piece of info text formatted as HTML, with a cancel control that
 * dismisses it; it takes its skin from the host activity when that is a QMUIActivity.
 */
package com.valneno.smileback.consult.main.recommend.answer.view

import android.content.Context
import android.view.View

import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import kotlinx.android.synthetic.main.consult_view_rmd_info_sheet.*
import kotlinx.android.synthetic.main.consult_view_rmd_info_sheet.view.*

class JDConsultantRmdAQInfoSheet(context: Context, info: String) : QMUIBottomSheet(context) {

    // Inflated with no parent; addContentView in init attaches it to the sheet.
    private val view: View by lazy {
        layoutInflater.inflate(R.layout.consult_view_rmd_info_sheet, null)
    }

    init {
        setRadius(0)
        addContentView(view)
        view.tvInfo.text = HtmlUtil.sampleFormatHtml(info)
        if (context is QMUIActivity) {
            setSkinManager(context.skinManager)
        }
        // tvCancel is looked up on the sheet itself, so addContentView must run before this line.
        tvCancel.onClick {
            dismiss()
        }
    }

}
