/*
 * Renders a user's consultation records, plus a footer row type, and wires each record's action
 * buttons to in-app routes. The adapter reads the view model's list and sends each row to one of
 * two delegates by the record's type field. RecordDelegate sets up click handlers once per holder
 * in onCreateViewHolder and reads the bound record at click time, while onBindViewHolder picks
 * which buttons and labels show from the record's status. Records waiting for a form get a
 * once-per-second countdown whose subscription is kept both on the record and in a per-holder map;
 * it is disposed on rebind, on detach and when time runs out. The booking and renewal buttons
 * first ask the view model to check the counselor before navigating.
 */
package com.valneno.module.consult.record.list.fragment.my

import android.view.View
import androidx.core.view.isVisible
import com.valneno.module.consult.detail.bean.JDConsultantCheckResult
import com.valneno.module.consult.record.list.bean.IJDConsultRecordStatus
import com.valneno.module.consult.record.list.bean.JDMyConsultData
import com.valneno.smileback.databinding.JdMyConsultFooterBinding
import com.valneno.smileback.databinding.JdMyConsultItemBinding
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.io
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.main
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.core.ApiResponseException
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation
import com.open.qskit.skin.view.QSSkinButtonView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

/**
 * Passes vm.list straight to the base adapter, so rows come from the view model's list, and
 * checkCounselings later calls back into the same vm.
 */
class JDMyConsultAdapter(val vm: JDMyConsultVM) : BaseMultiTypeAdapter<JDMyConsultData.Record>(vm.list) {

    /**
     * Set by the host and called with the tapped view, record and position when the feedback
     * button is tapped; left null, the tap does nothing.
     */
    var onClickFeedbackItem: ((View, JDMyConsultData.Record, Int) -> Unit)? = null
    /**
     * Set by the host and called when a waiting_for_form record is found expired on tap, after the
     * record has been marked expired_write and redrawn.
     */
    var onTimeOutClick: ((View, JDMyConsultData.Record, Int) -> Unit)? = null

    /**
     * Delegates are matched by the strings that getItemType returns, so each delegate's own
     * getItemType must be "footer" or "normal".
     */
    init {
        addDelegate(RecordDelegate(this));
        addDelegate(FooterDelegate())
    }

    override fun getItemType(data: JDMyConsultData.Record, position: Int): String {
        // Any other type, null included, is drawn as a normal record.
        return if (data.type == "footer") "footer" else "normal"
    }

