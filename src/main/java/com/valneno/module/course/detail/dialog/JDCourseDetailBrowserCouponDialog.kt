/*
 * Shows a coupon offer on the course detail screen from JDCourseDetailSendCpoGetData, with a
 * title, subtitle, amount in a bundled digit font, gift name and end time. On creation it records
 * a send_coupon server action and an exposure for "ops_2041" with the activity's courseId in the
 * "popup" slot. The close button dismisses and tracks close_coupon. The use button dismisses,
 * passes the view to the caller's buyClick, then logs use_coupon and an ops click matching the
 * exposure's id, course and slot.
 */
package com.valneno.module.course.detail.dialog

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.Utils
import com.valneno.module.course.detail.bean.JDCourseDetailSendCpoGetData
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.databinding.JdCourseDetailBrowserCouponDialogBinding
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class JDCourseDetailBrowserCouponDialog(
    context: JDCourseDetailActivity,
    popData: JDCourseDetailSendCpoGetData,
    buyClick: (View) -> Unit
) : QMUIBaseDialog(context, R.style.CommonDialog) {

    private val binding = JdCourseDetailBrowserCouponDialogBinding.inflate(
        LayoutInflater.from(
            context
        )
    )

    /**
     * The typeface is created from app assets again each time a dialog is constructed.
     */
    val numberFont: Typeface =
        Typeface.createFromAsset(Utils.getApp().assets, "font/D-DIN-Bold.ttf")

    init {
        super.setContentView(binding.root)
        // Back presses cannot dismiss the dialog, so only the two buttons close it.
        setCancelable(false)
        binding.btnClose.onClick {
            dismiss()
            QSTrackerSensorsClick.trackButtonClick(it, "close_coupon")
            QSTrackerClick.track(it, "close_coupon")
        }
        binding.bt.onClick {
            dismiss()
            // buyClick runs after dismiss, so the caller's purchase flow starts with the dialog
            // already closed.
            buyClick.invoke(it)
            QSTrackerSensorsClick.trackButtonClick(it, "use_coupon")
            QSTrackerClick.trackAppOpsClick(binding.root, "ops_2041", context.courseId, "popup", 0)
        }
        binding.title.text = popData.title
        binding.content.text = popData.subTitle
        binding.textCardPrice.typeface = numberFont
        // The amount is shown through toString with no currency or number formatting.
        binding.textCardPrice.text = popData.amount.toString()
        binding.textCardContent.text = popData.giftName
        binding.textCardTime.text = popData.endTimeStr
        QSTrackerSensorsClick.trackServerAction(binding.root, "send_coupon")
        context.exposure.display(
            binding.root,
            "ops_2041",
            0,
            context.courseId,
            "popup"
        )
    }

}
