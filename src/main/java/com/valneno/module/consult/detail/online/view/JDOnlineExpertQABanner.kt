/*
 * Shows question-and-answer entries as a ViewPager2 banner that loops endlessly and moves to the
 * next page on its own every five seconds. setData installs an Adapter that wraps every page
 * position onto the first three entries, and the indicator follows the same wrapped index.
 * Auto-advance is a chain of one-shot timers: each timer moves one page forward, onPageSelected
 * schedules the next timer, and touches cancel the timer and then restart it.
 */
package com.valneno.module.consult.detail.online.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.valneno.module.consult.detail.bean.QAEntity
import com.valneno.smileback.databinding.JdConsultOnlineExpertQaPageBinding
import com.valneno.smileback.databinding.JdOnlineExpertQaBannerBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.min

class JDOnlineExpertQABanner(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    private val binding = JdOnlineExpertQaBannerBinding.inflate(LayoutInflater.from(context), this)
    var onClickShowAllQA: ((View, QAEntity, Int) -> Unit)? = null
    /**
     * Number of distinct pages, capped at three by setData; onPageSelected divides by it to find
     * the indicator dot.
     */
    private var showCount = 1
    private var autoLoop: Disposable? = null

    init {
        orientation = VERTICAL
        binding.vpQA.setPageTransformer(MarginPageTransformer(10.dp2px()))
        binding.vpQA.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                // With five entries showCount is 3, so page 7 lights indicator dot 1.
                if (showCount > 1) binding.indicatorQA.setIndex(position % showCount)
                // Restarting the timer here turns the single-shot timer into a loop, and it also
                // resets the five-second wait after a manual swipe.
                startAutoPlayToNext()
            }
        })
    }

    fun setData(data: List<QAEntity>?) {
        // Stops any pending advance before the adapter is replaced, so a timer started for the old
        // data cannot move the new pager.
        cancelAutoPlay()
        if (data.isNullOrEmpty()) {
            binding.vpQA.adapter = null
            binding.indicatorQA.setCount(0)
            binding.indicatorQA.setIndex(0)
        } else {
            binding.vpQA.adapter = Adapter(data) { view, entity, index ->
                onClickShowAllQA?.invoke(view, entity, index)
            }
            // Only the first three entries are ever shown, and the adapter applies the same cap
            // when it binds pages.
            showCount = min(data.size, 3)
            binding.indicatorQA.setCount(showCount)
            binding.indicatorQA.setIndex(0)
            binding.indicatorQA.visibility = if (showCount > 1) View.VISIBLE else View.GONE
            if (showCount > 1) startAutoPlayToNext()
        }
    }

    /**
     * Sees touches before the pager does, so pressing pauses auto-advance while the user drags,
     * and lifting or cancelling starts a fresh five-second wait.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                cancelAutoPlay()
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                startAutoPlayToNext()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun cancelAutoPlay() {
        autoLoop?.let {
            it.dispose()
            autoLoop = null
        }
    }

    private fun startAutoPlayToNext() {
        cancelAutoPlay()
        // take(1) makes the interval emit only once, after five seconds, and the subscriber moves
        // one page forward.
        autoLoop = Observable.interval(5, TimeUnit.SECONDS).take(1)
            .io().main().subscribe {
                binding.vpQA.currentItem = binding.vpQA.currentItem + 1
            }
    }

    //Adapter
    private class ViewHolder(val binding: JdConsultOnlineExpertQaPageBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class Adapter(
        var data: List<QAEntity>,
        val block: (View, QAEntity, Int) -> Unit
    ) : RecyclerView.Adapter<ViewHolder>() {
        /**
         * Int.MAX_VALUE pages let both the user and the timer keep scrolling forward without
         * reaching an end, while a single entry gives one page.
         */
        override fun getItemCount(): Int {
            return if (data.isEmpty()) 0
            else if (data.size == 1) 1
            else Int.MAX_VALUE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = JdConsultOnlineExpertQaPageBinding.inflate(LayoutInflater.from(parent.context))
            binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Maps the endless position onto the first three entries: for example, position 4 with
            // five entries gives index 1.
            val index = position % min(data.size, 3)
            val item = data[index]
            holder.binding.tvQ.text = item.q
            holder.binding.tvA.text = item.a
            // The callback receives the adapter position, not the wrapped entry index.
            holder.binding.root.onClick { view ->
                block(view, item, position)
            }
            // Posting delays the check until the question has been laid out, because lineCount is
            // only meaningful after that. A question longer than one line leaves three lines for
            // the answer instead of four.
            holder.binding.tvQ.post {
                if (holder.binding.tvQ.lineCount > 1) {
                    holder.binding.tvA.maxLines = 3
                } else {
                    holder.binding.tvA.maxLines = 4
                }
            }
        }
    }
}
