/*
 * Shows a course's homework summary and homework list. setData reads finish, total and excellent
 * counts from course_base_info.homework_info into the header, then binds a fresh adapter for
 * course_homework. The host must be JDCourseDetailActivity, because onAttach casts to it.
 */
package com.valneno.smileback.course.detail.fragment

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.adapter.JDCourseHomeworkAdapter
import com.valneno.smileback.course.detail.model.JDCourseDetail
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDCourseHomeworkFragment : JDBaseFragment() {

    /**
     * Used as the context for the layout manager and footer inflation.
     */
    private lateinit var act: Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any other activity type throws ClassCastException here.
        act = context as JDCourseDetailActivity
    }

    override fun onCreateViewId(): Int? {
        return R.layout.fragment_jd_course_homework;
    }

    fun scrollToTop() {
        requireView().findViewById<RecyclerView>(R.id.rvHomework).scrollToPosition(0)
    }

    public fun setData(detail: JDCourseDetail) {
        val mIntroductionInfo = detail.course_base_info
        val homework = mIntroductionInfo?.homework_info
        // The header is left unchanged when homework_info is null.
        homework?.run {
            requireView().findViewById<AppCompatTextView>(R.id.textHomeworkAll).text = "${finish_count}/${homework_count}"
            // nice_count is a string; null or non-numeric counts as 0 and hides the badge, so "3"
            // shows "3" while "abc" hides it.
            if ((nice_count?.toIntOrNull() ?: 0) != 0) {
                requireView().findViewById<QMUILinearLayout>(R.id.layoutHomeworkExcellent).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.textHomeworkExcellent).text = "${nice_count}"
            } else {
                requireView().findViewById<QMUILinearLayout>(R.id.layoutHomeworkExcellent).visibility = View.GONE
            }
        }
        // A null or empty list leaves the list without an adapter
        // or footer.
        if (!detail.course_homework.isNullOrEmpty()) {
            // Each call builds a new adapter and layout manager, replacing the previous binding
            // instead of appending to it; the footer goes after the rows.
            val adapter = JDCourseHomeworkAdapter()
            requireView().findViewById<RecyclerView>(R.id.rvHomework).layoutManager = LinearLayoutManager(act)
            adapter.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvHomework))
            adapter.setNewData(detail.course_homework)
            adapter.addFooterView((LayoutInflater.from(act)).inflate(R.layout.jd_course_list_bottom_nodata, null))
        }
    }
}
