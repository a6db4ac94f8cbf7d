/*
 * Footer view for a paged list that shows one of three layouts based on a single state value:
 * loading, finished or failed. Each show method sets the state and then calls updateView() to
 * switch visibility. The isLoading() and isFail() methods let callers check the current state
 * before starting another load.
 */
package com.valneno.smileback.consult.filterList.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.valneno.smileback.R
import com.open.qskit.extension.onClick

/**
 * Description: 获取更多的Footer
 */
internal class JDConsultListLoadMoreFooter constructor(
    context: Context,
    attr: AttributeSet? = null
) : LinearLayout(context, attr) {

    /**
     * Holds one of the three companion constants and starts at STATE_DEFAULT.
     */
    private var state: Int = STATE_DEFAULT

    companion object {
        const val STATE_DEFAULT = 0
        const val STATE_LOADING = 1
        const val STATE_FAIL = 2
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_consult_list_footer, this)
        // Runs after inflation so the finished layout shows from the start.
        updateView()
    }

    fun isLoading(): Boolean {
        return state == STATE_LOADING
    }

    fun isFail(): Boolean {
        return state == STATE_FAIL
    }

    fun showLoading() {
        state = STATE_LOADING
        updateView()
    }

    fun showDefault() {
        state = STATE_DEFAULT
        updateView()
    }

    fun showError(failClick: (View) -> Unit) {
        state = STATE_FAIL
        updateView()
        // The retry handler is bound on every showError call, after the fail text has been made
        // visible.
        findViewById<TextView>(R.id.consult_list_footer_fail_text).onClick { failClick(it) }
    }

    /**
     * For each of the three constants, exactly one child is visible and the other two are GONE.
     */
    private fun updateView() {
        findViewById<LinearLayout>(R.id.consult_list_footer_loading_layout)
            .visibility = if (state == STATE_LOADING) View.VISIBLE else View.GONE

        findViewById<View>(R.id.consult_list_footer_finish_layout)
            .visibility = if (state == STATE_DEFAULT) View.VISIBLE else View.GONE

        findViewById<TextView>(R.id.consult_list_footer_fail_text)
            .visibility = if (state == STATE_FAIL) View.VISIBLE else View.GONE

    }

}
