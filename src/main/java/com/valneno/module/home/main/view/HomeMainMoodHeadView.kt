/*
 * Shows the user's mood as a looping Lottie animation in the home header and routes taps by that
 * mood. setData picks an animation from moodType and plays it. A tap opens the mood dialog when no
 * mood is set, or the calendar otherwise, once login passes. The dialog's callback fires onRefresh
 * so the owner can reload and call setData again, and opacity follows the skin.
 */
package com.valneno.module.home.main.view

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.valneno.module.home.main.dialog.JDHomeMainMoodDialog
import com.valneno.module.home.main.model.JDHomeMainData
import com.valneno.module.mood.calendar.JDMoodCalendarActivity
import com.valneno.smileback.R
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.liveSkinChanged
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class HomeMainMoodHeadView(
    context: Context,
    attrs: AttributeSet? = null,
) : LottieAnimationView(context, attrs) {
    private var data: JDHomeMainData.Head.MoodData? = null

    /**
     * Set by the owner and invoked only after the mood dialog reports back.
     */
    var onRefresh: (() -> Unit)? = null

    init {
        repeatCount = LottieDrawable.INFINITE
        changeAlpha(QSSkinManager.isDarkSkin(context))
        // Re-applies the alpha whenever the skin switches, not only at creation.
        liveSkinChanged { changeAlpha(it) }
        onClick {
            QSTrackerClick.track(it, "feed-mood")
            QSTrackerSensorsClick.trackButtonClick(it, "feed-mood")
            // The branch runs inside the login callback, so a signed-out user must log in first.
            JDUserHelper.byLogin(it.context) {
                // Null data and moodType 0 both count as no mood recorded.
                if (data?.moodType == null || data?.moodType == 0) {
                    JDHomeMainMoodDialog(context) {
                        onRefresh?.invoke()
                    }.show()
                } else {
                    JDMoodCalendarActivity.start(context)
                }
            }
        }
        // Starts the default animation before any data arrives.
        setData(null)
    }

    private fun changeAlpha(isDarkSkin: Boolean) {
        alpha = if (isDarkSkin) {
            0.8f
        } else {
            1f
        }
    }

    fun setData(data: JDHomeMainData.Head.MoodData?) {
        this.data = data
        setAnimation(
            when (data?.moodType) {
                // Types 1, 3, 4, 5, 7 and 8 have their own animations; any other value, null
                // included, falls to mood_0, so 2 shows the same as 0.
                1 -> R.raw.jd_home_main_mood_1
                3 -> R.raw.jd_home_main_mood_3
                4 -> R.raw.jd_home_main_mood_4
                5 -> R.raw.jd_home_main_mood_5
                7 -> R.raw.jd_home_main_mood_7
                8 -> R.raw.jd_home_main_mood_8
                else -> R.raw.jd_home_main_mood_0
            }
        )
        playAnimation()
    }
}
