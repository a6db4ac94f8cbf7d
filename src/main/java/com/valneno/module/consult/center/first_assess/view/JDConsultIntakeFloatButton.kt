/*
 * A floating button whose label and icon depend on purchase status, and which slides mostly off
 * the end edge when a list starts scrolling. It slides back on its own five seconds after the last
 * scroll start. The isExpand flag and ensureDisposable are shared by the scroll handler, the
 * RxJava countdown and detach, so animations run only on real state changes. Each new scroll start
 * restarts the countdown, so the button stays collapsed while scroll starts keep arriving.
 */
package com.valneno.module.consult.center.first_assess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.marginEnd
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ViewConsultIntakeFloatButtonBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.extension.task
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class JDConsultIntakeFloatButton(context: Context, attributeSet: AttributeSet? = null) : QMUIFrameLayout(context, attributeSet) {

    private val binding: ViewConsultIntakeFloatButtonBinding = ViewConsultIntakeFloatButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * True means the button sits at translationX 0. It guards both animations against running
     * twice.
     */
    private var isExpand = true

    /**
     * Invoked from the inner buttonView click, not from this layout; when null, clicks do nothing.
     */
    var onClickListener: ((View) -> Unit)? = null

    init {
        binding.buttonView.onClick {
            onClickListener?.invoke(it)
        }
    }

    /**
     * Each branch sets the label, the icon drawable and a skin attribute for the icon source, so
     * that the two states stay consistent.
     */
    fun setStatus(isBuy: Boolean) {
        if (isBuy) {
            binding.floatText.text = "进房间"
            binding.floatIcon.setImageResource(R.drawable.consult_intake_float_arraw_light)
            binding.floatIcon.skin {
                src(R.attr.jd_skin_consult_intake_float_arrow)
            }
        } else {
            binding.floatText.text = "预约服务"
            binding.floatIcon.setImageResource(R.drawable.consult_intake_float_add_light)
            binding.floatIcon.skin {
                src(R.attr.jd_skin_consult_intake_float_add)
            }
        }
    }

    fun onListStartScroll() {
        if (isExpand) {
            // Slide out to the end, leaving 42dp of the button visible
            animate().translationX((measuredWidth - 42.dp2px() + marginEnd).toFloat()).setDuration(200L).start()
            isExpand = false
        }
        // Runs even when the button is already collapsed, so every scroll start pushes back the
        // moment it expands.
        startAutoExpandCountDown()
    }

    private fun setExpand() {
        // Stops any countdown that is still pending.
        cancelEnsureTask()
        if (!isExpand) {
            animate().translationX(0f).setDuration(200L).start()
            isExpand = true
        }
    }

    override fun onDetachedFromWindow() {
        // Stops a pending countdown from calling setExpand after the view is detached.
        cancelEnsureTask()
        super.onDetachedFromWindow()
    }

    private var ensureDisposable: Disposable? = null

    private fun startAutoExpandCountDown() {
        cancelEnsureTask()
        val ensureObservable =
            Observable.interval(5L, TimeUnit.SECONDS).take(1L)

        ensureObservable.task(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                ensureDisposable = d
            }

            override fun onNext(t: Long) {
            }

            // Errors are ignored, which leaves the button collapsed.
            override fun onError(e: Throwable) {

            }

            override fun onComplete() {
                setExpand()
            }
        })
    }

    private fun cancelEnsureTask() {
        // Disposing suppresses onComplete; the field keeps the disposed reference.
        if (ensureDisposable != null && !ensureDisposable!!.isDisposed) {
            ensureDisposable?.dispose()
        }
    }

}
