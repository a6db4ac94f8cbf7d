/*
 * Shows a horizontal row of selectable face options, one child view per GeneralStar item, with at
 * most one selected at a time. setData rebuilds the row, and each child shows its item's copy text
 * and swaps its icon and text colour whenever its selected state changes. A click on an unselected
 * child clears the others, selects it and tells the hosting commit activity to recheck its commit
 * button. getScore then reads the score of whichever child is selected.
 */
package com.valneno.smileback.main.evaluate.commit

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.valneno.smileback.R
import com.qmuiteam.qmui.kotlin.skin

class JDMainEvaluateGeneralStarLayout constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener {

    init {
        orientation = HORIZONTAL
    }

    fun setData(data: List<GeneralStar>?) {
        // Clearing first makes repeated calls replace the row instead of appending to it; a null
        // list leaves the row empty.
        this.removeAllViews()
        data?.forEachIndexed { index, star ->
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // The first face sits flush at the start and every later one is offset by 53dp, so
            // three items give gaps of 0, 53 and 53dp.
            params.marginStart = if (index == 0) 0 else SizeUtils.dp2px(53f)
            params.gravity = Gravity.CENTER
            val view = JDMainEvaluateGeneralStarView(context)
            view.layoutParams = params
            // The data setter runs changeUI with the new view's unselected state, so each face
            // starts with its static icon and grey text.
            view.data = star
            view.setOnClickListener(this)
            this.addView(view)
        }
    }

    /**
     * Returns null when nothing is selected, or when the selected item's data or score is null.
     */
    fun getScore(): Int? {
        return this.children
            .firstOrNull { it.isSelected }
            ?.let {
                (it as JDMainEvaluateGeneralStarView).data?.score
            }
    }

    override fun onClick(v: View) {
        // Clicking the face that is already selected does nothing, so a click cannot clear the
        // selection and the activity is only notified on a real change.
        if (!v.isSelected) {
            this.children.forEach {
                if (it.isSelected) {
                    it.isSelected = false
                }
            }
            // The cast requires this layout's context to be a JDMainEvaluateCommitActivity.
            v.isSelected = true
            (context as JDMainEvaluateCommitActivity).checkCommitButtonColor()
        }
    }

    private class JDMainEvaluateGeneralStarView constructor(context: Context) :
        FrameLayout(context) {
        init {
            LayoutInflater.from(context)
                .inflate(R.layout.jd_main_evaluate_commit_widget_general_star, this)
        }

        /**
         * Overriding setSelected makes every selection change redraw the face, whether it comes
         * from onClick or from other code.
         */
        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
            changeUI(selected)
        }

        private fun changeUI(selected: Boolean) {
            if (selected) {
                //选中
                if (findViewById<TextView>(R.id.main_evaluate_text_view).text == "非常棒") {
                    findViewById<LottieAnimationView>(R.id.main_evaluate_image_view).setAnimation("lottie/smile.json")
                } else if (findViewById<TextView>(R.id.main_evaluate_text_view).text == "还不错") {
                    findViewById<LottieAnimationView>(R.id.main_evaluate_image_view).setAnimation("lottie/general.json")
                } else if (findViewById<TextView>(R.id.main_evaluate_text_view).text == "没收获") {
                    findViewById<LottieAnimationView>(R.id.main_evaluate_image_view).setAnimation("lottie/noharvest.json")
                }
                findViewById<LottieAnimationView>(R.id.main_evaluate_image_view).speed = 1.2F
                findViewById<LottieAnimationView>(R.id.main_evaluate_image_view).playAnimation()
                findViewById<TextView>(R.id.main_evaluate_text_view).skin {
                    textColor(R.attr.jd_main_evaluate_main_text)
                }
            } else {
                //未选中
                findViewById<TextView>(R.id.main_evaluate_text_view).setTextColor(
                    ColorUtils.getColor(
                        R.color.qs_main
                    )
                )
                // An unselected face gets its static skin icon through the same label match, and
                // the skin text colour set below is applied after the plain colour above.
                if (findViewById<TextView>(R.id.main_evaluate_text_view).text == "非常棒") {
                    findViewById<LottieAnimationView>(R.id.main_evaluate_image_view).skin {
                        src(R.attr.jd_main_evaluate_icon_smile)
                    }

                } else if (findViewById<TextView>(R.id.main_evaluate_text_view).text == "还不错") {
                    findViewById<LottieAnimationView>(R.id.main_evaluate_image_view).skin {
                        src(R.attr.jd_main_evaluate_icon_general)
                    }
                } else if (findViewById<TextView>(R.id.main_evaluate_text_view).text == "没收获") {
                    findViewById<LottieAnimationView>(R.id.main_evaluate_image_view).skin {
                        src(R.attr.jd_main_evaluate_icon_noharvest)
                    }
                }
                findViewById<TextView>(R.id.main_evaluate_text_view).skin {
                    textColor(R.attr.jd_main_evaluate_main_text_gray)
                }
            }
        }

        /**
         * Setting data shows its copy as the label and then redraws, because the icon choice
         * depends on that label text.
         */
        var data: GeneralStar? = null
            set(value) {
                field = value
                findViewById<TextView>(R.id.main_evaluate_text_view)
                    .text = value?.copy
                changeUI(isSelected)
            }
    }

}
