/*
 * Shows a study-progress bar with a dot marker and a percentage label that follow the filled end
 * of the bar. The constructor inflates the layout and picks the bar drawable for the dark or light
 * skin. setProgress then switches between the zero and non-zero layouts, fades the top badge in,
 * and places the dot and label once their widths are known.
 */
package com.valneno.module.course.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ResourceUtils
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlinx.android.synthetic.main.jd_course_class_room_study_progress_view.view.*

class JDCourseClassRoomStudyProgressView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) :
    QMUIConstraintLayout(context, attr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_class_room_study_progress_view, this)

        if (QSSkinManager.isDarkSkin(context)) {
            progressBarStudy.progressDrawable =
                ResourceUtils.getDrawable(R.drawable.jd_course_class_study_progress_dark_bg)
        } else {
            progressBarStudy.progressDrawable =
                ResourceUtils.getDrawable(R.drawable.jd_course_class_study_progress_bg)
        }
    }

    // Expects a percentage from 0 to 100, which sets both the bar fill and the badge opacity.
    fun setProgress(progress: Int) {
        imgProgressBottom.setImageDrawable(
            ResourceUtils.getDrawable(
                R.drawable.jd_course_class_study_progress_badge0
            )
        )
        progressBarStudy.progress = progress
        if (progress == 0) {
            imgProgressTop.visibility = View.GONE
            imgDot.setImageResource(R.drawable.jd_course_class_study_progress_icon_dot_0)
            layoutProgress0.visibility = View.VISIBLE
            layoutProgress1.visibility = View.GONE
            // Sits at 60dp, shifted left by half of the 9dp gap between 19dp and 10dp.
            layoutProgressNum.x =
                (dp2px(60) - (dp2px(19) - dp2px(10)) / 2).toFloat()
            imgDot.x = 0f
        } else {
            imgDot.setImageResource(R.drawable.jd_course_class_study_progress_icon_dot_1)
            imgProgressTop.visibility = View.VISIBLE
            val bg =
                ResourceUtils.getDrawable(R.drawable.jd_course_class_study_progress_badge1)
            // The top badge fades in with the progress
            bg.mutate().alpha = (255f * (progress.toFloat() / 100f)).toInt()
            imgProgressTop.setImageDrawable(bg)
            layoutProgress0.visibility = View.GONE
            layoutProgress1.visibility = View.VISIBLE
            textProgressNum.text = "${progress}%"
            // The nested posts wait until the label and the bar are laid out, so their widths are
            // not zero.
            layoutProgressNum.post {
                val w: Int = layoutProgressNum.width
                progressBarStudy.post {
                    // The fill length in pixels: a 300px bar at 40 gives 120px.
                    val marin =
                        progressBarStudy.width * ((progress / 100F)).toFloat()
                    // If the fill ends within 5dp of the start, the dot is pinned at 0 so it does
                    // not go past the bar's start.
                    if (marin > (dp2px(5))) {
                        imgDot.x = marin - dp2px(5)
                        layoutProgressNum.x =
                            dp2px(60) + marin - w / 2
                    } else {
                        imgDot.x = 0F
                        layoutProgressNum.x =
                            (dp2px(60) + dp2px(5) - w / 2).toFloat()
                    }
                }
            }
        }

    }
}
