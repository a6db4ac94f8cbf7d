/*
 * Drives an endlessly looping lecturer banner. It reports Int.MAX_VALUE items and maps each
 * adapter position onto dataList by modulo. Each bound card shows the lecturer's images and intro.
 * A click sends a tracking event with the lecturer id and then routes to the lecturer's link
 * through the host fragment's context.
 */
package com.valneno.module.course.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.model.JDCourseLecturesData
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.databinding.JdCourseUniTeacherItemBannerItemViewBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters

class JDCourseUniTeacherCrossLoopAdapter(
    private val dataList: List<JDCourseLecturesData>,
    private val fragment: JDCourseNewMainFragment
) : RecyclerView.Adapter<JDCourseUniTeacherCrossLoopAdapter.ViewHolder>() {

    class ViewHolder(val binding: JdCourseUniTeacherItemBannerItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = JdCourseUniTeacherItemBannerItemViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        
        val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        binding.root.layoutParams = params

        return ViewHolder(binding)
    }

    /**
     * An empty list reports 0 items, so onBindViewHolder never runs and never takes a modulo by
     * zero. Otherwise the count is effectively unbounded, which lets the banner scroll forever.
     */
    override fun getItemCount(): Int = if (dataList.isEmpty()) 0 else Int.MAX_VALUE

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Example: with 3 lecturers, position 7 maps to 7 % 3 = 1, the second lecturer.
        val actualPosition = position % dataList.size
        val data = dataList[actualPosition]

        holder.binding.run {
            imgUniTeacher.loadImage(data.head_image_gold)
            imgUniTeacherName.loadImage(data.name_gold_v2)
            textUniTeacherIntro.text = data.intro_gold ?: ""
            
            // The listener is reassigned on every bind so it captures this position's data rather
            // than the data the recycled holder showed before.
            root.onClick {
                //点击埋点
                JDCourseUniTrack.trackButtonClick(it, "lecturer_relcourse", content = data.id ?: "")

                // A null link_url is passed as an empty string.
                QSRouters.build(fragment.context).navigation(data.link_url ?: "")
            }
        }
    }
}
