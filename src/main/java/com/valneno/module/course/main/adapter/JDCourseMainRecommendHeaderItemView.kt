/*
 * Binds a section header row: on each bind it finds the generated layout binding on the recycled
 * row view and writes the item's title into its title text view.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.view.View

import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseMainItemRecommendHeaderBinding
import com.open.qskit.extension.findBinding

class JDCourseMainRecommendHeaderItemView(view: View) : BaseItemView(view) {
    companion object {
        /**
         * TYPE reuses the resource id in LAYOUT_ID, so the layout itself identifies this row kind.
         */
        const val LAYOUT_ID = R.layout.jd_course_main_item_recommend_header
        const val TYPE = R.layout.jd_course_main_item_recommend_header
    }

    override fun convert(context: Context, item: CourseUniContentVo) {
        val binding =
            JdCourseMainItemRecommendHeaderBinding::class.java.findBinding(itemView)
        binding.titleView.text = item.title
    }
}