    /**
     * Footer rows need no setup or data, so both hooks are empty and the layout shows as inflated.
     */
    private class FooterDelegate :
        BaseTypeDelegate<JDMyConsultData.Record, JdMyConsultFooterBinding>() {
        override fun getItemType(): String
            = "footer"

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            bind: JdMyConsultFooterBinding,
        ) {

        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdMyConsultFooterBinding,
            data: JDMyConsultData.Record,
            position: Int,
        ) {
        }

    }

    private class RecordDelegate(val adapter: JDMyConsultAdapter) :
        BaseTypeDelegate<JDMyConsultData.Record, JdMyConsultItemBinding>(), IJDConsultRecordStatus {
        /**
         * Maps each holder to its running countdown subscription; the weak keys mean the map alone
         * does not keep recycled holders alive.
         */
        private val tickers = WeakHashMap<BindingViewHolder, Disposable>()
        override fun getItemType(): String
            = "normal"

        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdMyConsultItemBinding,
        ) {
            // A tap on the whole row opens the record detail; a record with no id is ignored.
            bindClick(holder) { v, data, _ ->
                data.id ?: return@bindClick
                v.navigation("/counselings/${data.id}")
            }
            bindClick(holder, binding.btnFeedback) { v, data, position ->
                adapter.onClickFeedbackItem?.invoke(v, data, position)
            }
            // Rejected records open the consultation screen at tabIndex=2 to pick another
            // counselor; other records open a chat with the record's expert, or do nothing if
            // there is no expert id.
            bindClick(holder, binding.btnContact) { v, data, _ ->
                if (data.status == "rejected") {
                    v.navigation("/consultation?tabIndex=2")
                    return@bindClick
                }
                val expertId = data.expert?.id ?: return@bindClick
                v.navigation("/conversation_users/C2CConsultant_${expertId}")
            }
            // Branch order matters: new booking and renewal are checked before the
            // waiting_for_form path, and for any other status the tap does nothing.
            bindClick(holder, binding.btnNext) { v, data, position ->
                val isNew = data.statusCounselingNew()
                val isRenew = data.statusCounselingRenew()
                val expiredAt = data.expired_at
                if (isNew) {
                    checkCounselings(v, data, true)
                    return@bindClick
                }
                if (isRenew) {
                    checkCounselings(v, data, false)
                    return@bindClick
                }
                //待填写表单
                if (data.status == "waiting_for_form") {
                    // expired_at is in seconds, hence the multiply by 1000 before comparing with
                    // the millisecond clock. E.g. expired_at 1000 against now 1000500 ms: 1000000
                    // <= 1000500, so it counts as expired.
                    if (expiredAt != null && expiredAt * 1000 <= System.currentTimeMillis()) {
                        showToast(v.context, "已超时，请重新预约")
                        // The status changes before notifyItemChanged so the rebind sees
                        // expired_write, hides the form button and the countdown, and drops the
                        // ticker.
                        data.status = "expired_write"
                        adapter.notifyItemChanged(position)
                        adapter.onTimeOutClick?.invoke(v, data, position)
                        return@bindClick
                    }
                    QSRouters.build(v.context)
                        .parameter("type", "first")
                        .parameter("record_id_new", data.id)
                        .parameter("app_bottom_savearea", "1")
                        .parameter("isProprieatry", if ((data.settled_type ?: 1) > 1) "proprietary" else "experts")
                        .apply {
                            if (data.resident == true) {
                                this.parameter("resident", "1")
                            }
                            // EAP-flagged records use a separate form route; the resident flag is
                            // added before this, so either route gets it.
                            if (data.eap_counselor_ord == true) {
                                this.navigation("/counselings/form_eap/application")
                            } else {
                                this.navigation("/counselings/form")
                            }
                        }
                    return@bindClick
                }

            }
            // With no order number the user starts a new order; otherwise the existing order
            // opens.
            bindClick(holder, binding.btnPay) { v, data, _ ->
                if (data.order_no.isNullOrEmpty()) {
                    v.navigation("/counselings_orders/new")
                } else {
                    v.navigation("/users/order/${data.order_no}")
                }

            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdMyConsultItemBinding,
            data: JDMyConsultData.Record,
            position: Int,
        ) {
            // The ticker handle is kept on the record and per holder. It is disposed before
            // rebinding so an old interval does not keep writing into this holder.
            stopCountDown(holder)
            // The title joins the session count, a label chosen by whether counseling_type is
            // "direct", and a suffix only for resident records.
            binding.tvTitle.text = "第${data.times}次 ${if (data.counseling_type == "direct") "面对面咨询" else "视频咨询"}${if (data.resident == true) "（驻场）" else ""}"
            binding.ivAvatar.loadImage(data.expert?.avatar)
            binding.tvName.text = "心理咨询师 ${data.expert?.realname}"
            // startTime wins when present; counseling_time is the fallback even if it is null as
            // well.
            if (data.startTime.isNullOrEmpty()) {
                binding.tvTime.text = data.counseling_time
            } else {
                binding.tvTime.text = data.startTime
            }
            //节点处理
            if (data.process_type?.contains("coordination_time") == true
                && (data.status == "waiting_for_expert" || data.status == "expired_acceptance" || data.status == "coordination_time" || data.status == "rejected")
            ) {
                binding.tvTimeLabel.isVisible = true
                binding.tvTimeLabel.text = "协调时间"
            } else {
                getSubStatusCn(data.status).apply {
                    binding.tvTimeLabel.isVisible = !this.isNullOrEmpty()
                    binding.tvTimeLabel.text = this
                }
            }

            // The status text uses three colour tiers: waiting_for_form alone, the five ended
            // statuses, and all others; each call passes one colour per skin.
            if (data.status == "waiting_for_form") {
                binding.tvStatus.setSkinTextColor(0xFFE64C4C, 0xFFE64C4C)
            } else if (data.status == "expired_acceptance" || data.status == "canceled" || data.status == "rejected" || data.status == "expired_payment" || data.status == "expired_write") {
                binding.tvStatus.setSkinTextColor(0xB3999999, 0xB3999999)
            } else {
                binding.tvStatus.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
            }
            binding.tvStatus.text = getStatusCn(data.status)

            // Set to true by each button that is shown; the button row and its divider are hidden
            // at the end if none was.
            var showBottomBtn = false
            binding.layoutBottomBtns.isVisible = true
            binding.vDividerBottom.isVisible = true
            if (data.showEva == true) {
                showBottomBtn = true
                binding.btnFeedback.isVisible = true
                if (data.eap_counselor_ord == true) {
                    binding.btnFeedback.text = "填写问卷"
                } else {
                    binding.btnFeedback.text = "评价"
                }
            } else {
                binding.btnFeedback.isVisible = false
            }
            when {
                data.status == "rejected" -> {
                    showBottomBtn = true
                    binding.btnContact.isVisible = true
                    binding.btnContact.text = "查看其他咨询师"
                }

                data.canContact() -> {
                    showBottomBtn = true
                    binding.btnContact.isVisible = true
                    binding.btnContact.text = "联系咨询师"
                }

                else -> {
                    binding.btnContact.isVisible = false
                }
            }

            // Same order as the click handler: new booking, then renewal, then the form button for
            // waiting_for_form. Renewal uses the outlined style 0 when the pay button also shows
            // (precompleted or prepaid), and the filled style 1 otherwise.
            if (data.statusCounselingNew()) {
                binding.btnNext.setBtnStyle(1)
                binding.btnNext.text = "重新预约"
                binding.btnNext.isVisible = true
                showBottomBtn = true
            } else if (data.statusCounselingRenew()) {
                binding.btnNext.setBtnStyle(if (data.status == "precompleted" || data.status == "prepaid") 0 else 1)
                binding.btnNext.text = "续约"
                binding.btnNext.isVisible = true
                showBottomBtn = true
            } else if (data.status != "waiting_for_form") {
                binding.btnNext.isVisible = false
            } else {
                binding.btnNext.isVisible = true
                binding.btnNext.setBtnStyle(1)
                binding.btnNext.text = "填写预约信息"
                showBottomBtn = true
            }


            if (data.status == "precompleted" || data.status == "prepaid") {
                binding.btnPay.isVisible = true
                showBottomBtn = true
            } else {
                binding.btnPay.isVisible = false
            }

            binding.layoutBottomBtns.isVisible = showBottomBtn
            binding.vDividerBottom.isVisible = showBottomBtn
            // Runs after all views are set so the countdown restarts for the record now bound to
            // this holder.
            judgeStartCountDown(holder)
        }

        /**
         * Stops the ticker when the row leaves the window; it starts again only through
         * judgeStartCountDown, which runs from onBindViewHolder.
         */
        override fun onViewDetachedFromWindow(
            holder: BindingViewHolder,
            binding: JdMyConsultItemBinding,
        ) {
            stopCountDown(holder)
            super.onViewDetachedFromWindow(holder, binding)
        }

        /**
         * Disposes both handles, the one in the holder map and the one stored on the bound record,
         * then clears the record's field. With nothing running, both lookups give null and no
         * dispose happens.
         */
        private fun stopCountDown(holder: BindingViewHolder) {
            tickers.remove(holder)?.dispose()
            (holder.data as? JDMyConsultData.Record)?.apply {
                disposable?.dispose()

            }?.disposable = null

        }

        /**
         * isFirst is true for the new-booking button and false for renewal; a record with no
         * expert id makes no request.
         */
        private fun checkCounselings(
            v: View,
            record: JDMyConsultData.Record,
            isFirst: Boolean,
        ) {
            val expertId = record.expert?.id ?: return
            adapter.vm.checkCounselings(expertId) {
                // UiLoadingStateCallback is added to this request's callbacks before the result
                // handlers.
                addCallback(UiLoadingStateCallback())
                onSuccess { data ->
                    val errors = data.errors
                    if (errors == null) {
                        // Only a renewal with hasShips true goes to the counseling route; type is
                        // "proprietary" when settled_type is 2 and "new" otherwise. Every other
                        // success opens expertDetailLink().
                        if (data.hasShips == true && !isFirst) {
                            val type =  if (record.settled_type==2){
                                "proprietary"
                            }else{
                                "new"
                            }
                            QSRouters.build(v.context)
                                .navigation("/counselings/${type}/$expertId")
                        } else {
                            QSRouters.build(v.context)
                                .navigation(record.expertDetailLink())
                        }
                    } else {
                        // A success that carries errors shows the message and, if a non-empty path
                        // came with it, follows that path.
                        showToast(v, errors.message)
                        errors.path?.takeIf {
                            it.isNotEmpty()
                        }?.apply {
                            v.navigation(this@apply)
                        }
                    }
                }
                // On failure the message is shown; when the exception is an ApiResponseException
                // carrying a JDConsultantCheckResult, its error path is followed in the same way.
                onFail { e ->
                    showToast(v, e.message)
                    val data = (e as? ApiResponseException)?.data
                    if (data is JDConsultantCheckResult) {
                        data.errors?.path?.takeIf {
                            it.isNotEmpty()
                        }?.apply {
                            v.navigation(this)
                        }
                    }
                }
            }
        }

        /**
         * Style 0 is outlined, with a transparent background, a 1dp border and coloured text; any
         * other value is filled with no border.
         */
        private fun QSSkinButtonView.setBtnStyle(style: Int) {
            if (style == 0) {
                setSkinBackgroundColor(0x0, 0x0)
                setSkinBorderColor(0x66171D33, 0x99F5B9BE)
                setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
                borderWidth = dp2px(1)
            } else {
                setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
                setBorderColor(0)
                setSkinTextColor(0xFFFAFAFA, 0xFF191919)
                borderWidth = 0
            }

        }

        /**
         * Clears any earlier ticker first, then ticks only for waiting_for_form; other statuses
         * hide the countdown area.
         */
        private fun judgeStartCountDown(holder: BindingViewHolder) {
            stopCountDown(holder)
            val record = holder.data as? JDMyConsultData.Record ?: return
            if (record.status == "waiting_for_form") {
                // No ticker is made when expired_at is null or not positive; judgeCountText still
                // runs once below, finds no time left, and shows 00:00.
                val disposable = record.expired_at?.takeIf { it > 0L }?.run {
                    Observable.interval(1, TimeUnit.SECONDS).io().main().subscribe {
                        judgeCountText(holder)
                    }
                }
                record.disposable = disposable
                disposable?.let { tickers[holder] = it }
                // Draws the first value at once instead of waiting a second for the first tick.
                judgeCountText(holder)
            } else {
                (holder.binding as? JdMyConsultItemBinding)?.apply {
                    layoutCountDown.isVisible = false
                }
            }


        }

        private fun judgeCountText(holder: BindingViewHolder) {
            val record = holder.data as JDMyConsultData.Record
            val binding = holder.binding as JdMyConsultItemBinding
            val expiredAt = record.expired_at
            binding.layoutCountDown.isVisible = true
            // While time remains, diffTime is the whole seconds left. E.g. 3725 s: second = 62,
            // minute = 1, newSecond = 5 and second % 60 = 2, giving "01:02:05". Below an hour the
            // first part is left out, so 125 s gives "02:05".
            if (expiredAt != null && expiredAt * 1000 >= System.currentTimeMillis()) {
                val diffTime = (expiredAt * 1000 - System.currentTimeMillis()) / 1000
                val second = diffTime / 60
                val minute = second / 60
                val newSecond = diffTime % 60
                val countDownTime = StringBuilder()
                if (minute > 0) {
                    if (minute < 10) {
                        countDownTime.append("0")
                    }
                    countDownTime.append(minute).append(":")
                }
                if (second % 60 < 10) {
                    countDownTime.append("0")
                }
                countDownTime.append(second % 60)
                countDownTime.append(":")
                if (newSecond < 10) {
                    countDownTime.append("0")
                }
                countDownTime.append(newSecond)
                binding.tvCountDownTime.text = countDownTime
            } else {
                binding.tvCountDownTime.text = "00:00"
                stopCountDown(holder)
            }

        }


    }


}
