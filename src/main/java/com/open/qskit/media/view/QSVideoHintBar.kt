/*
 * Shows a fading hint bar over video, either a text message that hides itself two seconds later or
 * a seek readout with a forward or rewind icon and "current / total" text that stays up until hide
 * is called. The show flag stops repeated calls from restarting the fade-in, and disposable holds
 * the pending auto-hide timer.
 */
package com.open.qskit.media.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.open.qskit.extension.task
import com.open.qskit.extension.toDuration
import com.open.qskit.media.R
import com.open.qskit.media.databinding.QsMediaWidgetVideoHintBarBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class QSVideoHintBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val binding: QsMediaWidgetVideoHintBarBinding = QsMediaWidgetVideoHintBarBinding.inflate(
        LayoutInflater.from(context), this, true)
    private var show = false
    private var disposable: Disposable? = null
    /**
     * First position of the current seek run; zero means no run is in progress, and hide sets it
     * back to zero.
     */
    private var last: Long = 0
    init {
        if (!isInEditMode) {
            alpha = 0f
        }
    }

    fun showHint(@StringRes textResId: Int) {
        showHint(context.getString(textResId))
    }

    /**
     * Hides the seek icon, and every call restarts the two-second auto-hide, so the bar stays up
     * until two seconds after the last message.
     */
    fun showHint(text: String) {
        binding.qsVideoHintSeekView.visibility = GONE
        binding.qsVideoHintTextView.text = text
        if (!show) {
            show = true
            animate().setDuration(200).alpha(1f).start()
        }
        delayHide()
    }

    fun showSeekHint(current: Long, duration: Long) {
        // Direction is judged against last, which is set only once per run: with last 0 and
        // current 5000 the forward icon shows and last becomes 5000, then current 3000 shows
        // rewind.
        val res = if (current > last) R.drawable.qs_icon_media_forward
        else R.drawable.qs_icon_media_rewind

        if (last == 0L) {
            last = current
        }

        binding.qsVideoHintSeekView.setImageResource(res)
        binding.qsVideoHintSeekView.visibility = VISIBLE
        val c = current.toDuration(unit = TimeUnit.MILLISECONDS)
        val d = duration.toDuration(unit = TimeUnit.MILLISECONDS)
        binding.qsVideoHintTextView.text = "$c / $d"
        // Any pending auto-hide is dropped and none is started, so the readout stays visible until
        // hide is called.
        disposable?.dispose()
        if (!show) {
            show = true
            animate().setDuration(200).alpha(1f).start()
        }
    }

    fun hide() {
        show = false
        last = 0
        animate().setDuration(200).alpha(0f).start()
    }

    private fun delayHide() {
        disposable?.dispose()
        val d =
            Observable.timer(2, TimeUnit.SECONDS).task { show = false;animate().setDuration(200).alpha(0f).start() }
        this.disposable = d
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.show = false
        alpha = 0f
        disposable?.dispose()
    }
}
