/*
 * Shows a text banner that can hide itself after a countdown. toast() cancels any pending
 * countdown, shows the text and can start a new one. The Rx subscription is kept in hideDisposable
 * so that a later toast can cancel it.
 */
package com.valneno.module.msg.videoConsult.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.msg.databinding.JdMsgViewVideoConsultToastBinding
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class JDVideoConsultToastView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    /**
     * Holds the pending auto-hide countdown; it is set in onSubscribe and cleared to null on
     * completion.
     */
    private var hideDisposable: Disposable? = null
    private val binding = JdMsgViewVideoConsultToastBinding.inflate(LayoutInflater.from(context), this)

    fun toast(content: String, autoHide: Boolean) {
        // Cancelling first stops an older countdown from hiding this newer message early. It also
        // means a toast with autoHide=false stays visible.
        hideDisposable?.dispose()
        visibility = View.VISIBLE
        binding.tvToastContent.text = content
        if (autoHide) startAutoHide()
    }
    fun hide() {
        // Clears the text and hides the view at once, without a countdown.
        binding.tvToastContent.text = null
        visibility = View.GONE
    }

    private fun startAutoHide() {
        // take(3) completes after the third one-second tick, so the view hides about 3 seconds
        // after the toast.
        Observable
            .interval(1, TimeUnit.SECONDS)
            .take(3)
            .io()
            .main()
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    hideDisposable = d
                }

                // The ticks are ignored; only completion matters.
                override fun onNext(t: Long) {}

                override fun onComplete() {
                    visibility = View.GONE
                    hideDisposable = null
                }

                override fun onError(e: Throwable) {
                }
            })
    }

}
