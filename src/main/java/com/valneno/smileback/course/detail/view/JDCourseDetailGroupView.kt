/*
 * Shows a vertical section of group-buying offers for a course, hidden when the offer list is null
 * or empty. setData reuses or creates the list adapter, loads the offers and sets a tap listener.
 * After a login check, the listener passes the tapped offer and the course info to the hosting
 * JDCourseDetailActivity's payGroupOn.
 */
package com.valneno.smileback.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.adapter.JDCourseGroupListAdapter
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDGroupBuying
import com.valneno.smileback.user.token.JDUserHelper

class JDCourseDetailGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = LinearLayout.VERTICAL
        LayoutInflater.from(context).inflate(R.layout.jd_course_detail_view_group, this)
    }

    fun setData(info: JDCourseBaseInfo?, groupBuyingList: List<JDGroupBuying>?) {
        // The cast requires this view to sit in a JDCourseDetailActivity.
        val activity = context as JDCourseDetailActivity
        Log.e("xxxxg", Gson().toJson(groupBuyingList))
        if (groupBuyingList.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // The lambda runs only when the RecyclerView has no adapter yet, so repeated calls
            // reuse one adapter.
            val adapter = findViewById<RecyclerView>(R.id.course_list_group_view).adapter as JDCourseGroupListAdapter? ?: {
                val adapter = JDCourseGroupListAdapter()
                adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.course_list_group_view))
                adapter
            }()
            adapter.setNewData(groupBuyingList)
            // Each call replaces the listener, so taps use the latest info, which must then be
            // non-null.
            adapter.listener = { v, it ->
                if (isLogin()) {
                    activity.payGroupOn(v, info!!, it)
                }
            }
        }
    }

    /**
     * When no user is logged in, this asks the JDBaseActivity context to show its login prompt and
     * returns false.
     */
    private fun isLogin(): Boolean {
        return if (JDUserHelper.get.isLogin()) {
            true
        } else {
            (context as JDBaseActivity).showLogin(false)
            false
        }
    }
}
