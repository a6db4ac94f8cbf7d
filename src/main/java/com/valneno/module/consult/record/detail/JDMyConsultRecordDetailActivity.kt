/*
 * Shows the details of one consultation record and the actions the user can take on it. onStart
 * reloads the record through the view model, and setData rebuilds the screen from it each time:
 * the status header, either the rejected or the normal content section, and the bottom buttons.
 * Buttons are built by three helpers that insert into three containers: text buttons, icon
 * buttons, and a "more" popup that any touch-up hides. setData stores the record in a shared field
 * and stops any running timer before it reads that field. This order matters because a one-second
 * countdown reads the same record and triggers a reload once the form deadline passes.
 */
package com.valneno.module.consult.record.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.core.view.children

import com.valneno.module.consult.JDConsultEapOrderHelper
import com.valneno.module.consult.detail.bean.JDConsultantCheckResult
import com.valneno.module.consult.record.detail.bean.JDConsultRecordDetailData
import com.valneno.module.consult.record.detail.bean.JDConsultRecordFeedbackEvent
import com.valneno.module.consult.record.detail.dialog.JDConsultRecordDetailNoticeSheet
import com.valneno.module.consult.record.detail.dialog.JDConsultRecordEapFeedbackSheet
import com.valneno.module.consult.record.list.bean.IJDConsultRecordStatus
import com.valneno.module.course.detail.utils.JDCenteredImageSpan
import com.valneno.module.msg.videoConsult.JDVideoConsultEnterpriseFeedbackSheet
import com.valneno.module.msg.videoConsult.view.JDVideoConsultEnterpriseFeedbackVM
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdConsultRecordDetailActivityBinding
import com.valneno.smileback.databinding.JdConsultRecordDetailBottomButtonBinding
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.showToast
import com.open.qskit.extension.task
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.mvvm.core.ApiResponseException
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.skin.view.QSSkinView
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * Also supplies page-tracking ids. The tracked URL uses vm.recordId, which is only filled in
 * onViewCreated.
 */
@SuppressLint("SetTextI18n")
class JDMyConsultRecordDetailActivity : JDBaseActivity(), IJDConsultRecordStatus, QSScreenAutoTrackerDefault2 {
    override fun getTrackPageId(): String = "mine_counselings_details"
    override fun getTrackPageName(): String = "我的咨询-咨询详情"
    override fun getTrackPageItemType(): String = "consult"
    override fun getTrackPageUrl(): String = "/counselings/${vm.recordId}"

    companion object {
        /**
         * Router entry point. The whole bundle is copied into the Intent, so "record_id" reaches
         * onViewCreated. If the record id is missing it returns without opening anything. If
         * "eap_name" is present, the screen opens only when judgeOrderId's callback reports true.
         */
        fun startRecordDetail(request: QSRouterRequest) {
            val recordId = request.bundle.getString("record_id")
            if (recordId.isNullOrEmpty()) {
                return
            }
            val eapName = request.bundle.getString("eap_name")
            // Deferred opener, shared by the direct path and the asynchronous EAP check.
            val func = {
                request.context.show(Intent(request.context, JDMyConsultRecordDetailActivity::class.java).also {
                    it.putExtras(request.bundle)
                })
            }
            if (eapName.isNullOrEmpty()) {
                func()
            } else {
                JDConsultEapOrderHelper.get().judgeOrderId(eapName, recordId) {
                    if (it) {
                        func()
                    } else {
                        // A failed check redirects to the user's home page only when the launch
                        // came from a scheme with start type "start". In every other case nothing
                        // opens.
                        if (request.bundle.getString("scheme_start_type") == "start") {
                            QSRouters.build(request.context).navigation("/users/me")
                        }
                    }
                }
            }
        }
    }

    private val binding by lazyCreateBinding<JdConsultRecordDetailActivityBinding>()

    private val vm by viewModels<JDMyConsultRecordDetailVM>()

