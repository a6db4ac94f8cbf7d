/*
 * Hosts the brightness, volume and seek hint views of a video player and exposes them to callers.
 * It also shows short text tips that fade in and then fade out again 1500 ms later. The bottom
 * margin of the hint area follows screen orientation, both at construction and on each
 * configuration change. Its left and bottom padding follow the notch safe insets once the view is
 * attached. The pending fade-out timer is kept in disposable so that a new tip or a detach can
 * cancel it.
 */
package com.open.qskit.media.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.open.qskit.extension.dp2px
import com.open.qskit.media.databinding.QsMediaWidgetVideoHintBinding
import com.qmuiteam.qmui.util.QMUINotchHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class QSVideoHintLayout(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = QsMediaWidgetVideoHintBinding.inflate(LayoutInflater.from(context), this)

    /**
     * 亮度控制
     */
    val brightnessHintView get() = binding.qsVideoBrightnessView

    /**
     * 音量控制
     */
    val volumeHintView get() =binding.qsVideoVolumeView

    /**
     * 快进/快退
     */
    val seekHintView get() =binding.qsVideoHintView

    private var disposable: Disposable? = null

    init {
        // Runs after binding is set, because the property initialisers above run first, and it
        // reads the layout params of the inflated hint area.
        onOrientationChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Deferred with post so the insets are read on a later main-thread pass instead of inside
        // the attach callback.
        post {
            val left = QMUINotchHelper.getSafeInsetLeft(this)
            val bottom = QMUINotchHelper.getSafeInsetBottom(this)
            binding.hintSafeLayout.setPadding(left, 0, 0, bottom)
        }
    }

    override fun onDetachedFromWindow() {
        disposable?.dispose()
        disposable = null
        // The tip is left hidden, as the timer would have left it.
        binding.hintTextLayout.animate().cancel()
        binding.hintTextLayout.alpha = 0f
        binding.hintTextLayout.visibility = GONE
        super.onDetachedFromWindow()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        onOrientationChanged()
    }

    private fun isPortrait(): Boolean {
        val conf = resources.configuration
        return conf.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    private fun onOrientationChanged() {
        val params = binding.hintSafeLayout.layoutParams as MarginLayoutParams
        if (isPortrait()) {
            // Portrait keeps the hints 50 dp above the bottom edge, and landscape keeps them 80 dp
            // above it.
            params.bottomMargin = dp2px(50)
        } else  {
            params.bottomMargin = dp2px(80)
        }
        binding.hintSafeLayout.layoutParams = params
    }

    fun showTip(tip: String) {
        binding.hintTextView.text = tip
        binding.hintTextLayout.animate().alpha(1f).withStartAction {
            binding.hintTextLayout.visibility = VISIBLE
        }.start()
        // Each call drops the previous timer, so back-to-back tips stay visible until 1500 ms
        // after the last one. The timer runs on the io scheduler and the fade-out is delivered on
        // the main thread, where views may be touched.
        disposable?.dispose()
        disposable = Observable.timer(1500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.hintTextLayout.animate().alpha(0f).withEndAction {
                    binding.hintTextLayout.visibility = GONE
                }.start()
            }
    }


}
