/*
 * Floating recommendation card that starts hidden and appears once, when the page scrolls past a
 * 10dp threshold or a 10-second timer fires, whichever comes first. show is guarded by the
 * displayed flag, so exposure tracking and click setup run at most once per view. Tapping the card
 * hides it, records click tracking and navigates to the advert's URI. Detaching from the window
 * disposes the pending timer.
 */
package com.valneno.smileback.home.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.valneno.smileback.databinding.JdHomePopupGoodsRecommendBinding
import com.valneno.smileback.home.detail.model.JDMediaAdvert
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.task
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/** 控制面板推荐 */
class JDCanTipView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: JdHomePopupGoodsRecommendBinding
    /**
     * Stays true after the card is closed, so this instance never shows the card again.
     */
    private var displayed = false

    /**
     * Threshold in pixels, converted from 10dp once at construction.
     */
    private val scrollDistance: Int

    private var disposable: Disposable? = null

    init {
        binding = JdHomePopupGoodsRecommendBinding::class.java.inflateBinding(
            LayoutInflater.from(context), this, true
        )

        scrollDistance = dp2px(10)

        // Hidden until show runs. It is visible only in the layout editor preview.
        visibility = GONE
        if (isInEditMode) {
            visibility = VISIBLE
            binding.root
        }
    }

    private fun show(advert: JDMediaAdvert, exposureHelper: QSTrackerExposure) {
        // Second and later triggers, from scrolling or the timer, return here without doing
        // anything.
        if (displayed) return
        displayed = true

        visibility = VISIBLE

        binding.ivRecommendImage.loadImage(advert.advertImageUrl)
        binding.tvRecommendText.text = advert.advertName

        // Closing only hides the view. displayed stays true, so later scroll checks do not bring
        // it back.
        binding.closeView.onClick { visibility = GONE }
        binding.root.onClick {
            visibility = GONE
            QSTrackerSensorsClick.trackButtonClick(it, "can_fuceng")
            QSTrackerClick.trackAppOpsClick(it, "ops_0009", advert.advertId, "column", 0)
            QSRouters.build(context).navigation(advert.advertUri)
        }
        // Exposure is reported once, at the moment the card first appears.
        exposureHelper.display(this, "ops_0009", 0, advert.advertId, "column")
    }

    fun checkScrollY(advert: JDMediaAdvert?, exposureHelper: QSTrackerExposure, scrollY: Int) {
        advert ?: return

        // Any scroll position at or beyond the threshold triggers show. Example: with 10dp = 30px,
        // scrollY 30 shows the card and 29 does not.
        if (scrollY >= scrollDistance) {
            show(advert, exposureHelper)
        }
    }

    fun checkTimer(advert: JDMediaAdvert?, exposureHelper: QSTrackerExposure) {
        advert ?: return

        // Only one timer is ever created per view. The disposable is never cleared, so later calls
        // do nothing even after it has fired.
        if (disposable != null) return
        disposable = Observable.timer(10, TimeUnit.SECONDS)
            .task {
                show(advert, exposureHelper)
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a timer that has not fired, so show cannot run after the view leaves the window.
        disposable?.dispose()
    }
}
