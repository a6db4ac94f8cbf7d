/*
 * Shows a vertical list of book rows and hides itself when there are none. setBooks clears the
 * container, then builds one JDIntakeVentricleMediaItem per book, fills it with setInfo and adds
 * it with fixed margins.
 */
package com.valneno.module.consult.intake.center.page.ventricle.view.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.valneno.module.consult.intake.center.bean.JDIntakeVentricleData
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import kotlinx.android.synthetic.main.intake_view_ventricle_media_card.view.*

class JDIntakeVentricleMediaCard constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.intake_view_ventricle_media_card, this)
    }

    fun setBooks(books: List<JDIntakeVentricleData.Book>?) {
        if (books.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
        }

        // Clearing first means each call replaces the earlier rows instead of adding to them. A
        // null or empty list leaves the card GONE and empty.
        layoutVentricleMedias.removeAllViews()

        books?.forEach {
            val mediaView = JDIntakeVentricleMediaItem(context)
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // Margins in a LinearLayout add up, so two rows end up 5 + 15 = 20 dp apart.
                topMargin = dp2px(15)
                bottomMargin = dp2px(5)
            }
            mediaView.setInfo(it)
            layoutVentricleMedias.addView(mediaView, layoutParams)
        }
    }

}