    private val feedbackVM by viewModels<JDVideoConsultEnterpriseFeedbackVM>()

    /**
     * Subscription of the running one-second countdown. formatCountDownText treats null as "no
     * timer was running".
     */
    private var disposable: Disposable? = null

    /**
     * The record last passed to setData. The countdown helpers read it instead of taking a
     * parameter.
     */
    private var data: JDConsultRecordDetailData? = null

    /**
     * Set once the user closes the bind banner. After that, refresh stops querying bindings, so
     * the banner cannot come back during this activity's life.
     */
    private var closeBindTips: Boolean = false

    /**
     * Link from the bindings response, opened when the banner is tapped.
     */
    private var bindLink: String? = null

    /**
     * Makes the automatic evaluation sheet open at most once per activity instance, even though
     * setData runs on every refresh.
     */
    private var hasShowFeedback: Boolean = false

    override fun hasTopBar(): Boolean = false

    override fun isEnableSkin(): Boolean = true

    override fun onViewCreated(rootView: View) {
        // Read here and used by onStart, by the tracking URL and by every request.
        vm.recordId = intent.getStringExtra("record_id")
        binding.ivNavLeftBack.onClick { dismiss() }
        binding.layoutBindTips.onClick { it.navigation(bindLink) }
        binding.ivCloseBind.onClick {
            closeBindTips = true
            binding.layoutBindTips.visibility = View.GONE
        }
    }

    /**
     * Runs every time the screen becomes visible again, so returning from a form, payment or chat
     * shows the updated status. An empty id shows the no-data state and sends no request.
     */
    override fun onStart() {
        super.onStart()
        if (vm.recordId.isNullOrEmpty()) {
            binding.statusView.showNoData()
        } else {
            refresh()
        }
    }

    /**
     * Sends two independent requests: the detail request drives the status view and setData, and
     * the bindings request only controls the banner.
     */
    private fun refresh() {
        vm.detail {
            addCallback(UiStatusStateCallback(binding.statusView))
            onSuccess {
                setData(it)
            }
            onFail {
                showToast(it.message)
            }
        }
        //绑定状态获取
        if (!closeBindTips) {
            vm.bindings {
                onSuccess {
                    // The banner shows only when wechat.binding is exactly 0. A null wechat object
                    // hides it.
                    binding.layoutBindTips.visibility = if (it.wechat?.binding == 0) View.VISIBLE else View.GONE
                    bindLink = it.wechat?.link
                }
            }
        }
    }

