/*
 * Shows the current user's name and an optional recommendation title at the top of the results.
 * setShowInfo reads the user from JDUserHelper and the title from the data passed in. The title's
 * colour is chosen from the skin that is active at call time.
 */
package com.valneno.module.course.recommend.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.valneno.module.course.recommend.model.JDCourseRecommendInfoData
import com.valneno.smileback.R
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.jd_course_recommend_result_header_view.view.*

class JDCourseRecommendHeaderView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_recommend_result_header_view, this)
    }

    fun setShowInfo(pData: JDCourseRecommendInfoData?) {
        // Null data leaves the name and title exactly as they were.
        if (pData == null) return

        val user = JDUserHelper.get.user()
        // The name falls back to an empty string when no user is logged in.
        textHeaderName.text = user?.name ?: ""
        if (pData.recommend_title.isNullOrEmpty()) { // recommend_title 为空不显示
            textHeaderSuggest.visibility = View.GONE
        } else {
            textHeaderSuggest.visibility = View.VISIBLE
            textHeaderSuggest.text = pData.recommend_title
            // The colour is chosen only here and is not reapplied on a later skin change unless
            // setShowInfo is called again.
            if (QSSkinManager.isDarkSkin(context)) {
                textHeaderSuggest.setTextColor(ColorUtils.getColor(R.color.jd_skin_course_list_title_dark))
            } else {
                textHeaderSuggest.setTextColor(ColorUtils.getColor(R.color.jd_skin_course_list_title_light))
            }
            textHeaderSuggest.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            // The listener only reports the click to Sensors analytics and performs no navigation.
            textHeaderSuggest.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        }
    }

}
