/*
 * Draws a form row with a countdown time and a tappable notice. Taps on the notice go to the form
 * adapter's listener. On bind, the time area is hidden when recordInfo is null; otherwise it shows
 * the formatted countdown. While a holder is attached, it listens to countdown events on the
 * shared bus and rewrites the time text with each event. The subscription is replaced when the
 * holder attaches again and dropped when it detaches.
 */
package com.valneno.module.consult.appointment.platform.form.adapter.delegate

import android.view.View
import com.valneno.module.consult.appointment.platform.form.JDPlatformCounselingFormCountDownEvent
import com.valneno.module.consult.appointment.platform.form.adapter.JDPlatformCounselingNewFormAdapter
import com.valneno.module.consult.appointment.platform.model.JDCounselingNewFormData
import com.valneno.smileback.databinding.ItemPlatformCounselingNewFormTimeNoticeBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.rxBus.QSRxBus

class TimeAndNoticeDelegate(private val adapter: JDPlatformCounselingNewFormAdapter) : BaseTypeDelegate<JDCounselingNewFormData.ListEntity, ItemPlatformCounselingNewFormTimeNoticeBinding>() {

    override fun getItemType(): String {
        return "notice"
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormTimeNoticeBinding) {
        // The listener is nullable, so with no listener set the tap is ignored.
        bindClick(holder, binding.tvNotice) { view, data, position ->
            adapter.listener?.onClickShowCounselingNotice(view, data, position)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormTimeNoticeBinding, data: JDCounselingNewFormData.ListEntity, position: Int) {
        if (data.recordInfo == null) {
            binding.layoutTime.visibility = View.GONE
        } else {
            binding.layoutTime.visibility = View.VISIBLE
            // "00:00" is shown when the record or its formatted time is missing.
            binding.tvTime.text = data.recordInfo?.record?.timeDownFormat ?: "00:00"
        }
    }

    // One subscription per attached holder, since several rows of this type can be attached at once.
    private val rxBuses = HashMap<BindingViewHolder, QSRxBus>()

    override fun onViewAttachedToWindow(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormTimeNoticeBinding) {
        super.onViewAttachedToWindow(holder, binding)
        // Any older subscription for this holder is disposed first, so two subscriptions never
        // write to the same TextView.
        rxBuses.remove(holder)?.dispose()
        rxBuses[holder] = QSRxBus().apply {
            // The stream is the static mBus, filtered to countdown events, so every attached row
            // of this type gets each tick.
            val disposable = QSRxBus.mBus.ofType(JDPlatformCounselingFormCountDownEvent::class.java)
                .io()
                .main()
                .subscribe { event ->
                    binding.tvTime.text = event.formatStr
                }
            // The disposable is kept in this holder's QSRxBus, whose dispose() is what the
            // re-attach and detach paths call.
            disposables.add(disposable)
        }
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder, binding: ItemPlatformCounselingNewFormTimeNoticeBinding) {
        super.onViewDetachedFromWindow(holder, binding)
        // Removing the entry also drops the map's reference to the holder, so the map holds only
        // attached rows.
        rxBuses.remove(holder)?.dispose()
    }
}
