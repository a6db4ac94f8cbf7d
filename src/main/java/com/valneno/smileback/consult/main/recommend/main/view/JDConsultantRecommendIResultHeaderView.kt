/*
 * Header for the recommendation result list that shows the current user's nickname and the
 * recommendation tags. Each call to setShowInfo fills both from scratch and joins the tags into
 * one spanned string with a fixed gap between them. It relies on init having already inflated the
 * layout.
 */
package com.valneno.smileback.consult.main.recommend.main.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.course.recommend.view.JDCollapsedTextView
import com.valneno.smileback.R
import com.valneno.smileback.user.token.JDUserHelper
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.span.QMUIBlockSpaceSpan
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 说明：推荐心理师列表头部
 */
class JDConsultantRecommendIResultHeaderView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {

    /**
     * 重新回答表单按钮点击监听
     */
    var onReAQClick: ((View) -> Unit)? = null

    init {
        // Inflating into this view lets setShowInfo find its children by id.
        LayoutInflater.from(context).inflate(R.layout.consult_view_recommend_result_header, this)
    }

    ///////////////////////////////////////////// 展示界面 //////////////////////////////////////////////////

    /**
     * 显示信息
     */
    fun setShowInfo(tips: List<String>?, needReAQ: Boolean) {
        mTips = tips

        // When there is no user, the null name is set as the text, so the nickname shows empty.
        findViewById<AppCompatTextView>(R.id.tvUserNickName).text = JDUserHelper.get.user()?.name

        // 设置标签
        if (!tips.isNullOrEmpty()) {
            val spannableString = SpannableStringBuilder()
            tips.forEachIndexed { index, tip ->
                if (index == 0) {
                    spannableString.append(tip)
                } else {
                    // Tags are separated by one space character, which the block space span then
                    // widens to 10dp; for tips A, B, C the text is "A B C" with spans on indices 1
                    // and 3.
                    spannableString.append(" ")
                    val end = spannableString.length
                    // 设置标签间距 Span
                    spannableString.setSpan(QMUIBlockSpaceSpan(QMUIDisplayHelper.dp2px(context, 10)), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.append(tip)
                }
            }
            findViewById<JDCollapsedTextView>(R.id.tvRecommendDesc).text = spannableString
        } else {
            // Null or empty tips clear any text left from an earlier call.
            findViewById<JDCollapsedTextView>(R.id.tvRecommendDesc).text = null
        }
        // The click listener is replaced on every call and only passes the tap to the Sensors Data
        // auto-track helper.
        findViewById<JDCollapsedTextView>(R.id.tvRecommendDesc).setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
    }

    ///////////////////////////////////////////// 变量定义 //////////////////////////////////////////////////

    private var mTips: List<String>? = null
}
