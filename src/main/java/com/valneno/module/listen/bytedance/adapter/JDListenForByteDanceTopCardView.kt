/*
 * Cycles a list row through its item's top comments, showing a new entry every five seconds with
 * the listener's name in blue and the comment text below. convert hides the row when the list is
 * null or has fewer than two entries. Otherwise it starts an interval whose Disposable is kept in
 * timer. The attach listener disposes that timer on detach and calls convert again with the stored
 * item on reattach. Each bind disposes the previous timer first, so rebinding a recycled row
 * replaces its rotation instead of adding a second one.
 */
package com.valneno.module.listen.bytedance.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valneno.module.listen.bytedance.model.JDListenBaseItem
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdListenForByteDanceTypeTopCardViewBinding
import com.open.qskit.extension.findBinding
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class JDListenForByteDanceTopCardView(view: View) : JDListenByteDanceBaseItemView(view) {
    companion object {
        const val LAYOUT_ID = R.layout.jd_listen_for_byte_dance_type_top_card_view
        const val TYPE = LAYOUT_ID
    }

    private var timer: Disposable? = null
    private var item: JDListenBaseItem? = null

    init {
        // The rotation stops while the row is off the window (scrolled away, recycled or its
        // screen closed) and starts again from the first entry when the row is back.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val bound = item ?: return
                // The check for a disposed timer means only a reattach that follows a detach
                // restarts the rotation; the attach right after a fresh bind keeps the interval
                // that bind started.
                if (timer?.isDisposed == true) convert(v.context, bound)
            }

            override fun onViewDetachedFromWindow(v: View) {
                timer?.dispose()
            }
        })
    }

    override fun convert(
        context: Context,
        item: JDListenBaseItem
    ) {
        super.convert(context, item)
        // Kept so the attach listener can rebind the same item after the row comes back.
        this.item = item
        val binding =
            findBinding(JdListenForByteDanceTypeTopCardViewBinding::class.java, itemView)
        // Disposing before the early returns stops a recycled row from cycling the previous item's
        // entries once it is bound to a short or missing list.
        timer?.dispose()
        val topList = item.topList ?: run {
            binding.root.visibility = View.GONE
            return
        }
        if (topList.size <= 1) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        // The zero initial delay shows the first entry at once, with ticks 0, 1, 2, … every five
        // seconds.
        Observable.interval(0, 5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // The handle is stored before the first tick, so a detach or rebind can reach
                    // it.
                    timer = d
                }

                override fun onNext(i: Long) {
                    // The tick wraps over the list; with 3 entries, tick 4 gives index 1.
                    val realI = (i % topList.size).toInt()
                    val feedback = topList.get(realI)
                    val string = StringUtils.getString(
                        R.string.listen_list_comment_title,
                        feedback?.listener
                    )
                    binding.textListenTopName.text = com.valneno.smileback.common.StringUtils.getColorSpan(
                        string,
                        feedback?.listener,
                        Color.parseColor("#3370FF")
                    )
                    binding.textListenTopContent.text = feedback?.content
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }
}
