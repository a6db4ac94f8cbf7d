/*
 * Shows a bottom-sheet list of sleep-timer choices for audio playback and applies the chosen one
 * through QSMedia. While it is attached, the dialog observes QSMedia.timerLiveData and redraws
 * every row on each change, so the selected row's countdown text stays current. Each row marks
 * itself selected by comparing its type with QSMedia.timerType. A tap does one of three things: it
 * opens JDMediaAudioTimeSetDialog for the custom type, computes the remaining episode time for
 * type 1, or passes the type straight to QSMedia.changeTimer. durationListener supplies a fallback
 * duration when QSMedia has no current item.
 */
package com.valneno.module.media.audio.dialog

import android.view.View
import androidx.lifecycle.Observer
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdMediaAudioDialogTimeBinding
import com.valneno.smileback.databinding.JdMediaAudioItemTimeBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.toDuration
import com.open.qskit.media.QSMedia
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick

/**
 * durationListener is read only for type 1 when QSMedia.currentItem is null, and a missing
 * listener counts as a duration of 0.
 */
class JDMediaAudioTimeDialog(private val activity: JDBaseActivity, private val durationListener: (() -> Long)? = null) : JDBaseBottomSheetDialog(activity), Observer<Long> {

    private val binding = JdMediaAudioDialogTimeBinding.inflate(layoutInflater)
    private val adapter = Adapter()

    init {
        run {
            addContentView(binding.root, 0.5f)
            useContextSkinManager()
            adapter.bindToRecyclerView(binding.recyclerView)
            binding.closeView.onClick { dismiss() }
            // The observation is bound to the activity's lifecycle, not the dialog's, so
            // onDetachedFromWindow removes it explicitly; without that, this dialog would keep
            // receiving updates after closing until the activity is destroyed.
            QSMedia.timerLiveData.observe(activity, this)

            QSTrackerSensorsClick.trackServerAction(binding.root,"timing_close")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        QSMedia.timerLiveData.removeObserver(this)
    }

    /**
     * The emitted value is ignored; rebinding makes each row reread QSMedia.timerType and
     * QSMedia.timer.
     */
    override fun onChanged(t: Long?) {
        adapter.notifyDataSetChanged()
    }

    private inner class Adapter: BaseQuickAdapter<TimerData, BaseViewHolder>(R.layout.jd_media_audio_item_time) {

        /**
         * Display order is not type order: type 2 (custom) is shown last, so a row's position must
         * not be used as its type.
         */
        private val list = listOf(TimerData(0, "不开启"), TimerData(1, "定时到本集结束"), TimerData(3, "10分钟"),TimerData(4, "20分钟"),TimerData(5, "30分钟"),TimerData(6, "60分钟"), TimerData(7, "90分钟"), TimerData(2, "自定义"))

        init {
            setNewData(list)
        }

        override fun convert(helper: BaseViewHolder, item: TimerData?) {
            // A null item leaves the row unbound.
            item ?: return
            run {
                val binding = findBinding(JdMediaAudioItemTimeBinding::class.java, helper.itemView)
                binding.textView.text = item.text

                val selected = QSMedia.timerType == item.type
                binding.selectView.isSelected = selected
                // Type 0 never shows a countdown, even when selected, and the countdown text is
                // written only when the view is visible.
                binding.timerView.visibility = if (selected && item.type != 0) View.VISIBLE else View.GONE
                if (binding.timerView.visibility == View.VISIBLE) {
                    binding.timerView.text = "${QSMedia.timer.toDuration()} 后结束"
                }

                // The first row hides its separator line.
                binding.lineView.visibility = if (helper.layoutPosition == 0) View.GONE else View.VISIBLE

                binding.root.onClick {
                    QSTrackerSensorsClick.trackButtonClick(it,"timing_click"){
                        put("content",item.text)
                    }
                    when (item.type) {
                        // The custom choice closes this sheet and leaves the value to the set
                        // dialog, which calls changeTimer with type 2 itself.
                        2 -> {
                            dismiss()
                            JDMediaAudioTimeSetDialog(activity).show()
                        }
                        // Until the end of the current episode: use the remaining playback time
                        1 -> {
                            QSMedia.currentItem?.let {
                                dismiss()
                                // Example: duration 300000 and current 120000 give a timer of
                                // 180000, in the same unit those fields use.
                                QSMedia.changeTimer(item.type, it.duration - it.current)
                            } ?: run {
                                val duration = durationListener?.invoke() ?: 0L
                                // A zero or negative fallback shows a toast and keeps the sheet
                                // open without changing the timer.
                                if (duration <= 0) {
                                    QSToastUtil.show("未获取到播放时长")
                                    return@onClick
                                }
                                dismiss()
                                QSMedia.changeTimer(item.type, duration)
                            }
                        }
                        else -> {
                            dismiss()
                            // These types carry no duration argument, so the timer length for them
                            // is left to QSMedia.
                            QSMedia.changeTimer(item.type)
                        }
                    }
                }
            }
        }
    }

    private class TimerData(val type: Int, val text: String)

}
