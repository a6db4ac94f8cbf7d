/*
 * Binds a search bar row. convert ties the marquee to the fragment's lifecycle and sets click
 * handlers on the search box and the all-courses button. It then shows either rotating hint words
 * or a default hint, depending on the item's shading words, and finally reports exposure.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.module.search.page.course.JDCourseSearchActivity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseMainSearchItemViewBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseMainSearchItemView(view: View) : BaseItemView(view) {
    companion object {
        const val LAYOUT_ID = R.layout.jd_course_main_search_item_view
        const val TYPE = R.layout.jd_course_main_search_item_view
    }

    override fun convert(context: Context, item: CourseUniContentVo) {
        val binding =
            JdCourseMainSearchItemViewBinding::class.java.findBinding(itemView)

        // The cast throws if the fragment is not a LifecycleOwner.
        binding.marqueeTextView.setLifecycleOwner(fragment as LifecycleOwner)

        binding.searchLayout.onClick {
            var word: String? = null
            // Visibility is read at tap time, so the word follows whichever hint the branch below
            // chose. With the default hint showing, null is passed as the word.
            if (binding.marqueeTextView.visibility == View.VISIBLE) {
                word = binding.marqueeTextView.getShowText()
            }
            QSTrackerSensorsClick.trackButtonClick(it, "搜索入口")
            QSTrackerClick(it).track("search")
            JDCourseSearchActivity.start(
                context,
                word,
                "course"
            )
        }

        binding.allView.onClick {
            QSRouters
                .build(it.context)
                .parameter("jdxl_utm_source", "ops_2043")
                .navigation("/uni/classlist")
            QSTrackerSensorsClick.trackButtonClick(it, "全部课程")
            // Empty content id and position 0, matching the display exposure below for the same
            // ops id.
            QSTrackerClick.trackAppOpsClick(it, "ops_2043", "", "course", 0)
        }

        val shadingWords = item.shadingWords
        if (shadingWords.isNullOrEmpty()) {
            binding.marqueeTextView.visibility = View.GONE
            binding.searchDefaultView.visibility = View.VISIBLE
        } else {
            binding.marqueeTextView.visibility = View.VISIBLE
            binding.searchDefaultView.visibility = View.GONE
            // Null titles become empty strings, so the marquee gets one entry per shading word.
            binding.marqueeTextView
                .setData(shadingWords.map { vo -> vo.title ?: "" })
        }

        fragment.sensorExposure.exposure2(itemView, "全部课程")

        fragment.exposure.display(
            itemView,
            "ops_2043",
            0,
            "",
            "course"
        )
    }
}
