/*
 * A list footer that shows one of three child views, for loading, finished or failed, based on a
 * single state field. Each show method sets the state and then calls updateView, which sets every
 * view's visibility from that state. isLoading lets callers check whether a load is already
 * running before they start another.
 */
package com.valneno.module.consult.center.consultants.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.valneno.smileback.databinding.JdConsultantListFooterBinding
import com.open.qskit.extension.onClick

public class JDConsultantListLoadMoreFooter(context: Context?, attr: AttributeSet? = null) : LinearLayout(context, attr) {

    private val binding = JdConsultantListFooterBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds one of the three companion STATE values, and only the show methods change it.
     */
    private var state = STATE_DEFAULT

    val isLoading: Boolean
        get() = state == STATE_LOADING

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Applies the default state at construction, so the finished layout is the first one
        // shown.
        updateView()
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
        // The click handler is attached on each showError call, after the failure text has been
        // made visible.
        binding.consultListFooterFailText.onClick { failClick(it) }
    }

    private fun updateView() {
        binding.consultListFooterLoadingLayout.isVisible = state == STATE_LOADING
        binding.consultListFooterFinishLayout.isVisible = state == STATE_DEFAULT
        binding.consultListFooterFailText.isVisible = state == STATE_FAIL
    }

    companion object {
        const val STATE_DEFAULT = 0
        const val STATE_LOADING = 1
        const val STATE_FAIL = 2
    }

}
