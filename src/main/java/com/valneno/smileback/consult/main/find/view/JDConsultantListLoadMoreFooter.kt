/*
 * Footer row for a paged list that shows exactly one of three children: a loading layout, a
 * finished layout or a failure text. Which one appears depends on a single state value. Each show
 * method sets the state and then calls updateView. isLoading and isFail let callers read the state
 * back.
 */
package com.valneno.smileback.consult.main.find.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.valneno.smileback.R
import com.open.qskit.extension.onClick

/**
 * 列表的 loadMore Footer item
 */
class JDConsultantListLoadMoreFooter(context: Context, attr: AttributeSet? = null) :
    LinearLayout(context, attr) {

    /**
     * Holds one of the companion STATE_ constants. It starts at STATE_DEFAULT, so a new footer
     * shows the finished layout.
     */
    private var state = STATE_DEFAULT

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_consultant_list_footer, this)
        // Must run after inflation, because updateView finds the children by id.
        updateView()
    }

    /**
     * True only between showLoading and the next showDefault or showError.
     */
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
        // Tapping the failure text calls failClick with the tapped view.
        this.findViewById<TextView>(R.id.consult_list_footer_fail_text).onClick { failClick.invoke(it) }
    }

    /**
     * Example: with STATE_FAIL, both layouts are GONE and only the failure text is VISIBLE.
     */
    private fun updateView() {
        findViewById<LinearLayout>(R.id.consult_list_footer_loading_layout).visibility =
            if (state == STATE_LOADING) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.consult_list_footer_finish_layout).visibility =
            if (state == STATE_DEFAULT) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.consult_list_footer_fail_text).visibility =
            if (state == STATE_FAIL) View.VISIBLE else View.GONE
    }

    companion object {
        const val STATE_DEFAULT = 0
        const val STATE_LOADING = 1
        const val STATE_FAIL = 2
    }
}
