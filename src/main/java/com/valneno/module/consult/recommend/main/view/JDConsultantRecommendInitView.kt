/*
 * Entry view for the recommendation questionnaire. Tapping either the dog image or the start area
 * opens the question activity and then notifies the optional onReAQClick listener. A welcome line
 * shows the user's name while logged in, but it is only refreshed when a caller invokes
 * onUserChange, not at construction.
 */
package com.valneno.module.consult.recommend.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.consult.recommend.answer.JDConsultantRecommendAQActivity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultViewRecommendInitNewBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class JDConsultantRecommendInitView : QMUIConstraintLayout {

    /**
     * Inflated and attached on first access, which happens in the init block.
     */
    private val binding by lazy {
        ConsultViewRecommendInitNewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

    var onReAQClick: ((View) -> Unit)? = null

    /**
     * Both targets behave the same way: the activity is started before the listener runs.
     */
    init {
        binding.ivRmdDog.onClick {
            JDConsultantRecommendAQActivity.start(it.context)
            onReAQClick?.invoke(it)
        }
        binding.layoutStart.onClick {
            JDConsultantRecommendAQActivity.start(it.context)
            onReAQClick?.invoke(it)
        }
    }

    private fun setUserName() {
        if (JDUserHelper.get.isLogin()) {
            binding.tvWelcomeText.visibility = VISIBLE
            binding.tvWelcomeText.text =
                context?.getString(R.string.consultant_rmd_welcome, JDUserHelper.get.user()?.name)
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so the layout does not shift
            // between the logged-in and logged-out states.
            binding.tvWelcomeText.visibility = INVISIBLE
        }
    }

    fun onUserChange() {
        setUserName()
    }
}
