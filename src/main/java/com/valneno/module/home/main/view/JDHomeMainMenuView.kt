/*
 * A menu section with two cards, consult and course, each filled from its own optional text block
 * in the home data. When a block is null, that card is left exactly as it was. On each card, the
 * keyword inside the second line is bolded, and any line that ends up blank is hidden. Tapping a
 * card logs the click and routes to that block's url.
 */
package com.valneno.module.home.main.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.valneno.module.home.main.model.JDHomeMainData
import com.valneno.smileback.databinding.JdHomeMainViewMenuBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeMainMenuView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * The two-argument inflate attaches the layout to this LinearLayout.
     */
    private val binding =
        JdHomeMainViewMenuBinding.inflate(LayoutInflater.from(context), this)

    fun setData(data: JDHomeMainData) {
        data.consultText?.let {
            binding.consultTitleView.text = it.firstLine
            binding.consultCountView.setViewText(it.secondLine, it.keyWord)
            binding.consultDesView.setViewText(it.thirdLine)
            // The listener captures this block, so it routes to the url present at the time
            // setData ran.
            binding.consultView.onClick { view ->
                QSTrackerClick.track(view, "chiparea_consult")
                QSTrackerSensorsClick.trackButtonClick(view, "chiparea_consult")
                QSRouters.build(view.context).navigation(it.url)
            }
        }

        data.courseText?.let {
            binding.courseTitleView.text = it.firstLine
            binding.courseCountView.setViewText(it.secondLine, it.keyWord)
            binding.courseDesView.setViewText(it.thirdLine)
            binding.courseView.onClick { view ->
                QSTrackerClick.track(view, "chiparea_course")
                QSTrackerSensorsClick.trackButtonClick(view, "chiparea_course")
                QSRouters.build(view.context).navigation(it.url)
            }
        }
    }

    /**
     * If both strings are non-blank, the first match of keyWord is bolded. For example, "Over 300
     * helped" with "300" gets indexOf 5 and a bold span over 5..8. When the keyword is absent,
     * indexOf gives -1 and the plain text is kept.
     */
    private fun TextView.setViewText(text: String?, keyWord: String? = null) {
        val c = if (keyWord.isNullOrBlank() || text.isNullOrBlank()) {
            text
        } else {
            text.indexOf(keyWord).takeIf { it >= 0 }?.let {
                SpannableString(text).apply {
                    setSpan(StyleSpan(Typeface.BOLD), it, it + keyWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } ?: text
        }
        // Null, empty or whitespace-only text hides the view and leaves its old text in place.
        if (c.isNullOrBlank()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            this.text = c
        }
    }
}
