/*
 * Shows a count plus a school filter label, and tapping the school area opens a drop-down
 * JDCourseSchoolPopupWindow built from the list given to setSchool. The view keeps the current key
 * and name in its own fields, apart from the popup's highlight, and re-derives the highlight from
 * the key each time the popup opens. A pick in the popup updates the label and fields, notifies
 * the OnTagChangedListener, then sends a Sensors event and a QSTrackerClick event. resetSelected
 * sends the same two events for entry 0 but does not notify the listener. setSchool must come
 * first, with a non-empty list, since resetSelected and getFirstSchoolKey read entry 0.
 */
package com.valneno.smileback.course.list.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.valneno.smileback.R
import com.valneno.smileback.course.list.JDCourseListTrackUtils
import com.valneno.smileback.course.list.model.JDCourseSchool
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.jd_course_item_list_content_header.view.*

class JDCourseHeaderView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    QMUIConstraintLayout(context, attr),
    View.OnClickListener {
    // Created once per header and reused; showSchoolWindow replaces its dismiss and tag listeners
    // on every open.
    private val mPopupWindow = JDCourseSchoolPopupWindow(context)

    // Full list from setSchool; while null the popup keeps whatever data it already had and the
    // key getters return null.
    private var mSchoolNames: List<JDCourseSchool>? = null
    private var mSchoolKey: String? = null
    private var mSchoolName: String? = null

    private var mListener: OnTagChangedListener? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_item_list_content_header, this)

        layoutSchool.setOnClickListener(this)
    }

    fun setCount(count: String) {
        textHeaderNum.text = count
    }

    @SuppressLint("SetTextI18n")
    fun setSchool(schoolNames: List<JDCourseSchool>, schoolKey: String?) {
        this.mSchoolNames = schoolNames
        // The passed key is stored here, but resetSelected right after overwrites it with entry
        // 0's key, so after setSchool the selection is always the first school.
        this.mSchoolKey = schoolKey

        mPopupWindow.setData(schoolNames)
        resetSelected()
    }

    fun resetSelected() {
        // Entry 0 becomes the selection; a non-null but empty list makes get(0) throw.
        this.mSchoolName = this.mSchoolNames?.get(0)?.school_name
        this.mSchoolKey = this.mSchoolNames?.get(0)?.school_key
        textHeaderType.text = "课程流派"
        // Moves the popup highlight to index 0 so it agrees with the fields just set.
        mPopupWindow.setSelected(0)

        val context = context
        // Sensors positions are 1-based, so the first school is reported as 1; the event is sent
        // only when the hosting context implements ScreenAutoTracker.
        if (context is ScreenAutoTracker)
            JDCourseListTrackUtils.schoolButtonClick(context, 1, this.mSchoolName ?: "")
        QSTrackerClick(this).putItemId(mSchoolKey).track("list_school")
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.layoutSchool -> {
                showSchoolWindow()
            }
        }
        // Runs for every click, after the popup has been opened.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    @SuppressLint("SetTextI18n")
    private fun showSchoolWindow() {
        // Flips the arrow back down whenever the popup closes, whether from a pick or an outside
        // touch.
        mPopupWindow.setOnDismissListener {
            imgHeaderArrow.setImageResource(R.drawable.jd_course_list_filter_down)
        }
        mPopupWindow.setOnTagSelectedListener(object :
            JDCourseSchoolPopupWindow.OnTagSelectedListener {
            override fun onTagSelected(view: View, tag: JDCourseSchool?) {

                mSchoolName = tag?.school_name
                textHeaderType.text = tag?.school_name
                this@JDCourseHeaderView.mSchoolKey = tag?.school_key
                // The listener gets the values assigned just above, before any tracking runs.
                mListener?.onTagChanged(this@JDCourseHeaderView.getSchoolKey(), this@JDCourseHeaderView.getSchoolName())
                // Finds the picked entry by name to get its 1-based position; the return stops at
                // the first match, so duplicate names report the earlier index, and no match sends
                // no events.
                this@JDCourseHeaderView.mSchoolNames?.forEach {
                    if (tag?.school_name == it.school_name) {
                        val context = context
                        if (context is ScreenAutoTracker)
                            JDCourseListTrackUtils.schoolButtonClick(
                                context,
                                (this@JDCourseHeaderView.mSchoolNames?.indexOf(it) ?: 0) + 1,
                                tag?.school_name ?: ""
                            )
                        QSTrackerClick(view).putItemId(this@JDCourseHeaderView.mSchoolKey)
                            .track("list_school")
                        return
                    }
                }
            }
        })

        // Data is reloaded on every open, so list changes made through setSchool show up.
        if (this.mSchoolNames != null)
            mPopupWindow.setData(this.mSchoolNames!!)

        // Highlights each entry whose key equals the current key; with several matches the last
        // wins, and with none the previous highlight stays.
        this.mSchoolNames?.forEachIndexed { index, jdCourseSchool ->
            if (this@JDCourseHeaderView.mSchoolKey == jdCourseSchool.school_key)
                mPopupWindow.setSelected(index)
        }

        // Skips re-showing an open popup; it drops below the label, offset 4dp down.
        if (!mPopupWindow.isShowing) {
            imgHeaderArrow.setImageResource(R.drawable.jd_course_list_filter_up)

            mPopupWindow.showAsDropDown(textHeaderType, 0,
                SizeUtils.dp2px(4f))
        }
    }


    interface OnTagChangedListener {
        fun onTagChanged(schoolKey: String?, schoolName: String?)
    }

    fun setOnTagChangedListener(listener: OnTagChangedListener) {
        this.mListener = listener
    }

    fun getSchoolKey(): String? {
        return mSchoolKey
    }

    fun getFirstSchoolKey(): String? {
        // Entry 0's key, whatever the current selection is.
        return mSchoolNames?.get(0)?.school_key
    }

    fun getSchoolName(): String? {
        return mSchoolName
    }

}
