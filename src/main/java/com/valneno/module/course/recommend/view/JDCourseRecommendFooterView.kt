/*
 * Fills in a recommendation footer: a feedback line with one coloured phrase, plus buttons that
 * open the feedback web page, open the full course list, restart the matching test, or cancel
 * new-course alerts. setFooterData wires all the click handlers once data is available.
 * setServiceString builds the coloured text and runs again whenever the skin is reapplied. Each
 * click navigates or calls into the host activity, then records the tap with two trackers.
 */
package com.valneno.module.course.recommend.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.course.recommend.JDCourseRecommendActivity
import com.valneno.module.course.recommend.model.JDCourseRecommendInfoData
import com.valneno.module.course.test.JDCourseQATestActivity
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.skin.QMUISkinHelper
import kotlinx.android.synthetic.main.jd_course_recommend_footer_view.view.*

class JDCourseRecommendFooterView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_recommend_footer_view, this)
    }

    // A null argument returns at once, so the view stays inflated but no handlers are attached.
    // The cast in the next line throws ClassCastException unless the view is hosted by
    // JDCourseRecommendActivity.
    fun setFooterData(pData : JDCourseRecommendInfoData? ) {
        if (pData == null) return
        val activity = context as JDCourseRecommendActivity

        setServiceString()
        // The coloured span is built from a fixed colour, so it is rebuilt on each skin change to
        // keep the text in place after the theme refreshes the view.
        QMUISkinHelper.setSkinApplyListener(serviceView) { _, _, _ ->
            setServiceString()
        }
        serviceView.onClick {
            // The link is read when the view is tapped, from the pData captured in this call.
            QSRouters.build(activity).navigation(JDNetwork.getWebURL(pData.feedback_info?.link))

            JDTrackButtonClick.track(activity, "问题反馈")
            QSTrackerClick(it).track("question_feedback")
        }

        btFooterAll.onClick {
            QSRouters.build(activity).navigation("/uni/classlist")

            JDTrackButtonClick.track(activity, "查看全部课程")
            QSTrackerClick(it).track("all_course")
        }

        btFooterAgain.onClick {
            JDCourseQATestActivity.start(activity)

            JDTrackButtonClick.track(activity, "重新匹配")
            QSTrackerClick(it).track("again_button")
        }

        // has_subscribe is a nullable Boolean, so null is handled the same way as false and hides
        // the entry.
        if (pData.has_subscribe == true) {
            // 已订阅上新提醒时才显示取消入口
            textFooterCancel.visibility = View.VISIBLE
            textFooterCancel.onClick {
                // The tapped view is passed to the activity, which handles the cancel request
                // itself.
                activity.setCancelSubscribe(textFooterCancel)

                JDTrackButtonClick.track(activity, "取消上新提醒")
                QSTrackerClick(it).track("cancel_update")
            }
        } else {
            textFooterCancel.visibility = View.GONE
        }
    }

    private fun setServiceString() {
        val createFeedback = context.getString(R.string.consultant_rmd_feedback)
        val spannableStringBuilder = SpannableStringBuilder(createFeedback)

        val createColorText = context.getString(R.string.consultant_rmd_feedback_color)
        // The coloured string must occur inside the feedback string. indexOf returns -1 otherwise,
        // and that start would be rejected by setSpan.
        val feedbackStart = createFeedback.indexOf(createColorText)
        // For example, a 12-character text with a 4-character coloured phrase at index 8 gives the
        // span 8 to 12.
        val feedbackEnd = feedbackStart + createColorText.length
        val feedbackForegroundColorSpan = ForegroundColorSpan(Color.parseColor("#5EA4D4"))
        // EXCLUSIVE_INCLUSIVE extends the colour to text later inserted at the span's end, but not
        // at its start.
        spannableStringBuilder.setSpan(feedbackForegroundColorSpan, feedbackStart, feedbackEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        serviceView.text = spannableStringBuilder
    }

}
