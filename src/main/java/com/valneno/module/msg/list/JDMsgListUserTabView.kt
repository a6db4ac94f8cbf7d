/*
 * Draws a two-tab header with a user tab and a consult tab. The selected tab gets bold text, dark
 * text and an underline, and the unselected tab shows a red dot when its count is above zero.
 * Clicks and count updates both go through changeTab, which restyles both tabs from the stored
 * user flag and the two counts. The listener fires only for a click that actually changes the
 * selection. The height is always forced to 38dp, whatever the parent requests.
 */
package com.valneno.module.msg.list

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.msg.databinding.JdMsgListUserTabBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.skin.view.QSSkinView

class JDMsgListUserTabView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private var userMsgCount: Int = 0
    private var consultMsgCount: Int = 0
    private val binding: JdMsgListUserTabBinding
    var user: Boolean = false
        private set

    var onTabClickListener: ((user: Boolean) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = inflateBinding(JdMsgListUserTabBinding::class.java, inflater, this, true)
        binding.tabLayout1.onClick {
            changeTab(true, true)
        }
        binding.tabLayout2.onClick {
            changeTab(true, false)
        }
        // The view starts on the user tab. Because user begins as false this counts as a change,
        // but click is false, so no listener is called during construction.
        changeTab(false, true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureSpec = View.MeasureSpec.makeMeasureSpec(
            38.dp2px(), View.MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, measureSpec)
    }

    private fun changeTab(click: Boolean, user: Boolean) {
        // Compared before the assignment so that a tap on the tab that is already selected
        // restyles it but does not notify. For example, with user true, a tap on tab 1 gives
        // change false.
        val change = this.user != user
        this.user = user
        with(binding) {
            changeTab(tabTextView1, tabLineView1, tabRedView1, user, userMsgCount)
            changeTab(tabTextView2, tabLineView2, tabRedView2, !user, consultMsgCount)
        }
        if (click && change) {
            onTabClickListener?.invoke(user)
        }
    }

    private fun changeTab(
        textView: QSSkinTextView, lineView: QSSkinView, redView: QSSkinView,
        selected: Boolean, count: Int
    ) {
        lineView.visibility = if (selected) View.VISIBLE else View.GONE
        // A selected tab never shows the dot. An unselected tab with count 3 shows it, and one
        // with count 0 or a negative count hides it.
        redView.visibility = if (selected || count <= 0) View.GONE else View.VISIBLE
        textView.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        if (selected) {
            textView.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
        } else {
            textView.setSkinTextColor(0xFF808080, 0xFF999999)
        }
    }

    fun changeMsgCount(userMsgCount: Int, consultMsgCount: Int) {
        this.userMsgCount = userMsgCount
        this.consultMsgCount = consultMsgCount
        // Re-applies the current selection so the red dots reflect the new counts. Because click
        // is false, the listener stays silent.
        changeTab(false, user)
    }

}
