/*
 * Draws a row of five tabs and highlights one of them, and the selected tab gets larger bold text
 * and a visible underline. Tab clicks and setSelectedIndex both update currentIndex and then
 * restyle every tab through initTabStatus, but only clicks report the choice through
 * onSelectIndex. The column and process tabs can be hidden, and setSelectedIndex steers the
 * selection away from hidden tabs.
 */
package com.valneno.module.consult.detail.online.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.databinding.JdConsultOnlineExpertTabViewBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinFrameLayout
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.skin.view.QSSkinView

class JDOnlineExpertTabView(context: Context, attrs: AttributeSet? = null) :
    QSSkinLinearLayout(context, attrs) {
    /**
     * These tab indexes match the order of the three lazy view lists below.
     */
    companion object {
        const val TAB_MINE = 0
        const val TAB_GOOD_AT = 1
        const val TAB_COLUMN = 2
        const val TAB_PROCESS = 3
        const val TAB_TIME = 4
    }

    private val binding = JdConsultOnlineExpertTabViewBinding.inflate(LayoutInflater.from(context), this, true)

    var onSelectIndex: ((Int, View) -> Unit)? = null

    /**
     * Index of the highlighted tab, shared by the click handlers and setSelectedIndex;
     * initTabStatus must run after each change for the new selection to show.
     */
    private var currentIndex = 0

    private val tabViews: List<QSSkinFrameLayout> by lazy {
        listOf(binding.tabIntroduction, binding.tabGoodAt, binding.tabColumn, binding.tabProcess, binding.tabTime)
    }

    private val tabNames: List<QSSkinTextView> by lazy {
        listOf(binding.tabIntroductionName, binding.tabGoodAtName, binding.tabColumnName, binding.tabProcessName, binding.tabTimeName)
    }

    private val tabLines: List<QSSkinView> by lazy {
        listOf(binding.tabIntroductionLine, binding.tabGoodAtLine, binding.tabColumnLine, binding.tabProcessLine, binding.tabTimeLine)
    }

    init {
        tabViews.forEachIndexed { index, view ->
            view.onClick {
                currentIndex = index
                initTabStatus()
                onSelectIndex?.invoke(index, view)
            }
        }
        initTabStatus()
    }

    fun setSelectedIndex(position: Int) {
        // A hidden target falls back to the nearest visible tab before it. Selecting TAB_PROCESS
        // while it is gone picks TAB_COLUMN if that tab is visible, and TAB_GOOD_AT if it is not.
        // If no tab up to position is visible, currentIndex keeps its old value.
        if (tabViews[position].visibility == View.VISIBLE) {
            this@JDOnlineExpertTabView.currentIndex = position
        } else {
            for (index in position downTo 0) {
                if (tabViews[index].visibility == View.VISIBLE) {
                    this@JDOnlineExpertTabView.currentIndex = index
                    break
                }
            }
        }
        initTabStatus()
    }

    private fun initTabStatus() {
        tabNames.forEachIndexed { index, text ->
            if (index == currentIndex) {
                text.setSkinTextColor(0xff191919, 0xfffafafa)
                text.textSize = 16f
                text.typeface = Typeface.DEFAULT_BOLD
            } else {
                text.setSkinTextColor(0xff808080, 0xff999999)
                text.textSize = 14f
                text.typeface = Typeface.DEFAULT
            }
        }
        // Only the selected tab's underline is shown, and the other underlines are GONE.
        tabLines.forEachIndexed { index, view ->
            view.visibility = if (index == currentIndex) View.VISIBLE else View.GONE
        }
    }

    fun setName(name: String?) {
        binding.tabIntroductionName.text = "我是${name ?: ""}"
    }

    fun setColumnTabStatus(show: Boolean) {
        // Hiding a tab does not move the selection, so a caller that hides the selected tab has to
        // call setSelectedIndex afterwards.
        binding.tabColumn.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setMethodTabStatus(show: Boolean) {
        binding.tabProcess.visibility = if (show) View.VISIBLE else View.GONE
    }
}
