/*
 * A focusable drop-down that lists JDCourseSchool entries in a vertical RecyclerView through
 * JDCourseSchoolAdapter. The owner loads items with setData and highlights one with setSelected. A
 * tap marks the row in the adapter, closes the window, then hands the adapter's selected tag to
 * the OnTagSelectedListener. The background is picked once, at construction, from the current
 * skin.
 */
package com.valneno.smileback.course.list.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.smileback.R
import com.valneno.smileback.course.list.adapter.JDCourseSchoolAdapter
import com.valneno.smileback.course.list.model.JDCourseSchool
import com.open.qskit.skin.QSSkinManager

@SuppressLint("InflateParams")
class JDCourseSchoolPopupWindow(context: Context) : PopupWindow(context),
    BaseQuickAdapter.OnItemClickListener {
    private var mListener: OnTagSelectedListener? = null
    private val schoolAdapter = JDCourseSchoolAdapter()

    private val mRecyclerView: RecyclerView

    init {
        // Chosen only here, so a skin switch after creation does not restyle an existing window.
        if (QSSkinManager.isDarkSkin()) {
            setBackgroundDrawable(
                context.getDrawable(R.drawable.jd_course_bg_school_popup_dark))
        } else {
            setBackgroundDrawable(
                context.getDrawable(R.drawable.jd_course_bg_school_popup_light))
        }

        // Focusable plus outside-touchable lets the back key and a touch outside the window close
        // it.
        isFocusable = true

        // 设置宽度
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        mRecyclerView = RecyclerView(context)
        // 设置布局管理器
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        contentView = mRecyclerView

        schoolAdapter.onItemClickListener = this
        schoolAdapter.bindToRecyclerView(mRecyclerView)
    }

    interface OnTagSelectedListener {
        fun onTagSelected(view: View, tag: JDCourseSchool?)
    }

    /**
     * The selection is stored before dismiss, so the dismiss callback and the tag listener both
     * see the new state; the tag passed on comes from getSelectedTag and may be null.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        schoolAdapter.selected(position)
        // 选择后，关闭弹窗
        dismiss()
        mListener?.let {
            it.onTagSelected(view, schoolAdapter.getSelectedTag())
        }
    }

    /**
     * Passing null removes the listener; taps still select and dismiss.
     */
    fun setOnTagSelectedListener(listener: OnTagSelectedListener?) {
        this.mListener = listener
    }

    fun setData(data: List<JDCourseSchool>) {
        this.schoolAdapter.setNewData(data)
    }

    fun setSelected(position: Int) {
        this.schoolAdapter.selected(position)
    }
}