    private fun setData(data: JDConsultRecordDetailData) {
        //初始化倒计时
        stopCountDown()
        this.data = data
        //顶部提醒，bar右上角按钮
        if (data.submitDesc?.notice?.desc.isNullOrEmpty()) {
            binding.tvNavRight.visibility = View.GONE
            binding.tvNavRight.setOnClickListener(null)
        } else {
            binding.tvNavRight.visibility = View.VISIBLE
            binding.tvNavRight.onClick {
                JDConsultRecordDetailNoticeSheet(
                    it.context,
                    data.submitDesc?.notice!!
                ).show()
            }
        }
        //状态点颜色
        when {
            // The four closed statuses (rejected, canceled, expired_acceptance, expired_write)
            // share one dot colour pair. Every other status, including null, gets the other pair.
            data.record?.status == "rejected" -> binding.ivStatusPoint.setSkinBackgroundColor(0xB3999999, 0xB3999999)
            data.record?.status == "canceled" -> {
                binding.ivStatusPoint.setSkinBackgroundColor(0xB3999999, 0xB3999999)
            }

            data.record?.status == "expired_acceptance" -> {
                binding.ivStatusPoint.setSkinBackgroundColor(0xB3999999, 0xB3999999)
            }

            data.record?.status == "expired_write" -> {
                binding.ivStatusPoint.setSkinBackgroundColor(0xB3999999, 0xB3999999)
            }

            else -> {
                binding.ivStatusPoint.setSkinBackgroundColor(0xB36288DB, 0xB36288DB)
            }
        }
        // While the booking form is pending, the header shows a live countdown instead of a status
        // name.
        if (data.record?.status == "waiting_for_form") {
            //待填写预约
            binding.tvStatus.text = "等待填写预约信息，剩余"
            binding.tvStatusDesc.setSkinTextColor(0xFFE54D4D, 0xFFE54D4D)
            binding.tvStatusCountDown.visibility = View.VISIBLE
            // Starts the timer, then formats once right away, so the text is filled without
            // waiting for the first one-second tick.
            judgeStartCountDown()
            formatCountDownText()
            binding.tvStatusDesc.text =
                getStatusCnDesc(data.record?.status, data.record?.isEnterprisePay == true)
        } else {
            //状态名字
            var statusCn = StringBuilder()
            // Builds the title from the status name. For waiting_for_expert with isCoordination
            // true, it becomes name + " (协调时间)". For other statuses, a non-null sub-status is
            // appended in full-width brackets, e.g. name + " （sub）". The builder's text is what
            // finally shows.
            statusCn.append(getStatusCn(data.record?.status) ?: "")
            if (data.record?.status == "waiting_for_expert") {
                if (data.record?.isCoordination == true) {
                    statusCn.append(" (协调时间)")
                }
            } else {
                getSubStatusCn(data.record?.status)?.let {
                    statusCn.append(" （${it}）")
                }
                binding.tvStatus.text = getStatusCn(data.record?.status)
            }
            binding.tvStatus.text = statusCn
            binding.tvStatusDesc.setSkinTextColor(0xFF808080, 0xFF999999)
            binding.tvStatusCountDown.visibility = View.GONE
            val statusCnDesc = getStatusCnDesc(data.record?.status, data.record?.isEnterprisePay == true)
            // For a rejected record that has an order number, one space is appended and covered by
            // both an image span and a clickable span. With a 10-character description, both spans
            // cover index 10 to 11, so only the icon is tappable. LinkMovementMethod is required
            // for the ClickableSpan to receive taps.
            if (data.record?.status == "rejected"
                && !data.record?.order_no.isNullOrEmpty()
            ) {
                val spannableStringBuilder = SpannableStringBuilder(statusCnDesc)
                val preLength = spannableStringBuilder.length
                spannableStringBuilder.append(" ")
                spannableStringBuilder.setSpan(
                    JDCenteredImageSpan(
                        this,
                        R.drawable.jd_consult_record_see_order
                    ),
                    preLength,
                    spannableStringBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            widget.navigation("/users/order/${data.record?.order_no}")
                        }
                    },
                    preLength,
                    spannableStringBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvStatusDesc.movementMethod = LinkMovementMethod.getInstance()
                binding.tvStatusDesc.text = spannableStringBuilder
            } else {
                binding.tvStatusDesc.text = statusCnDesc
            }
        }
        //根据状态设置顶部
        if (data.record?.status == "rejected") {
            // Exactly one content section is visible, and the visible one receives the record and
            // the view model.
            binding.rejectContent.visibility = View.VISIBLE
            binding.normalContent.visibility = View.GONE
            binding.rejectContent.setData(data, vm)
        } else {
            binding.normalContent.visibility = View.VISIBLE
            binding.rejectContent.visibility = View.GONE
            binding.normalContent.setData(data, vm)
        }
        //底部按钮
        binding.bottomIconButtons.removeAllViews()
        // All three containers are cleared because setData runs on every refresh. Without this,
        // buttons would pile up.
        binding.bottomTextButtons.removeAllViews()
        binding.layoutMoreBtns.removeAllViews()
        // A record still waiting for the form gets only the "fill in" button. All other actions
        // are skipped.
        if (data.record?.isWaitForm == true) {
            addTextButton("立即填写") {
                //提交预约
                if ((data.record?.expired_at ?: 0L) * 1000 <= System.currentTimeMillis()) {
                    showToast("已超时，请重新预约")
                    refresh()
                } else {
                    // settled_type above 1 selects "proprietary". A null value defaults to 1 and
                    // gives "experts".
                    val builder = QSRouters.build(it.context)
                        .parameter("type", "first")
                        .parameter("record_id_new", data.record?.id)
                        .parameter("app_bottom_savearea", "1")
                        .parameter(
                            "isProprieatry",
                            if ((data.record?.settled_type ?: 1) > 1) "proprietary" else "experts"
                        )
                    if (data.record?.resident == 1) {
                        builder.parameter("resident", "1")
                    }
                    // EAP orders go to a separate application form. Both routes receive the same
                    // parameters.
                    if (data.record?.eap_counselor_ord == true) {
                        builder.navigation("/counselings/form_eap/application")
                    } else {
                        builder.navigation("/counselings/form")
                    }
                }
            }
        } else {
            // Renewable records may get payment and EAP-feedback buttons before the renew button.
            if (data.record?.canRenew() == true) {
                if (data.record?.needMonthlyPay() == true) {
                    //需要付款
                    addTextButton("付款") {
                        // Without an order number the user starts a new order. Otherwise the
                        // existing order page opens.
                        if (data.record?.order_no.isNullOrEmpty()) {
                            //下单
                            it.navigation("/counselings_orders/new")
                        } else {
                            it.navigation("/users/order/${data.record?.order_no}")
                        }
                    }
                }
                if (data.record?.isWaitEapForm == true) {
                    addTextButton("填写咨询反馈", rate = 1f) {
                        it.navigation(data.record?.eap_dev_path)
                    }
                }
                // Renew passes direct=false, so an existing relationship can route to the
                // new-booking page. Re-appoint passes true and always opens the expert's page.
                addTextButton("续约") {
                    checkCounselings(it, data, false)
                }
            } else if (data.record?.canReAppoint() == true) {
                addTextButton("重新预约") {
                    checkCounselings(it, data, true)
                }
                if (data.record?.status != "canceled") {
                    addTextButton("查看其他咨询师") {
                        it.navigation("/consultation?tabIndex=2")
                    }
                }
            }
            //eap订单，显示查看反馈
            if (data.record?.eap_counselor_ord == true && data.record?.showEva != true && !data.record?.note?.eval_form.isNullOrEmpty()) {
                // Added to the popup only for EAP orders that have an evaluation form id and no
                // pending evaluation.
                addMoreBtn("查看顾问咨询服务完成后反馈表") {
                    showEapEvaFormInfo(data)
                }
            }
            //联系咨询师按钮：文字按钮少于2个时直接显示，否则放入更多或显示图标
            if (data.record?.canContact() == true) {
                // Does nothing when expert_id is null.
                val func: (View) -> Unit = {
                    data.record?.expert_id?.let { id ->
                        it.navigation("/conversation_users/C2CConsultant_$id")
                    }
                }
                // childCount here is the number of text buttons added so far. With fewer than 2,
                // contact becomes a text button. Otherwise it moves into the popup when an
                // evaluation icon will follow, or becomes an icon.
                if (binding.bottomTextButtons.childCount < 2) {
                    addTextButton("联系咨询师") {
                        func(it)
                    }
                } else {
                    if (data.record?.showEva == true) {
                        addMoreBtn("联系咨询师") {
                            func(it)
                        }
                    } else {
                        addIconButton("联系咨询师", R.drawable.jd_consult_record_detail_contact) {
                            func(it)
                        }
                    }
                }
            }
            //评价按钮处理
            if (data.record?.showEva == true && data.record?.isWaitEapForm != true) {
                // Not shown while an EAP form is still waiting, since that case already got its
                // own text button.
                addIconButton("评价", R.drawable.jd_consult_record_edit) {
                    evaFeedback(data)
                }
            }
            //我要结束关系
            if (data.record?.canFinish() == true) {
                // Without a server-given link, this falls back to the built-in finish route keyed
                // by relation_id.
                addMoreBtn("结束咨询关系") {
                    if (data.record?.endShipLink.isNullOrEmpty()) {
                        it.navigation("/followings/${data.record?.relation_id}/finish")
                    } else {
                        it.navigation(data.record?.endShipLink)
                    }
                }
            } else if (data.record?.canShowFinishFeedback() == true) {
                // The feedback questionnaire uses the same endShipLink. It is offered only when
                // finishing is not possible.
                addMoreBtn("填写反馈问卷") {
                    it.navigation(data.record?.endShipLink)
                }
            }
            //三点
            if (binding.layoutMoreBtns.childCount != 0) {
                // Added last, and only when the popup has entries. Because icons are inserted at
                // index 0, it comes before every icon added earlier.
                addIconButton("更多", R.drawable.jd_consult_record_more) {
                    showMorePop()
                }
            }
        }
        //操作按钮
        if (binding.bottomIconButtons.childCount == 0 && binding.bottomTextButtons.childCount == 0) {
            // The whole bar hides when neither row received a button.
            binding.bottomButtonS.visibility = View.GONE
        } else {
            binding.bottomButtonS.visibility = View.VISIBLE
            // With two text buttons, the first child (the one added last, since inserts go to
            // index 0) gets a 16dp end gap if there are no icons, or 10dp if there are.
            if (binding.bottomTextButtons.childCount == 2) {
                binding.bottomTextButtons.children.firstOrNull()?.let { view ->
                    (view.layoutParams as LinearLayout.LayoutParams).also {
                        if (binding.bottomIconButtons.childCount == 0) {
                            it.marginEnd = 16.dp2px()
                        } else {
                            it.marginEnd = 10.dp2px()
                        }
                        view.layoutParams = it
                    }
                }
            }
        }
        //没有点评价按钮时，弹框评价
        if (data.record?.showEva == true && data.record?.eap_counselor_ord != true && !hasShowFeedback) {
            // Opens the evaluation sheet automatically when no EAP evaluation applies.
            // hasShowFeedback stops it from reopening on later refreshes.
            evaFeedback(data)
        }
    }

    /**
     * Inflates one icon-and-label cell with a 10dp margin on each side. Inserting at index 0 puts
     * newer icons ahead of older ones.
     */
    private fun addIconButton(text: String, src: Int, onClick: (View) -> Unit) {
        val ib = JdConsultRecordDetailBottomButtonBinding.inflate(LayoutInflater.from(this))
        ib.ivIcon.setImageResource(src)
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.marginStart = 10.dp2px()
        lp.marginEnd = lp.marginStart
        ib.tvName.text = text
        ib.root.onClick { onClick.invoke(it) }
        binding.bottomIconButtons.addView(ib.root, 0, lp)
    }

    /**
     * The first button added (empty container) gets the filled style, and later ones get the
     * outlined style. Because each insert goes to index 0, the filled button ends up last in
     * order. A width of 0 with weight rate makes buttons share the row width in proportion to
     * rate.
     */
    private fun addTextButton(text: String, rate: Float = 1f, onClick: (View) -> Unit) {
        val bottomButton = QSSkinButtonView(this)
        bottomButton.radius = 4.dp2px()
        bottomButton.textSize = 16f
        bottomButton.typeface = Typeface.DEFAULT_BOLD
        bottomButton.text = text
        if (binding.bottomTextButtons.childCount == 0) {
            bottomButton.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
            bottomButton.setSkinTextColor(0xFFFAFAFA, 0xFF191919)
        } else {
            bottomButton.borderWidth = 1.dp2px()
            bottomButton.setSkinBorderColor(0x66171D33, 0x99F5B9BE)
            bottomButton.setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
        }
        bottomButton.onClick { onClick.invoke(it) }
        val layoutParams = LinearLayout.LayoutParams(0, 44.dp2px())
        layoutParams.weight = rate
        binding.bottomTextButtons.addView(bottomButton, 0, layoutParams)
    }

    /**
     * Every entry after the first is preceded by a 1dp divider. The divider's width is the entry's
     * measured width minus 32dp, i.e. minus the 16dp padding on each side, so it matches the
     * text's width.
     */
    private fun addMoreBtn(text: String, onClick: (View) -> Unit) {
        val tv = QSSkinTextView(this)
        tv.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
        tv.textSize = 16f
        tv.text = text
        tv.onClick { onClick.invoke(it) }
        tv.setPadding(16.dp2px(), 16.dp2px(), 16.dp2px(), 16.dp2px())
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (binding.layoutMoreBtns.childCount != 0) {
            val divider = QSSkinView(this)
            divider.setSkinBackgroundColor(0x14000000, 0x1AFFFFFF)
            // Measured with UNSPECIFIED because the view has no layout yet and its natural width
            // is needed now.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            tv.measure(widthSpec, widthSpec)
            binding.layoutMoreBtns.addView(
                divider, LinearLayout.LayoutParams(
                    tv.measuredWidth - 32.dp2px(),
                    1.dp2px()
                )
            )
        }
        binding.layoutMoreBtns.addView(tv, lp)
    }

    /**
     * Does nothing without an expert id. A clean result sends renewals with an existing
     * relationship to "/counselings/proprietary/{id}" when settled_type is 2, or
     * "/counselings/new/{id}" otherwise. Every other clean case opens the expert detail link, or
     * an empty route when that is null.
     */
    private fun checkCounselings(v: View, data: JDConsultRecordDetailData, direct: Boolean) {
        data.record?.expert_id?.let { id ->
            vm.checkCounselings(id) {
                addCallback(UiLoadingStateCallback())
                onSuccess {
                    if (it.errors == null) {
                        if (it.hasShips == true && !direct) {
                            QSRouters.build(v.context).navigation(
                                "/counselings/" + (if (data.record?.settled_type == 2) "proprietary" else "new") + "/" + id
                            )
                        } else {
                            QSRouters.build(v.context).navigation(
                                data.record?.expertDetailLink() ?: ""
                            )
                        }
                    } else {
                        // Errors returned inside a successful response show a toast and open the
                        // error path if one is provided.
                        v.showToast(it.errors?.message)
                        if (it.errors?.path.isNullOrEmpty().not()) {
                            v.navigation(it.errors?.path)
                        }
                    }
                }
                onFail {
                    v.showToast(it.message)
                    if (it is ApiResponseException) {
                        // Failures can carry the same check result inside ApiResponseException, so
                        // they get the same path redirect as in-body errors.
                        val data = it.data
                        if (data is JDConsultantCheckResult) {
                            if (data.errors?.path.isNullOrEmpty().not()) {
                                v.navigation(data.errors?.path)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stopping the timer here is safe for the display because onStart calls refresh, and setData
     * restarts it. The popup is also closed when the screen leaves view.
     */
    override fun onStop() {
        super.onStop()
        stopCountDown()
        if (binding.layoutMoreBtnBox.visibility == View.VISIBLE) {
            binding.layoutMoreBtnBox.visibility = View.GONE
        }
    }

    /**
     * super runs first so taps on popup entries reach their listeners. Afterwards, any finger lift
     * anywhere closes the popup.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val entry = super.dispatchTouchEvent(ev)
        if (ev?.action == MotionEvent.ACTION_UP) {
            if (binding.layoutMoreBtnBox.visibility == View.VISIBLE) {
                binding.layoutMoreBtnBox.visibility = View.GONE
            }
        }
        return entry
    }

    /**
     * Toggles the popup, so tapping "more" again closes it.
     */
    private fun showMorePop() {
        binding.layoutMoreBtnBox.visibility =
            if (binding.layoutMoreBtnBox.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * The flag is set before the request so that a refresh arriving during loading cannot queue a
     * second automatic sheet. Record fields are copied into the response before the sheet opens. A
     * successful commit reloads this screen and posts the record id on the bus.
     */
    private fun evaFeedback(data: JDConsultRecordDetailData) {
        hasShowFeedback = true
        feedbackVM.evaluationInfo(data.record?.evaName ?: "").observe(this) {
            onSuccess {
                it.consultantName = data.record?.expert?.realname
                it.times = data.record?.times
                it.recordId = data.record?.id
                it.expertId = data.record?.expert_id
                it.channelId = data.record?.channel_no
                JDVideoConsultEnterpriseFeedbackSheet(
                    this@JDMyConsultRecordDetailActivity, this@JDMyConsultRecordDetailActivity, feedbackVM, it,
                    onCommitSuccess = {
                        refresh()
                        QSRxBus.post(JDConsultRecordFeedbackEvent(data.record?.id))
                    }
                ).show()
            }
            onFail {
                showToast(it.message)
            }
        }
    }

    private fun judgeStartCountDown() {
        if (data?.record?.status == "waiting_for_form") {
            if ((data?.record?.expired_at ?: 0L) * 1000 > System.currentTimeMillis()) {
                // Starts only while the deadline is still ahead. Each one-second tick re-formats
                // the text from the stored record.
                disposable = Observable.interval(1, TimeUnit.SECONDS).task {
                    formatCountDownText()
                }
            }
        }
    }

    /**
     * Example: with 3,725,000 ms left, differ is 3725 s, so hh = 1, minute = 2 and second = 5,
     * giving "01:02:05". With no full hour left the text is just "MM:SS". Hours of 100 or more
     * print in full.
     */
    private fun formatCountDownText() {
        if (data?.record?.status == "waiting_for_form" && data?.record?.expired_at != null) {
            if ((data?.record?.expired_at ?: 0L) * 1000 >= System.currentTimeMillis()) {
                var differ = ((data?.record?.expired_at ?: 0L) * 1000 - System.currentTimeMillis()) / 1000
                val second = differ % 60
                val minute = differ / 60 % 60
                val hh = differ / 60 / 60
                val builder = StringBuilder()
                //小时
                if (hh > 0) {
                    if (hh < 10) {
                        builder.append("0")
                    }
                    builder.append(hh)
                    builder.append(":")
                }
                //分钟
                if (minute < 10) {
                    builder.append("0")
                }
                builder.append(minute)
                builder.append(":")
                //秒
                if (second < 10) {
                    builder.append("0")
                }
                builder.append(second)
                binding.tvStatusCountDown.text = builder
            } else {
                // Reloads only when a timer had been running. The first call from setData on an
                // already expired record finds disposable null, so it does not start an endless
                // refresh loop.
                binding.tvStatusCountDown.text = "00:00"
                val running = disposable != null
                stopCountDown()
                if (running) {
                    refresh()
                }
            }
        }
    }

    /**
     * Safe to call repeatedly, since both steps accept an absent subscription.
     */
    private fun stopCountDown() {
        disposable?.dispose()
        disposable = null
    }

    /**
     * The form id comes from the record's note. An empty id returns before any request is made.
     * The form loads under a loading indicator and opens in a sheet.
     */
    private fun showEapEvaFormInfo(data: JDConsultRecordDetailData) {
        val id = data.record?.note?.eval_form
        if (id.isNullOrEmpty()) {
            return
        }
        vm.getEvaForm(id) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                JDConsultRecordEapFeedbackSheet(this@JDMyConsultRecordDetailActivity, it).show()
            }
            onFail {
                showToast(it.message)
            }
        }
    }
}
