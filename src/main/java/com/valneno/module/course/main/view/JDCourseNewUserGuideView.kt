/*
 * Shows a dismissible reminder banner picked by the data's show_bar value: 0 hides both layouts, 1
 * shows a coupon reminder, 2 shows a gift reminder. A null model hides the whole view. Each
 * banner's button opens the link through the router and records the click with two trackers. Its
 * close icon hides the view at once and reports the dismissal to the main view model. An exposure
 * event is sent each time a banner is bound.
 */
package com.valneno.module.course.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.course.main.model.JDCourseNewUserData
import com.valneno.smileback.databinding.JdCourseNewUserGuideViewBinding
import com.valneno.smileback.main.main.JDMainVM
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.task
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseNewUserGuideView constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = inflateBinding<JdCourseNewUserGuideViewBinding>(LayoutInflater.from(context), this)

    /**
     * Can be called again with new data; every branch sets both layouts' visibility, so switching
     * types leaves no stale banner.
     */
    fun setData(data: JDCourseNewUserData?) {
        if (data == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        
        // A show_bar value other than 0, 1 or 2 makes the view visible but leaves both layouts as
        // they were.
        when (data.show_bar) {
            0 -> {
                binding.layoutType1.visibility = View.GONE
                binding.layoutType2.visibility = View.GONE
            }
            1 -> {
                binding.layoutType1.visibility = View.VISIBLE
                // Swallows clicks so they don't reach views underneath
                binding.layoutType1.onClick { }
                binding.layoutType2.visibility = View.GONE
                binding.textTips1.text = data.text ?: ""
                binding.btJump1.onClick {
                    // A missing link_url is passed on as an empty string rather than skipping
                    // navigation.
                    QSRouters.build(context).navigation(data.link_url ?: "")
                    QSTrackerSensorsClick.trackButtonClick(binding.btJump1, "coupon_reminder_to_use") {
                        put("item_id", data.template_id ?: "")
                    }
                    QSTrackerClick.track(binding.btJump1, "coupon_reminder_to_use")
                }
                binding.imgClose1.onClick {
                    // The view is hidden before the request finishes, and the task's result is
                    // ignored, so a failed request still leaves the banner closed locally.
                    visibility = View.GONE
                    task(JDMainVM.closeReminder("1")) { }
                    QSTrackerSensorsClick.trackButtonClick(binding.imgClose1, "coupon_reminder_close")
                    QSTrackerClick.track(binding.imgClose1, "coupon_reminder_close")
                }
                // This exposure event fires on every bind with show_bar 1, not only the first
                // time, and is tagged with template_id.
                QSTrackerSensorsClick.trackServerAction(binding.layoutType1, "coupon_reminder") {
                    put("item_id", data.template_id ?: "") }
            }
            // This branch mirrors type 1 but tags its events with the reminder text instead of
            // template_id, and reports "2" when closed.
            2 -> {
                binding.layoutType1.visibility = View.GONE
                binding.layoutType2.visibility = View.VISIBLE
                // Swallows clicks so they don't reach views underneath
                binding.layoutType2.onClick { }
                binding.textTips2.text = data.text ?: ""
                binding.btJump2.onClick {
                    QSRouters.build(context).navigation(data.link_url ?: "")
                    QSTrackerSensorsClick.trackButtonClick(binding.btJump2, "get_gift") {
                        put("content", data.text ?: "")
                    }
                    QSTrackerClick.track(binding.btJump2, "get_gift")
                }
                binding.imgClose2.onClick {
                    visibility = View.GONE
                    task(JDMainVM.closeReminder("2")) { }
                    QSTrackerSensorsClick.trackButtonClick(binding.imgClose2, "get_gift_reminder_close")
                    QSTrackerClick.track(binding.imgClose2, "get_gift_reminder_close")
                }
                // Like the type 1 exposure, this is sent on every bind with show_bar 2.
                QSTrackerSensorsClick.trackServerAction(binding.layoutType2, "get_gift_reminder") {
                    put("content", data.text ?: "") }
            }
        }
    }
}
