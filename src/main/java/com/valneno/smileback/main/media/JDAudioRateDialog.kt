/*
 * Bottom sheet for choosing the playback speed of QSMedia from a fixed list. Each row shows one
 * rate, with the "normal" label for 1f, and is drawn bold with a visible check mark when it equals
 * the current QSMedia.rate. Tapping a row tracks the chosen speed, sets QSMedia.rate and closes
 * the sheet. show() opens the sheet straight into its expanded state.
 */
package com.valneno.smileback.main.media

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.open.qskit.media.QSMedia
import com.qmuiteam.qmui.kotlin.onClick

class JDAudioRateDialog constructor(private val activity: JDBaseActivity) : BottomSheetDialog(activity) {

    companion object {
        /**
         * The adapter's data is this list, so a click position indexes it directly. For example,
         * position 3 gives 1.5f.
         */
        val RATES = listOf(0.7f, 1f, 1.25f, 1.5f, 2f, 2.5f, 3f)
    }

    private val adapter = Adapter()

    init {
        setContentView(R.layout.jd_audio_rate_dialog)
        findViewById<AppCompatButton>(R.id.jd_audio_rate_close)?.onClick { dismiss() }
        adapter.bindToRecyclerView(findViewById(R.id.jd_audio_rate_list))
        adapter.setOnItemClickListener { _, _, position ->
            JDTrackPlayerOperation.track(activity, "${RATES[position]}倍速", false)
            QSMedia.rate = RATES[position]
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // The container with this id is looked up only after super.show(). skipCollapsed makes a
        // downward drag hide the sheet instead of stopping at a collapsed height.
        findViewById<View>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private inner class Adapter : BaseQuickAdapter<Float, BaseViewHolder>(
        R.layout.jd_audio_rate_item, RATES
    ) {
        override fun convert(helper: BaseViewHolder, item: Float) {
            val text = if (item == 1f) R.string.jd_audio_rate_normal else R.string.jd_audio_rate_item
            // This exact float comparison matches because QSMedia.rate is set from the same RATES
            // values.
            val check = item == QSMedia.rate
            helper.getView<TextView>(R.id.jd_audio_rate_item_title).apply {
                // The rate's toString text, such as "1.25", is formatted into the row's string
                // resource.
                setText(StringUtils.getString(text, item.toString()))
                paint.isFakeBoldText = check
            }
            helper.setVisible(R.id.jd_audio_rate_item_check, check)
        }
    }
}
