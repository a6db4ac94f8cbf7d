/*
 * Sheet content view that renders service details as HTML in a web view. Its button only calls
 * dismissListener, so the host decides how to close the sheet.
 */
package com.valneno.module.course.detail.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.smileback.databinding.JdCourseDetailServiceSheetBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick

class JDCourseDetailServiceSheetView(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    var dismissListener: (() -> Unit)? = null

    private val binding = JdCourseDetailServiceSheetBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.btView.onClick {
            dismissListener?.invoke()
        }
    }

    /**
     * Null content leaves the web view unchanged. Relative links in the HTML resolve against
     * JDNetwork.baseURL().
     */
    fun setData(content: String?) {
        content?.let {
            binding.webInfo.loadDataWithBaseURL(JDNetwork.baseURL(), it, "text/html", "UTF-8", null)
        }
    }
}
