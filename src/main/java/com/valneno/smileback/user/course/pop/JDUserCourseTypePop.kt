/*
 * Shows a full-width dropdown list of filter labels taken from one of two string-array resources,
 * and reports the label the user taps. The caller sets a listener, fills the list with setData,
 * and can preselect a row with setSelected before showing the window. On a tap, the adapter marks
 * the row, the window closes, and the listener receives the adapter's selected tag.
 */
package com.valneno.smileback.user.course.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.smileback.R
import com.valneno.smileback.user.course.adapter.JDUserCoursePopAdapter

class JDUserCourseTypePop constructor(context: Context) : PopupWindow(context),
    BaseQuickAdapter.OnItemClickListener {

    private val studyTypeArray by lazy { StringUtils.getStringArray(R.array.jd_user_course_study_type) }

    private val dateTypeArray by lazy { StringUtils.getStringArray(R.array.jd_user_course_date_type) }

    private val popAdapter by lazy { JDUserCoursePopAdapter() }

    private var mListener: OnTagSelectedListener? = null

    interface OnTagSelectedListener {
        fun onTagSelected(tag: String?)
    }

    fun setOnTagSelectedListener(listener: OnTagSelectedListener?) {
        mListener = listener
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.jd_user_course_pop_list, null)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(null)
        isFocusable = true
        isOutsideTouchable = true
        popAdapter.onItemClickListener = this
        popAdapter.bindToRecyclerView(view.findViewById<RecyclerView>(R.id.rvPopFilter))
    }

    fun setData(textView: TextView, type: String) {
        // Only the exact string "study" picks the study labels; any other type, including an
        // unknown one, falls back to the date labels.
        if (type == "study") {
            popAdapter.setNewData(studyTypeArray.toList())
        } else {
            popAdapter.setNewData(dateTypeArray.toList())
        }
    }

    fun setSelected(position: Int) {
        popAdapter.selected(position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The row is marked in the adapter before dismissing, so getSelectedTag already reflects
        // the tapped row when the listener runs.
        popAdapter.selected(position)
        dismiss()
        mListener?.onTagSelected(popAdapter.getSelectedTag())
    }
}
