/*
 * A white, vertical sheet panel with rounded top corners that shows styled notes text and passes
 * taps on its close view to one listener set by the host.
 */
package com.valneno.smileback.home.detail.view

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.smileback.databinding.JdHomeSheetMediaNotesBinding
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.IQMUILayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDMediaNoteSheetView constructor(context: Context, attributeSet: AttributeSet? = null) :
    QMUILinearLayout(context, attributeSet) {
    private val binding = JdHomeSheetMediaNotesBinding.inflate(LayoutInflater.from(context), this)
    private var onClickCloseListener: (() -> Unit)? = null

    init {
        // The 8dp radius hides the bottom side, so only the top corners are rounded.
        this.setRadius(QMUIDisplayHelper.dp2px(context, 8), IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)
        this.orientation = VERTICAL

        // Taps do nothing until setOnClickCloseListener is called, and a later call replaces the
        // earlier listener.
        binding.viewClose.onClick {
            onClickCloseListener?.invoke()
        }

        this.setBackgroundColor(Color.WHITE)
    }

    fun setOnClickCloseListener(listener: () -> Unit) {
        this.onClickCloseListener = listener
    }

    /**
     * Returns this so the call can be chained.
     */
    fun setNotes(notes: Spanned): JDMediaNoteSheetView {
        binding.tvNotes.text = notes
        return this
    }
}
