/*
 * Shows a bottom sheet that lists the playback rates in RATES and marks the one equal to the
 * player's current rate. Picking a row logs the choice, sets player.rate, closes the sheet and
 * saves the rate for courseId through JDChapterIntroAudioSp. The close view only dismisses.
 */
package com.valneno.module.course.detail.dialog

import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.course.detail.utils.JDChapterIntroAudioSp
import com.valneno.smileback.databinding.JdMediaAudioDialogRateBinding
import com.valneno.smileback.databinding.JdMediaAudioItemRateBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.media.player.QSMediaAdPlayer
import com.qmuiteam.qmui.kotlin.onClick

class JDCourseIntroAudioRateDialog(
    private val activity: JDBaseActivity,
    private val player: QSMediaAdPlayer,
    private val courseId: String?
) : JDBaseBottomSheetDialog(activity) {

    /**
     * Inflated eagerly at construction, before init adds it as content.
     */
    private val binding = JdMediaAudioDialogRateBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root, 0.5f)
        useContextSkinManager()
        val adapter = Adapter()
        adapter.bindToRecyclerView(binding.recyclerView)
        // The adapter's data is RATES itself, so the clicked index maps straight to a rate, for
        // example i = 3 gives 1.25f, logged as "1.25x".
        adapter.setOnItemClickListener { _, _, i ->
            JDTrackPlayerOperation.track(activity, "${RATES[i]}x", false)
            // The rate goes to the player first, and only after dismissal is it stored for the
            // course.
            player.rate = RATES[i]
            dismiss()
            JDChapterIntroAudioSp.setRate(courseId, RATES[i])
        }
        binding.closeView.onClick {
            dismiss()
        }
    }

    private inner class Adapter :
        BaseQuickAdapter<Float, BaseViewHolder>(R.layout.jd_media_audio_item_rate, RATES) {

        override fun convert(helper: BaseViewHolder, item: Float) {
            val itemView = helper.itemView
            val binding = findBinding(JdMediaAudioItemRateBinding::class.java, itemView)
            // Only 1.0f gets the normal label; others fill the item template with the float's
            // text, for example 1.5f gives "1.5".
            val labelRes = if (item == 1.0f) R.string.jd_audio_rate_normal else R.string.jd_audio_rate_item
            // Exact float match: if player.rate holds a value not in RATES, no row is marked.
            val isCurrentRate = item == player.rate
            binding.lineView.visibility =
                if (helper.layoutPosition == 0) View.GONE else View.VISIBLE
            binding.textView.text = StringUtils.getString(labelRes, "$item")
            binding.selectView.isSelected = isCurrentRate
        }
    }

    companion object {
        /**
         * Eight rates, 0.5 to 3; this order sets both row order and click indices.
         */
        val RATES = arrayOf(0.5f, 0.7f, 1f, 1.25f, 1.5f, 2f, 2.5f, 3f).asList()
    }
}
