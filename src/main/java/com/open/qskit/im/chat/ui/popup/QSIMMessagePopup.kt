/*
 * Builds a small popup holding a horizontal row of tappable text labels separated by thin divider
 * lines, pointing at an anchor view with an arrow. The init block sets the popup's look and
 * installs the shared row as its content. addItem appends labels to that row, so items must be
 * added before showing. Both show methods do nothing while the row is empty.
 */
package com.open.qskit.im.chat.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.im.R
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.skin.view.QSSkinView
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup

class QSIMMessagePopup(context: Context) : QMUINormalPopup<QSIMMessagePopup>(context, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT) {

    private val group = LinearLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    init {
        // The popup window is made non-focusable, so opening it does not take input focus from the
        // screen behind it.
        mWindow.isFocusable = false

        skinManager(QSSkinManager.getCommonSkinManager())
        borderWidth(0)
        bgColorAttr(com.open.qskit.im.R.attr.qs_skin_popup_bg_black)
        radius(4.dp2px())
        arrowSize(8.dp2px(), 4.dp2px())
        edgeProtection(10.dp2px(), 20.dp2px(), 10.dp2px(),  80.dp2px())
        offsetYIfTop(4.dp2px())
        offsetYIfBottom(4.dp2px())

        view(group)
    }

    // Only show when at least one item has been added
    override fun show(anchor: View): QSIMMessagePopup {
        // An empty row is never displayed, yet this popup is still returned so chained calls keep
        // working.
        if (group.childCount != 0) {
            super.show(anchor)
        }
        return this
    }

    override fun showAtLocation(parent: View, x: Int, y: Int) {
        // Same empty-row guard as show, but this overload returns nothing, so callers cannot tell
        // the popup stayed hidden.
        if (group.childCount != 0) {
            super.showAtLocation(parent, x, y)
        }
    }

    fun addItem(text: CharSequence?, block: (QSIMMessagePopup, View)->Unit): AppCompatTextView {
        val context = group.context

        // A divider goes in only before the second and later labels, so n items give n-1 dividers;
        // three items leave five children in the row.
        if (group.childCount > 0) {
            val line = QSSkinView(context)
            val width = 0.5f.dp2px()
            val lineLayoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
            lineLayoutParams.topMargin = 6.dp2px()
            lineLayoutParams.bottomMargin = 6.dp2px()
            line.layoutParams = lineLayoutParams
            line.setSkinBackgroundColor(0xFF646568, 0x1A000000)
            group.addView(line)
        }

        val textView = QSSkinTextView(context).apply {
            gravity = Gravity.CENTER
            val padding = 15.dp2px()
            setPadding(padding, 0, padding, 0)
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 32.dp2px())
            textSize = 12f
            setSkinTextColor(0xFFFAFAFA, 0xFF191919)
        }

        textView.text = text
        // The callback receives this popup and the tapped view, so the handler can dismiss the
        // popup or read the view.
        textView.onClick {
            block(this@QSIMMessagePopup, it)
        }
        group.addView(textView)
        // The label is returned so the caller can style it further after it has been added.
        return textView
    }
}
