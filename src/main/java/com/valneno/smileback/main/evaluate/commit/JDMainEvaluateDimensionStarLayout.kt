/*
 * Shows the multi-dimension rating as a vertical stack, and setData clears it and adds a single
 * row preset to five stars. The row takes its title from the config and sizes its stars to the
 * config's star list. On each rating change it shows that star's copy and asks the hosting
 * activity to recheck the commit button. isComplete and stars read back the score that the
 * selected star maps to.
 */
package com.valneno.smileback.main.evaluate.commit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import com.valneno.smileback.R

/**
 * 评论 - 多维评分
 */
class JDMainEvaluateDimensionStarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setData(data: JDMainEvaluateConfig?) {
        removeAllViews()
        val complete = JDMainEvaluateDimensionStarView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            this.data = data
            setScore(5)
        }
        addView(complete)
    }

    /**
     * This is true when every row maps to a score, and it is also true when there are no rows.
     */
    val isComplete get() = children.all { (it as JDMainEvaluateDimensionStarView).score != null }

    val stars: Int?
        get() {
            // No rows gives 0, while a row whose rating maps to no star gives null.
            if (childCount == 0) {
                return 0
            }
            return (children.first() as JDMainEvaluateDimensionStarView).score
        }

    private class JDMainEvaluateDimensionStarView(context: Context) : FrameLayout(context) {
        init {
            LayoutInflater.from(context).inflate(R.layout.jd_main_evaluate_commit_widget_dimension_star, this)
            // Rating r shows the copy of stars[r - 1], or null past the end of the list. The
            // context must be JDMainEvaluateCommitActivity, or the cast throws.
            findViewById<JDRatingStar>(R.id.main_evaluate_rating_view).onRatingBarChangeListener = {
                findViewById<TextView>(R.id.main_evaluate_text_view).text = data?.stars?.getOrNull(it - 1)?.copy
                (context as JDMainEvaluateCommitActivity).checkCommitButtonColor()
            }
        }

        var data: JDMainEvaluateConfig? = null
            set(value) {
                field = value
                findViewById<AppCompatTextView>(R.id.main_evaluate_title_view).text = value?.general_title
                findViewById<JDRatingStar>(R.id.main_evaluate_rating_view).setNumStars(value?.stars?.size ?: 5)
            }

        val score: Int?
            get() {
                data.let {
                    if (it == null) {
                        return null
                    }
                    // Rating 3 reads stars[2].score, while rating 0 gives index -1, which
                    // getOrNull turns into null.
                    val index = findViewById<JDRatingStar>(R.id.main_evaluate_rating_view).getRating() - 1
                    val stars = it.stars ?: return null
                    return stars.getOrNull(index)?.score
                }
            }

        fun setScore(score: Int) {
            findViewById<JDRatingStar>(R.id.main_evaluate_rating_view).setRating(score)
        }
    }
}
