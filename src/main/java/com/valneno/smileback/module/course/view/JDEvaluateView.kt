/*
 * Shows a list of evaluations in a vertical white container and hides itself entirely when the
 * list is null or empty.
 */
package com.valneno.smileback.module.course.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.valneno.smileback.module.course.adapter.JDEvaluateAdapter
import com.valneno.smileback.module.course.model.JDEvaluate

class JDEvaluateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        setBackgroundColor(Color.WHITE)
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.jd_course_view_evaluate, this)
    }

    fun setData(evaluates: List<JDEvaluate>?) {
        if (evaluates.isNullOrEmpty()) {
            // The view uses GONE rather than INVISIBLE, so an empty list takes no space.
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // The first non-empty call creates the adapter and binds it to the list. Later calls
            // reuse the adapter already set on the RecyclerView.
            val adapter = (findViewById<RecyclerView>(R.id.course_list_view).adapter as JDEvaluateAdapter?) ?: JDEvaluateAdapter().apply {
                bindToRecyclerView(findViewById(R.id.course_list_view))
            }
            adapter.setNewData(evaluates)
        }
    }
}
