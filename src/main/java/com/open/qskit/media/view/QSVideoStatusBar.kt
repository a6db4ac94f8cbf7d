/*
 * Shows a progress bar between two icons that fades in when a value is set and fades out two
 * seconds after the last one. The icons come from styled attributes. The left icon switches
 * between an empty-state drawable and a partial-state drawable as the value crosses zero. The show
 * flag prevents repeated fade-ins, and disposable holds the pending hide timer.
 */
package com.open.qskit.media.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.open.qskit.extension.task
import com.open.qskit.media.R
import com.open.qskit.media.databinding.QsMediaWidgetVideoStatusBarBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class QSVideoStatusBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)  {
    companion object {
        /**
         * Upper bound accepted by setProgress; any value outside 0 to MAX is dropped.
         */
        const val MAX = 100
    }

    private val binding: QsMediaWidgetVideoStatusBarBinding = QsMediaWidgetVideoStatusBarBinding.inflate(
        LayoutInflater.from(context), this, true)

    @DrawableRes
    private var icon50: Int = 0

    @DrawableRes
    private var icon0: Int = 0

    @DrawableRes
    private var current: Int = 0

    private var disposable: Disposable? = null

    private var show = false
    init {
        if (!isInEditMode) {
            alpha = 0f
        }
        // Missing attributes fall back along a chain: icon_50 defaults to icon_100 and icon_0
        // defaults to icon_50, so giving only icon_100 uses that drawable for all three states.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.QSVideoStatusBar)
        val icon100 = typedArray.getResourceId(R.styleable.QSVideoStatusBar_qs_status_icon_100, 0)
        icon50 = typedArray.getResourceId(R.styleable.QSVideoStatusBar_qs_status_icon_50, icon100)
        icon0 = typedArray.getResourceId(R.styleable.QSVideoStatusBar_qs_status_icon_0, icon50)
        typedArray.recycle()
        current = icon0
        binding.qsVideoProgressLeftIconView.setImageResource(current)
        binding.qsVideoProgressRightIconView.setImageResource(icon100)
    }

    fun setProgress(progress: Int) {
        // Calls made while detached return here, so no fade-in or timer starts.
        if (!isAttachedToWindow) return
        if (progress < 0 || progress > MAX) return
        binding.qsVideoProgressView.setProgress(progress)
        val res = if (progress == 0) {
            icon0
        } else {
            icon50
        }
        // current caches the drawable on screen, so the image is reset only when the state
        // changes.
        if (current != res) {
            current = res
            binding.qsVideoProgressLeftIconView.setImageResource(res)
        }
        if (!show) {
            show = true
            animate().setDuration(200).alpha(1f).start()
        }
        delayHide()
    }

    private fun delayHide() {
        disposable?.dispose()
        val d =
            Observable.timer(2, TimeUnit.SECONDS).task { show = false;animate().setDuration(200).alpha(0f).start() }
        this.disposable = d
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hide()
    }

    /**
     * Unlike the timed fade, this hides instantly by cancelling any running animation and setting
     * alpha to zero.
     */
    fun hide() {
        show = false
        animate().cancel()
        alpha = 0f
        disposable?.dispose()
    }
}
