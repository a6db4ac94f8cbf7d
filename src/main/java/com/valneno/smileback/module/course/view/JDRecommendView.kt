/*
 * Shows a list of recommended courses and hides itself when there are none. The first non-empty
 * setData creates a JDCourseRecommendAdapter and binds it to the list. Later calls reuse that
 * adapter and replace its data.
 */
package com.valneno.smileback.module.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.valneno.smileback.R
import com.valneno.smileback.module.course.adapter.JDCourseRecommendAdapter
import com.valneno.smileback.module.course.model.JDRecommend
import kotlinx.android.synthetic.main.jd_course_view_recommend.view.*

class JDRecommendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.jd_course_view_recommend, this)
    }

    fun setData(recommends: List<JDRecommend>?) {
        // A null or empty list only hides the view; the adapter keeps its old data.
        if (recommends.isNullOrEmpty()) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            // A null adapter means nothing has been bound yet, which is the first non-empty call.
            var adapter = course_list_view.adapter as JDCourseRecommendAdapter?
            if (adapter == null) {
                adapter = JDCourseRecommendAdapter()
                adapter.bindToRecyclerView(course_list_view)
            }
            adapter.setNewData(recommends)
        }
    }
}
