/*
 * Draggable bottom sheet that shows a course's price, its member discount and its member price,
 * plus a button that closes the sheet and runs the caller's callback. It can only be created
 * through show(), which passes the product info straight to the init block, where the text views
 * are filled once.
 */
package com.valneno.module.course.detail.dialog

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.open.qskit.extension.onClick

class JDCourseSaveDetailDialog
private constructor(context: Context, val info: JDCourseBaseInfo.ProductInfo?, val onClickBtn: () -> Unit) :
    JDBaseBottomSheetDialog(context) {
    companion object {
        /**
         * When the context is null or not an Activity, nothing is shown and the callback is never
         * run.
         */
        fun show(context: Context?, data: JDCourseBaseInfo.ProductInfo, onClickBtn: () -> Unit) {
            if (context is Activity) JDCourseSaveDetailDialog(context, data,onClickBtn).show()
        }
    }

    init {
        addContentView(R.layout.jd_course_save_detail_dialog, 0.5f)
        setOutSideCancelable(true)
        setAllowDrag(true)

        findViewById<AppCompatTextView>(R.id.textCourseSaveDetailOpenVip).onClick {
            // The sheet is dismissed before the callback runs, so the callback starts with the
            // sheet already closed.
            dismiss()
            onClickBtn.invoke()
        }
        // A null info or null price falls back to 0, so the text reads "¥" followed by the
        // formatted zero.
        findViewById<AppCompatTextView>(R.id.textSaveDetailPrice).text = "¥${FormatUtil.formatPrice(info?.price ?: 0)}"
        findViewById<AppCompatTextView>(R.id.textSaveDetailDiscountsPrice).text = "¥${FormatUtil.formatPrice(info?.member_discount_price?:0)}"
        findViewById<AppCompatTextView>(R.id.textSaveDetailRealPrice).text = FormatUtil.formatPrice(info!!.member_price)
    }

}
