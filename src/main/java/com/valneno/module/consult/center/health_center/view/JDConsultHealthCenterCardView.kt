/*
 * Shows a looping, auto-advancing carousel of consultant cards and records which cards were shown.
 * setData hides the view when there are no consultants. Otherwise it installs an adapter that
 * reports Int.MAX_VALUE items, jumps to a large start index and starts an Rx interval whose ticks
 * fake-drag the ViewPager2 forward by one page width. Touches on the scrollable host pause the
 * timer and restart it when released, and a bound Lifecycle does the same on pause and resume once
 * an adapter exists. The first card and each later selected page add a name and 1-based number to
 * trackServerActionData.
 */
package com.valneno.module.consult.center.health_center.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.health_center.bean.JDHealthCardData
import com.valneno.module.consult.center.health_center.bean.JDHealthCardServerActionData
import com.valneno.module.consult.center.health_center.bean.JDHealthSelfSupportConsultantsData
import com.valneno.smileback.databinding.ViewConsultHealthCenterCardBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class JDConsultHealthCenterCardView constructor(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {

    private val binding = ViewConsultHealthCenterCardBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Handle of the running interval; stopAutoScroll disposes it and each new subscription
     * replaces it in onSubscribe.
     */
    private var autoScrollDisposable: Disposable? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    var trackHelper: JDConsultTrackHelper? = null
    var data: List<JDHealthSelfSupportConsultantsData>? = null
    /**
     * The adapter check keeps lifecycle events that arrive before setData from starting or
     * stopping a timer.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            if (binding.viewPager.adapter != null) stopAutoScroll()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            if (binding.viewPager.adapter != null) startAutoScroll()
        }
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
    }

    private fun startAutoScroll() {
        // Stopping first means repeated starts from resume, touch-up or error never leave two
        // intervals ticking.
        stopAutoScroll()
        if ((data?.size ?: 0) <= 1) return
        // First tick after 1 second, then one every 3 seconds, each starting one page drag.
        Observable.interval(1, 3, TimeUnit.SECONDS)
            .io()
            .main()
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    autoScrollDisposable = d
                }

                override fun onNext(t: Long) {
                    startAnimator(binding.viewPager)
                }

                override fun onError(e: Throwable) {
                    // An error resubscribes through startAutoScroll, which disposes the old
                    // subscription before creating a new one.
                    startAutoScroll()
                }

                override fun onComplete() {}
            })
    }

    private fun stopAutoScroll() {
        if (autoScrollDisposable?.isDisposed == false) autoScrollDisposable?.dispose()
    }

    fun setData(cardData: JDHealthCardData?) {
        // A null card or an empty consultant list hides the view and returns before touching the
        // adapter or the callbacks.
        if (cardData == null || cardData.selfSupportConsultants.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        binding.title.text = cardData.title.orEmpty()
        data = cardData.selfSupportConsultants
        binding.viewPager.adapter = CardAdapter(data)
        // Keeps up to three pages on each side of the current one laid out, so the page
        // transformer has neighbouring pages to act on.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.setPageTransformer(JDConsultCardOverlayTransformer(3))
        // Start far into the endless adapter so the user can swipe in both directions
        binding.viewPager.setCurrentItem((data?.size ?: 0) * 10000 - 1 + 1, false)
        // The start index is a multiple of the size. With 4 cards it is 40000, and 40000 % 4 is 0,
        // so the first card shows.
        if ((data?.size ?: 0) > 1) startAutoScroll()
        if (!data.isNullOrEmpty()) {
            // The initial page is recorded here as number 1 because the page callback is
            // registered further down and does not see this first selection.
            trackServerActionData += JDHealthCardServerActionData(data?.get(0 % data!!.size)?.realName.orEmpty(), 1)
        }
        // Removing the old callback keeps repeated setData calls from stacking page listeners.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position > 0) {
                    // With 4 cards, position 40002 maps to index 2 and is recorded as number 3.
                    data?.get(position % (data?.size ?: 1))?.also {
                        trackServerActionData += JDHealthCardServerActionData(
                            it.realName.orEmpty(), position % (data?.size ?: 0) + 1
                        )
                    }
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
        // A finger down pauses auto scrolling, and lifting or cancelling restarts it.
        binding.scrollableHost.onDispatchTouchEventListener = { event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> stopAutoScroll()
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> startAutoScroll()
            }
            false
        }
    }

    private fun startAnimator(viewPager2: ViewPager2) {
        // The background thread posts 40 drag steps of width/40 each, 15 ms apart. Together they
        // move one full page width over about 600 ms, and all pager calls run on the main looper.
        Thread {
            Handler(Looper.getMainLooper()).post { viewPager2.beginFakeDrag() }
            for (i in 1..40) {
                Thread.sleep(15)
                Handler(Looper.getMainLooper()).post {
                    viewPager2.fakeDragBy(-viewPager2.width.toFloat() / 40)
                }
            }
            Handler(Looper.getMainLooper()).post { viewPager2.endFakeDrag() }
        }.start()
    }

    /**
     * The Int.MAX_VALUE item count makes paging look endless. Each position is reduced with
     * position % size to pick a list entry.
     */
    inner class CardAdapter(val data: List<JDHealthSelfSupportConsultantsData>?) : RecyclerView.Adapter<CardViewHolder>() {
        var itemClickListener: ((JDHealthSelfSupportConsultantsData?) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            return CardViewHolder(
                JDConsultHealthCenterCardItemView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT
                    ).apply {
                        marginStart = 20.dp2px
                        marginEnd = 40.dp2px
                    }
                }
            )
        }

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            holder.item.setCount(data?.size ?: 0)
            holder.item.setPosition(position % (data?.size ?: 0))
            holder.item.setItemView(data?.get(position % data.size))
            // The handler uses the bound position. It notifies itemClickListener, sends two
            // tracking events with the 1-based card number, then navigates to the card's route.
            holder.item.onClick { view ->
                itemClickListener?.invoke(data?.get(position % data.size))
                trackHelper?.trackButtonClick("咨询师卡片") {
                    put("expert_name", data?.get(position % data.size)?.realName.orEmpty())
                    put("expert_number", position % (data?.size ?: 0) + 1)
                }
                trackHelper?.trackSelfActionClick(
                    view,
                    "咨询师卡片",
                    null,
                    "consult_card"
                )
                QSRouters.build(view.context).navigation(data?.get(position % data.size)?.route)
            }
        }

        override fun getItemCount(): Int {
            return Int.MAX_VALUE
        }
    }

    class CardViewHolder(val item: JDConsultHealthCenterCardItemView) : RecyclerView.ViewHolder(item)

    /**
     * Created on first access and only ever added to here, so it gathers every recorded impression
     * until something outside this view reads it.
     */
    val trackServerActionData by lazy { mutableSetOf<JDHealthCardServerActionData>() }

}
