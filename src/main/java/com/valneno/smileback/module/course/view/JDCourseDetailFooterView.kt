/*
 * Shows the bottom action bar of a course detail screen when the course's status info asks for the
 * bottom button, and wires its buttons for course hall, collect, audition and buy. setData must
 * come first. It stores the detail that buy reads at click time, and buy returns silently without
 * it. buy turns status_code into a toast, a web page, a free claim or the purchase flow.
 * Login-gated actions go through isLogin, which opens the login prompt when the user is not logged
 * in. Several handlers cast the context to JDCourseDetailActivity, so the view must be hosted by
 * that activity.
 */
package com.valneno.smileback.module.course.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.main.MainVM
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.module.auth.helper.AuthHelper
import com.valneno.smileback.module.course.JDCourseDetailActivity
import com.valneno.smileback.module.course.dialog.JDSelectSpecificationDialog
import com.valneno.smileback.module.course.model.JDCourseBaseInfo
import com.valneno.smileback.module.course.model.JDCourseDetail
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class JDCourseDetailFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_view_course_detail_footer, this)
    }

    /**
     * Kept so that buy, which runs later on click, sees the latest detail.
     */
    private var detail: JDCourseDetail? = null
    fun setData(detail: JDCourseDetail) {
        this.detail = detail
        // The bar shows only when bottom_button_is_display is true. Missing base info or status
        // info, or a false flag, hides it.
        if (detail.course_base_info != null
            && detail.course_base_info?.course_status_info != null
            && detail.course_base_info?.course_status_info?.bottom_button_is_display == true) {
            visibility = View.VISIBLE
            initView(detail.hasAudition(), detail.course_base_info!!, detail.course_base_info!!.course_status_info!!)
        } else {
            visibility = View.GONE
        }
    }

    private fun initView(hasAudition: Boolean, courseBaseInfo: JDCourseBaseInfo, courseStatusInfo: JDCourseBaseInfo.CourseStatusInfo) {
        findViewById<TextView>(R.id.course_hall_view).setOnClickListener {
            // Switches the main view model to tab 2, then calls finishRoot.
            MainVM.getInstance().switchTab(2)
            MainVM.getInstance().finishRoot()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Hidden whatever has_collect says; its label and click handler are still set up below.
        findViewById<TextView>(R.id.course_collect_view).visibility = GONE
        changeCollectStatus(courseBaseInfo.has_collect)
        findViewById<TextView>(R.id.course_collect_view).setOnClickListener {
            if (isLogin()) {
                // A click only ever sets the collected state, and only after the login check
                // passes; it never switches back.
                this.changeCollectStatus(true)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        if (hasAudition) {
            findViewById<TextView>(R.id.course_audition_view).visibility = VISIBLE
            findViewById<TextView>(R.id.course_audition_view).setOnClickListener {
                (context as JDCourseDetailActivity).playAudition()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            findViewById<TextView>(R.id.course_audition_view).visibility = GONE
        }

        findViewById<QMUIRoundButton>(R.id.course_buy_now_view).also {
            val roundDrawable = it.background as QMUIRoundButtonDrawable
            // An enabled button takes the status colour. A disabled one gets a fixed grey and
            // ignores clicks.
            if (courseStatusInfo.bottom_button_is_enable) {
                it.isEnabled = true
                roundDrawable.setBgData(ColorStateList.valueOf(courseStatusInfo.buttonColor()))
            } else {
                it.isEnabled = false
                roundDrawable.setBgData(ColorStateList.valueOf(Color.parseColor("#DCDEE3")))
            }
            // Assigned again after setBgData has updated the drawable in place.
            it.background = roundDrawable
            it.text = courseStatusInfo.bottom_button_desc
        }
        findViewById<QMUIRoundButton>(R.id.course_buy_now_view).setOnClickListener {
            this.buy()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Public entry for the purchase action; returns quietly if the detail, base info or status
     * info is missing.
     */
    fun buy() {
        val courseDetail = this.detail ?: return
        val courseBaseInfo = courseDetail.course_base_info ?: return
        val courseStatusInfo = courseBaseInfo.course_status_info ?: return
        val activity = context as JDCourseDetailActivity
        // Only codes 1, 2, 5, 7 and 8 act. Any other code, for example 3, does nothing.
        when (courseStatusInfo.status_code) {
            2 -> {
                UIUtils.makeToast(context, courseStatusInfo.extra_info?.toast_text)
            }

            7 -> {
                WebActivity.showWeb(courseStatusInfo.extra_info?.groupon_url, activity)
            }

            8 -> {
                // Claims the free course only after login; otherwise the login prompt appears and
                // nothing else happens.
                if (isLogin()) {
                    activity.freeReceive(courseBaseInfo)
                }
            }

            // Codes 1 and 5 share the purchase flow, gated on login.
            1, 5 -> {
                if (isLogin()) {
                    val productLimitationUrl = courseBaseInfo.productLimitationUrl
                    // A product limitation URL takes priority. It is hidden and opened in a web
                    // page, and the return stops any payment on this click.
                    productLimitationUrl?.let {
                        courseBaseInfo.hideProductLimitation()
                        WebActivity.showWeb(productLimitationUrl, activity)
                        return
                    }
                    val productInfo = courseBaseInfo.product_info
                    // With a groupon, groupon_status 1 opens the group list and any other status
                    // pays directly. Without one, null or empty specifications mean direct
                    // payment, and otherwise the specification dialog opens.
                    if (productInfo?.groupon != null) {
                        if (productInfo.groupon?.groupon_status == 1) {
                            activity.groupList(courseBaseInfo)
                        } else {
                            activity.pay(courseBaseInfo)
                        }
                    } else {
                        val specifications = productInfo?.specifications
                        if (specifications.isNullOrEmpty()) {
                            activity.pay(courseBaseInfo)
                        } else {
                            JDSelectSpecificationDialog(activity, courseBaseInfo).show()
                        }
                    }
                }

            }
        }
    }

    /**
     * Also opens the login prompt through a JDBaseActivity cast when not logged in, so callers
     * only need to stop on false.
     */
    private fun isLogin(): Boolean {
        val authHelper = AuthHelper.getInstance()
        if (authHelper.isLogin) {
            return true
        } else {
            (context as JDBaseActivity).showLogin(false)
            return false
        }
    }

    /**
     * Swaps both the label and the top drawable, keeping text and icon in step.
     */
    private fun changeCollectStatus(hasCollect: Boolean) {
        val textView = findViewById<TextView>(R.id.course_collect_view)
        if (hasCollect) {
            textView.setText(R.string.consult_collected)
            textView.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.jd_course_collect_selected, context.theme), null, null)
        } else {
            textView.setText(R.string.consult_uncollected)
            textView.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.jd_course_collect_unselected, context.theme), null, null)
        }
    }
}
