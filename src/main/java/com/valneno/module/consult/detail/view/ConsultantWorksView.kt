/*
 * A vertical block that shows the consultant's books text and hides itself when that text is null
 * or empty.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.smileback.databinding.ConsultViewConsultantWorksBinding
import com.qmuiteam.qmui.layout.QMUILinearLayout

class ConsultantWorksView(context: Context, attributeSet: AttributeSet? = null) :
    QMUILinearLayout(context, attributeSet) {
    private val binding = ConsultViewConsultantWorksBinding.inflate(LayoutInflater.from(context), this)
    init {
        orientation = VERTICAL
    }

    fun setBooks(books: String?) {
        // The text is set even when the block is hidden, so passing null clears old content.
        visibility = if (books.isNullOrEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        binding.tvBooksInfo.text = books
    }
}
