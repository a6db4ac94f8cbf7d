/*
 * Draws a centered horizontal switch of two text tabs, index 0 and index 1, and styles the
 * selected one larger and bold. Assigning currentTab restyles the tabs through its setter. A tap
 * assigns it and then notifies onTabChangeListener, while setting it from code restyles without
 * notifying.
 */
package com.valneno.module.consult.record.list.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinTextView

class JDMyConsultTab(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {
    /**
     * setTabStatus treats any value other than 0 as selecting the second tab.
     */
    var currentTab: Int = 0
        set(value) {
            field = value
            setTabStatus()
        }

    var onTabChangeListener: ((tab: Int) -> Unit)? = null

    /**
     * Created on first access, which happens in init when it is added as the first child.
     */
    private val myTabView: QSSkinTextView by lazy {
        val view = QSSkinTextView(context)
        view.text = "我的咨询"
        view.setPadding(15.dp2px(), 0, 15.dp2px(), 0)
        view.onClick {
            currentTab = 0
            onTabChangeListener?.invoke(0)
        }
        return@lazy view
    }

    private val forestTabView: QSSkinTextView by lazy {
        val view = QSSkinTextView(context)
        view.text = "简单森林咨询"
        view.setPadding(15.dp2px(), 0, 15.dp2px(), 0)
        view.onClick {
            currentTab = 1
            onTabChangeListener?.invoke(1)
        }
        return@lazy view
    }

    init {
        orientation = HORIZONTAL

        gravity = Gravity.CENTER
        addView(myTabView)
        addView(forestTabView)

        // Applies the initial style, since the setter does not run for the default value of 0.
        setTabStatus()
    }

    fun setTabStatus() {
        if (currentTab == 0) {
            setTabItemStatus(myTabView, true)
            setTabItemStatus(forestTabView, false)
        } else {
            setTabItemStatus(myTabView, false)
            setTabItemStatus(forestTabView, true)
        }
    }

    /**
     * Selected tabs get 16sp bold text with the first colour pair; unselected tabs get 14sp
     * regular text with the second pair.
     */
    private fun setTabItemStatus(tab: QSSkinTextView, select: Boolean) {
        if (select) {
            tab.textSize = 16f
            tab.typeface = Typeface.DEFAULT_BOLD
            tab.setSkinTextColor(
                0xFF171D33,
                0xFFFFFFFF
            )
        } else {
            tab.textSize = 14f
            tab.typeface = Typeface.DEFAULT
            tab.setSkinTextColor(
                0xFF808080,
                0xFF999999
            )
        }
    }
}
