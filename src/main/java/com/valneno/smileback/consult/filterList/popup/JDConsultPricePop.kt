/*
 * Price-range dropdown: it reads two bounds from the filter item, sets a two-thumb slider to that
 * range and writes the chosen span back into the item's selectedValues when the user confirms. The
 * item is shared with the caller, so selectedValues is the only state that outlives the popup.
 * Each time the popup is shown, the slider and hint text are rebuilt from selectedValues, and an
 * empty list means no price filter.
 */
package com.valneno.smileback.consult.filterList.popup

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterItem
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.valneno.smileback.consult.filterList.view.JDConsultPopupPriceProgress
import com.open.qskit.extension.onClick
import kotlin.math.max
import kotlin.math.min

class JDConsultPricePop(anchor : View, height : Int, private val priceRange : JDConsultFilterItem, dismissCallback : (Boolean) -> Unit)
    : JDConsultFilterPop(anchor, height, dismissCallback = dismissCallback) {

    override val viewID : Int
        get() = R.layout.jd_consult_filter_price_pop

    init {
        // Without two bounds from the server, fall back to a 0-1000 range
        if (priceRange.values.isNullOrEmpty() || priceRange.values?.size == 1) {
            priceRange.values?.add(0, JDConsultFilterValue(key = "priceRange", value = "0"))
            priceRange.values?.add(1, JDConsultFilterValue(key = "priceRange", value = "1000"))
        }

        val itemMin = priceRange.values?.getOrNull(0)?.value ?: "0"
        val itemMax = priceRange.values?.getOrNull(1)?.value ?: "1000"

        // Bounds may arrive in either order; for example "500" and "100" give min 100 and max 500.
        val min = min(itemMin.toInt(),itemMax.toInt())
        val max = max(itemMin.toInt(),itemMax.toInt())

        view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).setRange(min, max)
        view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).delegate = object : JDConsultPopupPriceProgress.ConsultPopupPriceProgressDelegate{
            // Both thumbs refresh the same hint from the slider's current start and end.
            override fun onStartValueChanged(start: Int, fromUser: Boolean) {
                setPriceHintShow(view.findViewById(R.id.tvPriceHint),
                    view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).start,
                    view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).end,
                    view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).max)
            }

            override fun onEndValueChanged(end: Int, fromUser: Boolean) {
                setPriceHintShow(view.findViewById(R.id.tvPriceHint),
                    view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).start,
                    view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).end,
                    view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).max)
            }
        }

        view.findViewById<AppCompatTextView>(R.id.tvReset).onClick {
            // Only moves the slider back; selectedValues keeps its old content until Confirm is
            // tapped.
            view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).setValue(min,max)
        }

        view.findViewById<AppCompatTextView>(R.id.tvConfirm).onClick {
            priceRange.selectedValues.clear()
            // A full-range selection stores nothing, which leaves the filter off; with range
            // 0-1000, choosing 0-1000 clears it, while 200-1000 stores min 200 and max 1000.
            if (view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).start !=
                view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).min || view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).end !=
                view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).max) {
                priceRange.selectedValues.add(JDConsultFilterValue(key = "min", value = view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).start.toString()))
                priceRange.selectedValues.add(JDConsultFilterValue(key = "max", value = view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).end.toString()))
            }
            callDismiss(true)
        }

        setDismissViewClick(view.findViewById<View>(R.id.vMask))
    }

    override fun show(): JDConsultFilterPop {
        val min = view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).min
        val max = view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).max

        // Restores a confirmed span or else shows the full range, so slider moves left unconfirmed
        // last time are discarded here.
        if (priceRange.selectedValues.isNotEmpty()) {
            // Selected values are read as min then max, the order in which Confirm stores them.
            val leftValue = priceRange.selectedValues[0].value ?: min.toString()
            val rightValue = priceRange.selectedValues[1].value ?: max.toString()

            view.findViewById<AppCompatTextView>(R.id.tvPriceHint).text =
                view.context.getString(R.string.consult_filter_price_range, leftValue.toInt(),
                    if (rightValue.toInt() < max) rightValue else "${max}+")

            view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).setValue(leftValue.toInt(),rightValue.toInt())
        } else {
            view.findViewById<JDConsultPopupPriceProgress>(R.id.priceSeekBar).setValue(min,max)

            view.findViewById<AppCompatTextView>(R.id.tvPriceHint).text =
                view.context.getString(R.string.consult_filter_price_range, min,
                    "${max}+")
        }

        return super.show()
    }

    /**
     * Formats the hint and shows an end equal to max as open-ended; with max 1000, an end of 1000
     * reads "1000+" and an end of 800 reads "800".
     */
    private fun setPriceHintShow(view: AppCompatTextView, leftValue: Int, rightValue: Int, max: Int) {
        view.text = view.context.getString(R.string.consult_filter_price_range, leftValue,
            if (rightValue < max) rightValue.toString() else "${max}+")
    }
}
