/*
 * Shows a header widget with two counters: a points balance and a pending-points hint on the left,
 * and a weekly study time value on the right. The init block sets the font and digit order on both
 * counters and keeps their color in step with skin changes. It also gives each half a click
 * handler that calls the shared listener, logs the click and then routes to its own page. setData
 * fills the texts later from the two data models, and either model may be null.
 */
package com.valneno.module.course.room.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import com.valneno.module.course.room.model.JDClassIntegralData
import com.valneno.module.course.room.model.JDClassStudyTimeData
import com.valneno.smileback.databinding.JdCourseRoomViewIntegralBinding
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.liveSkinChanged
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseRoomIntegralView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * With attachToParent true the inflated layout goes straight into this FrameLayout; as a
     * property initializer it runs before the init block that reads binding.
     */
    private val binding: JdCourseRoomViewIntegralBinding = inflateBinding(attachToParent = true)

    /**
     * Optional hook run first on a click of either half, before tracking and navigation; when it
     * is null, only tracking and navigation happen.
     */
    var integralClickListener: (() -> Unit)? = null

    init {
        val courseRoomDin = Typeface.createFromAsset(context.assets, "font/D-DIN-Bold.ttf")
        binding.leftCoinView.typeface = courseRoomDin
        binding.rightCoinView.typeface = courseRoomDin
        binding.leftCoinView.addCharOrder("0123456789")
        binding.rightCoinView.addCharOrder("0123456789")
        // The callback's boolean picks the counter color: true gives near-white, false gives
        // black.
        liveSkinChanged {
            val numberTextColor = if (it) 0xFFFAFAFA.toInt() else Color.BLACK
            binding.leftCoinView.setTextColor(numberTextColor)
            binding.rightCoinView.setTextColor(numberTextColor)
        }
        binding.leftLayout.onClick {
            integralClickListener?.invoke()
            QSTrackerSensorsClick.trackButtonClick(it, "reward_point_center")
            QSRouters.build(it.context).navigation("/users/integral")
        }
        binding.rightLayout.onClick {
            integralClickListener?.invoke()
            QSTrackerSensorsClick.trackButtonClick(it, "学习成就入口")
            QSTrackerClick(it, "学习成就入口").track("achievement")
            QSRouters.build(it.context).navigation("/uni/classroom/statistics")
        }
    }

    /**
     * Null models render zeros, so both counters show "0" and the tip falls back to the plain
     * prompt.
     */
    fun setData(integralData: JDClassIntegralData?, studyData: JDClassStudyTimeData?) {
        binding.leftCoinView.text = "${integralData?.balance ?: 0}"
        val unConfirmAmount = integralData?.unConfirmAmount ?: 0
        // With unConfirmAmount 5 the tip reads "有5积分待领取" and only the "5" is colored; 0 or any
        // negative value gives the fixed prompt.
        binding.leftTipView.text = if (unConfirmAmount > 0) {
            SpannableStringBuilder().apply {
                append("有")
                append(SpannableString("$unConfirmAmount").apply {
                    setSpan(ForegroundColorSpan(0xFFD39E59.toInt()), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
                append("积分待领取")
            }
        } else {
            "完成学习任务赚积分"
        }
        binding.rightCoinView.text = "${studyData?.week_study_time ?: 0}"
    }

}
