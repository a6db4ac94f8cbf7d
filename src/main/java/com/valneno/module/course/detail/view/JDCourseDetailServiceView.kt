/*
 * Shows a course's service tags in a row and, when popup entries exist, opens a bottom sheet with
 * details on tap. setData is the only entry point. It hides the view for null data or an empty
 * service list. Otherwise it rebuilds the tags, builds a JDCourseDetailServiceSheetView inside a
 * JDBaseBottomSheetDialog, wires the click and reports an exposure event.
 */
package com.valneno.module.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.course.detail.dialog.JDCourseDetailServiceSheetView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.databinding.JdCourseDetailServiceViewBinding
import com.valneno.smileback.databinding.JdCourseDetailServiceViewTagBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinConstraintLayout
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseDetailServiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : QSSkinConstraintLayout(context, attrs) {

    private val binding = JdCourseDetailServiceViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    fun setData(courseService: JDCourseBaseInfo.JDCourseServiceData?) {
        if (courseService == null) {
            visibility = View.GONE
            return
        }

        // The hosting context must be a JDBaseActivity. Any other context makes this cast throw
        // before anything is shown.
        val hostActivity = context as JDBaseActivity
        val services = courseService.services
        if (!services.isNullOrEmpty()) {
            visibility = View.VISIBLE
            // Old tags are removed, so calling setData again replaces the tags instead of adding
            // to them.
            binding.layoutServiceTag.removeAllViews()
            services.forEach {
                val tagBinding = JdCourseDetailServiceViewTagBinding.inflate(
                    LayoutInflater.from(context),
                )
                tagBinding.tagItem.text = it
                binding.layoutServiceTag.addView(tagBinding.root)
            }
        } else {
            visibility = View.GONE
            return
        }

        // A new sheet view and dialog are created on every call that gets past the empty-services
        // check.
        val dialogView = JDCourseDetailServiceSheetView(hostActivity)
        dialogView.setData(courseService.popup)
        val dialog = JDBaseBottomSheetDialog(hostActivity)
        // The sheet closes its own dialog through this callback. The isShowing guard avoids
        // dismissing a dialog that is already hidden.
        dialogView.dismissListener = { if (dialog.isShowing) dialog.dismiss() }
        dialog.addContentView(dialogView, 0.9f)
        dialog.setOutSideCancelable(true)
        dialog.setAllowDrag(true)
        dialog.setRadius(10)
        val popups = courseService.popup
        // The click handler is attached only when there is popup content. A course with services
        // but no popup gets no handler from this call.
        if (popups.isNullOrEmpty().not()) {
            onClick {
                dialog.show()
                // Each tap shows the sheet and sends the same course_service key to both trackers.
                QSTrackerSensorsClick.trackButtonClick(
                    it, "course_service"
                )
                QSTrackerClick.track(it,"course_service")
            }
        }

        // 曝光
        QSTrackerSensorsClick.trackServerAction(
            findViewById<JDCourseDetailServiceView>(R.id.courseDetailServiceView), "course_service"
        )
    }

}
