/*
 * Price-range filter popup: a two-thumb seek bar whose bounds come from the first two entries of
 * priceRange.values, with a hint text that follows the chosen span. Confirm writes min and max
 * entries into priceRange.selectedValues only when the span differs from the full range. show()
 * restores the bar and the hint from those entries before the popup is displayed.
 */
package com.valneno.module.consult.search.pop

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.module.consult.search.view.JDConsultPopupPriceProgress
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultFilterPricePopBinding
import com.open.qskit.extension.onClick

class JDConsultPricePop(
    anchor: View,
    height: Int,
    private val priceRange: JDConsultFilterItem,
    dismissCallback: (Boolean) -> Unit
) :
    JDConsultFilterPop(anchor, height, dismissCallback = dismissCallback) {

    private val view by lazy { JdConsultFilterPricePopBinding.inflate(LayoutInflater.from(anchor.context)) }

    init {
        view(view.root).arrow(false).radius(0).bgColor(ContextCompat.getColor(anchor.context, com.qiyukf.unicorn.R.color.ysf_blue_9ac0fe))
        setOutSideTouchFocusable()

        // Lists with fewer than two values get 0 and 1000 put in front, so indices 0 and 1 below
        // exist and give the 0-1000 range.
        if (priceRange.values?.isEmpty() == true || priceRange.values?.size == 1) {
            priceRange.values?.add(0, JDConsultFilterValue(key = "priceRange", value = "0"))
            priceRange.values?.add(1, JDConsultFilterValue(key = "priceRange", value = "1000"))
        }
        // A null values list skips the insert above and falls back to these same 0 and 1000
        // strings; toInt below throws if a value is not an integer.
        val min = priceRange.values?.get(0)?.value ?: "0"
        val max = priceRange.values?.get(1)?.value ?: "1000"
        // coerceAtMost and coerceAtLeast put the pair in order, so values 1000 then 0 still give
        // the range 0..1000.
        view.priceSeekBar.setRange(
            min.toInt().coerceAtMost(max.toInt()),
            min.toInt().coerceAtLeast(max.toInt())
        )

        // Moving either thumb redraws the hint from the bar's current start, end and max rather
        // than from the progress argument.
        view.priceSeekBar.delegate = object :
            JDConsultPopupPriceProgress.ConsultPopupPriceProgressDelegate {
            override fun onStartValueChanged(
                leftProgress: Int,
                fromUser: Boolean
            ) {
                setPriceHintShow(
                    view.tvPriceHint,
                    view.priceSeekBar.start,
                    view.priceSeekBar.end,
                    view.priceSeekBar.max
                )
            }

            override fun onEndValueChanged(
                rightProgress: Int,
                fromUser: Boolean
            ) {
                setPriceHintShow(
                    view.tvPriceHint,
                    view.priceSeekBar.start,
                    view.priceSeekBar.end,
                    view.priceSeekBar.max
                )
            }
        }

        // Reset only moves the thumbs back to the full range; selectedValues changes only on
        // confirm, so closing through the mask after a reset keeps the old filter.
        view.tvReset.onClick {
            view.priceSeekBar.setValue(
                min.toInt().coerceAtMost(max.toInt()),
                min.toInt().coerceAtLeast(max.toInt())
            )
        }

        view.tvConfirm.onClick {
            priceRange.selectedValues.clear()
            // A full-range choice leaves selectedValues empty, which show() reads as no filter;
            // e.g. with range 0..1000 and thumbs at 200 and 1000, it stores min=200 and max=1000.
            if (view.priceSeekBar.start != view.priceSeekBar.min || view.priceSeekBar.end != view.priceSeekBar.max) {
                priceRange.selectedValues.add(JDConsultFilterValue(key = "min", value = view.priceSeekBar.start.toString()))
                priceRange.selectedValues.add(JDConsultFilterValue(key = "max", value = view.priceSeekBar.end.toString()))
            }
            callDismiss(true)
        }

        view.vMask.onClick {
            callDismiss()
        }
    }

    override fun show(): JDConsultFilterPop {
        val min = view.priceSeekBar.min
        val max = view.priceSeekBar.max

        when {
            priceRange.selectedValues.isEmpty().not() -> {
                // Index 0 is read as the start and index 1 as the end, the same order confirm
                // writes them in; a null value falls back to the bar's bound.
                val start =
                    (priceRange.selectedValues[0].value ?: view.priceSeekBar.min.toString()).toInt()
                val end =
                    (priceRange.selectedValues[1].value ?: view.priceSeekBar.max.toString()).toInt()
                // The end is shown as a plain number when it is below max, otherwise as max with a
                // plus sign, e.g. "1000+".
                view.tvPriceHint.text =
                    view.root.context.getString(R.string.consult_forest_no_remind, start, if (end < max) "$end" else "$max+")
                view.priceSeekBar.setValue(start, end)
            }
            else -> {
                view.priceSeekBar.setValue(min, max)
                view.tvPriceHint.text =
                    view.root.context.getString(R.string.consult_forest_no_remind, min, "$max+")
            }
        }
        return super.show()
    }

    /**
     * Uses the same formatting as show(), so an end equal to max shows as max followed by a plus
     * sign.
     */
    private fun setPriceHintShow(view: AppCompatTextView, start: Int, end: Int, max: Int) {
        view.text =
            view.context.getString(R.string.consult_forest_no_remind, start, if (end < max) "$end" else "$max+")
    }
}
