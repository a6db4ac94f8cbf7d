/*
 * Shows two selectable tabs whose layout is inflated straight into this ConstraintLayout, tracking
 * the active one in currentIndex. A tab click changes the index, whose setter restyles both tabs,
 * and then reports the new index through onSelectCallback. Code that sets currentIndex directly
 * gets the restyle but no callback.
 */
package com.valneno.module.mine.consult

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.smileback.databinding.JdMineViewMyConsultTabBinding
import com.open.qskit.extension.onClick

class JDMyConsultTab(context: Context) : ConstraintLayout(context) {

    val binding: JdMineViewMyConsultTabBinding =
        JdMineViewMyConsultTabBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only 0 selects the first tab; any other value, such as 2, styles the second tab as selected.
     */
    var currentIndex: Int = 0
        set(value) {
            field = value
            setSelectStyle()
        }

    var onSelectCallback: ((Int) -> Unit)? = null

    init {
        binding.apply {
            tabMyConsult.onClick {
                // Clicking the already active tab does nothing, so the callback fires only on an
                // actual change.
                if (currentIndex != 0) {
                    currentIndex = 0
                    onSelectCallback?.invoke(0)
                }
            }
            tabForestConsult.onClick {
                if (currentIndex != 1) {
                    currentIndex = 1
                    onSelectCallback?.invoke(1)
                }
            }
        }
        // The initializer of currentIndex skips its setter, so the starting style for index 0 is
        // applied here.
        setSelectStyle()
    }

    private fun setSelectStyle() {
        binding.apply {
            // The selected tab gets 16sp bold dark text and a visible divider, while the other
            // gets 14sp regular grey text and its divider is removed.
            if (currentIndex == 0) {
                tabMyConsult.textSize = 16f
                tabMyConsult.setTextColor(Color.parseColor("#FF232427"))
                tabMyConsult.typeface = Typeface.DEFAULT_BOLD
                tabForestConsult.textSize = 14f
                tabForestConsult.setTextColor(Color.parseColor("#FF7D7E80"))
                tabForestConsult.typeface = Typeface.DEFAULT

                dividerMyConsult.visibility = View.VISIBLE
                dividerForestConsult.visibility = View.GONE
            } else {
                tabForestConsult.textSize = 16f
                tabForestConsult.setTextColor(Color.parseColor("#FF232427"))
                tabForestConsult.typeface = Typeface.DEFAULT_BOLD
                tabMyConsult.textSize = 14f
                tabMyConsult.setTextColor(Color.parseColor("#FF7D7E80"))
                tabMyConsult.typeface = Typeface.DEFAULT

                dividerMyConsult.visibility = View.GONE
                dividerForestConsult.visibility = View.VISIBLE
            }
        }
    }
}
