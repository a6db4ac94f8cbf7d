/*
 * Renders a course summary row with a left label and a right start-date button. setData derives
 * both parts from JDCourseBaseInfo, treats a null input as all-empty, and hides the view when
 * every part is empty. The left label joins the chapter count and the period number. formatTime
 * turns a millisecond timestamp into a formatted month-day string followed by a start suffix.
 */
package com.valneno.module.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.databinding.JdCourseDetailCenterInfoViewBinding
import com.open.qskit.skin.view.QSSkinConstraintLayout
import java.util.Calendar

class JDCourseDetailCenterInfoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : QSSkinConstraintLayout(context, attributeSet) {

    private val binding: JdCourseDetailCenterInfoViewBinding =
        JdCourseDetailCenterInfoViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: JDCourseBaseInfo?) {
        val periodInfo = data?.period_info
        val courseInfo = data?.course_info

        // 构建共x节
        val chapterCount = courseInfo?.chapter_count
        // A chapter_count of 12 yields 共12节, while a null count contributes nothing.
        val courseTag = if (chapterCount != null) "共${chapterCount}节" else ""

        // 期数
        val stageTag = periodInfo?.period_num.orEmpty()
        // A null period_num becomes an empty tag through orEmpty.
        val tag = if (periodInfo != null) stageTag else ""

        // 根据两个变量的内容添加分隔符
        if (courseTag.isNotEmpty() && tag.isNotEmpty()) {
            binding.textLeft.text = "$courseTag · $tag"
        } else {
            binding.textLeft.text = "$courseTag$tag"
        }

        // 开课状态显示
        val btnTag = when {
            // Only a positive start_time shows the button, and zero or a negative value hides it.
            periodInfo != null && periodInfo.start_time > 0 -> {
                val time = formatTime(periodInfo.start_time)
                if (time.isNotEmpty()) {
                    binding.btRight.visibility = View.VISIBLE
                    binding.btRight.text = time
                    time
                } else {
                    binding.btRight.visibility = View.GONE
                    ""
                }
            }
            else -> {
                binding.btRight.visibility = View.GONE
                ""
            }
        }

        // 如果所有内容均为空，则隐藏视图
        if (courseTag.isEmpty() && tag.isEmpty() && btnTag.isEmpty()) {
            // Visibility is set on every call, so a reused view reappears when new data has
            // content.
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
        }
    }

    /**
     * Returns an empty string for 0; otherwise it reads the timestamp as epoch milliseconds in the
     * device's default time zone.
     */
    private fun formatTime(timestamp: Long): String {
        val stringBuilder = StringBuilder()

        if (timestamp != 0L) {
            // 创建一个Calendar实例
            val calendar = Calendar.getInstance()

            // 设置时间戳（毫秒）
            calendar.timeInMillis = timestamp

            // 获取月份和日期
            val month = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH是从0开始的，所以加1
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // The month and day fill the jd_course_stage_date format string, and the start suffix
            // string is appended after it.
            stringBuilder.append(resources.getString(R.string.jd_course_stage_date, month, day))
            stringBuilder.append(
                StringUtils.getString(R.string.jd_course_stage_date_start))
        }

        return stringBuilder.toString()
    }

}
