/*
 * Auto-scrolling horizontal banner of lecturer cards. setData installs an adapter that reports
 * Integer.MAX_VALUE items and maps each position back onto the list by modulo, so the strip seems
 * endless. startPlay then schedules slideRunnable, which moves the list one pixel and reposts
 * itself every INTERVAL milliseconds until stopPlay removes it. Tapping a card tracks the click
 * and opens its link through the router with the fragment's context.
 */
package com.valneno.module.course.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.model.JDCourseLecturesData
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseUniTeacherItemBannerViewBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.valneno.smileback.databinding.JdCourseUniTeacherItemBannerItemViewBinding

class JDCourseUniTeacherItemView : ConstraintLayout {

    private lateinit var binding: JdCourseUniTeacherItemBannerViewBinding

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {

        val inflater = LayoutInflater.from(context)
        binding = inflateBinding(JdCourseUniTeacherItemBannerViewBinding::class.java, inflater, this, true)
    }

    companion object {
        //定时滑动的时间间隔（越大越慢）
        private const val INTERVAL: Long = 10
    }

    /**
     * The runnable reposts itself on each run, so one post keeps the loop going; at 10 ms per
     * pixel that is at most about 100 pixels per second.
     */
    private val slideRunnable: Runnable = object : Runnable {
        override fun run() {
            //RecyclerView横向滑动1像素
            binding.rvBanner.scrollBy(1, 0)
            binding.rvBanner.postDelayed(this, INTERVAL)
        }
    }

    fun setData(contentList: List<JDCourseLecturesData>?, fragment: JDCourseNewMainFragment) {
        // Empty or null input leaves any earlier adapter in place.
        if (contentList == null || contentList.isEmpty()) return
        val adapter = JDCourseUniTeacherBannerItemViewAdapter(contentList, fragment)
        binding.rvBanner.adapter = adapter
        // Returning true consumes the touch, so the list's own drag handling does not run and only
        // the timer moves it.
        binding.rvBanner.setOnTouchListener { v, event ->
            true
        }
    }

    fun stopPlay() {
        removeCallbacks(slideRunnable)
        visibility = View.VISIBLE
    }

    fun startPlay() {
        // Pending runs are cleared first so a repeated call does not add a second loop that would
        // double the speed.
        removeCallbacks(slideRunnable)
        postDelayed(slideRunnable, INTERVAL)
        visibility = View.VISIBLE
    }

    class JDCourseUniTeacherBannerItemViewAdapter(
        private val dataList: List<JDCourseLecturesData>,
        val fragment: JDCourseNewMainFragment
    ) : RecyclerView.Adapter<JDCourseUniTeacherBannerItemViewAdapter.ViewDataHolder>() {

        class ViewDataHolder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewDataHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.jd_course_uni_teacher_item_banner_item_view, parent, false)
            return ViewDataHolder(view)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewDataHolder, position: Int) {
            // This guards against modulo by zero. Example with 3 lecturers: position 7 binds item
            // 7 % 3 = 1.
            if (dataList.isEmpty()) return

            val data = dataList[position % dataList.size]
            val binding = holder.itemView.findBinding<JdCourseUniTeacherItemBannerItemViewBinding>()

            binding.imgUniTeacher.loadImage(data.head_image_gold)
            binding.imgUniTeacherName.loadImage(data.name_gold_v2)
            binding.textUniTeacherIntro.text = data.intro_gold ?: ""

            // A missing id or link falls back to an empty string rather than skipping tracking or
            // navigation.
            binding.root.onClick {
                JDCourseUniTrack.trackButtonClick(it, "lecturer_relcourse", data.id ?: "")
                val build = QSRouters.build(fragment.context)
                build.navigation(data.link_url ?: "")
            }
        }

        override fun getItemCount(): Int {
            return Integer.MAX_VALUE
        }
    }
}
