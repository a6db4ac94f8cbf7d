/*
 * Bottom-sheet dialog that lists fixed playback rates and applies the one tapped. With a
 * rateListener, the tapped rate goes only to the listener. Without one, it records a track event,
 * sets QSMedia.rate and saves the rate for the current course. The highlighted row is selectRate
 * when given, else the current QSMedia.rate.
 */
package com.valneno.module.media.audio.dialog

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.media.video.JDCourseMediaSp
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.data.JDDataCourse
import com.valneno.smileback.databinding.JdMediaAudioDialogRateBinding
import com.valneno.smileback.databinding.JdMediaAudioItemRateBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.media.QSMedia
import com.qmuiteam.qmui.kotlin.onClick

class JDAudioRateDialog(
    private val activity: JDBaseActivity,
    private val selectRate: Float? = null,
    private val rateListener: ((Float) -> Unit)? = null
) : JDBaseBottomSheetDialog(activity) {

    companion object {
        /**
         * The list order is the row order, so a clicked position indexes straight into this list.
         */
        val RATES = listOf(0.5f, 0.7f, 1.0f, 1.25f, 1.5f, 2f, 2.5f, 3f)
    }

    // View ---------------------------------------------------------------------------------------

    private val binding = JdMediaAudioDialogRateBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root, 0.5f)
        useContextSkinManager()

        Adapter().apply {
            bindToRecyclerView(binding.recyclerView)
            setOnItemClickListener { _, _, position ->
                if (rateListener != null) {
                    rateListener.invoke(RATES[position])
                } else {
                    JDTrackPlayerOperation.track(activity, "${RATES[position]}倍速", false)
                    QSMedia.rate = RATES[position]

                    // The current item's tag is used as a chapter id. If no course matches, a null
                    // id is passed to setRate.
                    val course = JDDataCourse.getByChapterId(QSMedia.currentItem?.tag)
                    JDCourseMediaSp.setRate(course?.id, QSMedia.rate)
                }
                // The dialog closes after a tap in both branches.
                this@JDAudioRateDialog.dismiss()
            }
        }
        binding.closeView.onClick { dismiss() }
    }

    // Adapter -------------------------------------------------------------------------------------

    private inner class Adapter :
        BaseQuickAdapter<Float, BaseViewHolder>(R.layout.jd_media_audio_item_rate, RATES) {
        override fun convert(helper: BaseViewHolder, item: Float) {
            val itemBinding = findBinding(JdMediaAudioItemRateBinding::class.java, helper.itemView)

            // Text
            val textResId =
                if (item == 1f) R.string.jd_audio_rate_normal else R.string.jd_audio_rate_item
            // This is exact float equality. A rate of 1.1f set elsewhere would highlight no row,
            // while 1.25f matches its entry.
            val isSelect = if (selectRate == null) item == QSMedia.rate else item == selectRate

            // Line
            itemBinding.lineView.visibility =
                if (helper.layoutPosition != 0) View.VISIBLE else View.GONE

            // Data
            itemBinding.textView.text = StringUtils.getString(textResId, item.toString())
            itemBinding.selectView.isSelected = isSelect
        }

    }

}
