/*
 * Shows the recommendation start screen, where tapping the dog image or the start area opens
 * JDConsultantRecommendAQActivity and then runs the optional onReAQClick hook. A greeting with the
 * user's name appears only while JDUserHelper reports a login. The init block never sets the
 * greeting, so the host must call onUserChange to show it or refresh it.
 */
package com.valneno.smileback.consult.main.recommend.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.consult.main.recommend.answer.JDConsultantRecommendAQActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlinx.android.synthetic.main.consult_view_recommend_init_new.view.*

/**
 * 内容：答测的顾问首页
 */
class JDConsultantRecommendInitView(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {

    // Runs after the activity starts and receives the tapped view; when null, a tap only launches
    // the activity.
    var onReAQClick: ((View) -> Unit)? = null

    init {
        // Inflates straight into this layout, so the synthetic view references used below resolve
        // only after this call.
        LayoutInflater.from(context).inflate(R.layout.consult_view_recommend_init_new, this)
        val answerClick: (View) -> Unit = {
            JDConsultantRecommendAQActivity.start(it.context)
            onReAQClick?.invoke(it)
        }
        ivRmdDog.onClick(clickAction = answerClick)
        layoutStart.onClick(clickAction = answerClick)
    }


    private fun setUserName() {
        if (JDUserHelper.get.isLogin()) {
            tvWelcomeText.visibility = View.VISIBLE
            tvWelcomeText.text = context?.getString(R.string.consultant_rmd_welcome, JDUserHelper.get.user()?.name)
        } else {
            // INVISIBLE rather than GONE keeps the greeting's space, so the layout does not shift
            // on login or logout.
            tvWelcomeText.visibility = View.INVISIBLE
        }
    }

    fun onUserChange() {
        setUserName()
    }
}
