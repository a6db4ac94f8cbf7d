/*
 * Shows the confirmation screen after an appointment time change and loads its details from
 * intakeInfoVM using the progressId or orderId intent extras. The isFree extra chooses which of
 * two step layouts is visible. The result fills in an image, a name, a time line and a numbered
 * list of rule rows, where one phrase in a row can open a description dialog. The notify button
 * gets a QR code from qrcodeVM once, reuses it afterwards, and shows a dialog that saves the image
 * and then opens WeChat. onViewCreated registers the observers before it starts the first request,
 * so the observers are in place when a result arrives.
 */
package com.valneno.module.consult.intake.appointment.change_time

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.valneno.module.consult.intake.appointment.success.JDConsultAppointmentSuccessViewModel
import com.valneno.module.course.plan.dialog.JDCourseQRCodeDialog
import com.valneno.module.course.plan.model.PlanPopBean
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityIntakeChangeTimeSuccessBinding
import com.valneno.smileback.databinding.ItemAssessChageTimeSuccessRuleBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.utils.JDWeChatUtils
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.toImageUrl
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSCommonSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.GlideUtils
import com.open.qskit.utils.QSToastUtil

class JDAssessChangeTimeSuccessActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {
        /**
         * Does nothing when the context is null or progressId is null or empty. It never puts an
         * orderId extra, so screens opened this way always load by progressId.
         */
        fun start(context: Context?, progressId: String?, isFree: Boolean) {
            context ?: return
            if (progressId.isNullOrEmpty()) return

            val intent = Intent(context, JDAssessChangeTimeSuccessActivity::class.java)
            intent.putExtra("progressId", progressId)
            intent.putExtra("isFree", isFree)
            context.show(intent)
        }
    }

    private val binding: ActivityIntakeChangeTimeSuccessBinding by lazyCreateBinding()

    private val qrcodeVM: JDConsultAppointmentSuccessViewModel by viewModels()
    private val intakeInfoVM: JDAssessChangeTimeSuccessVM by viewModels()

    private val progressId: String? by lazy {
        intent.getStringExtra("progressId")
    }

    /**
     * Read from the "orderId" extra, which only callers that build their own Intent can supply;
     * otherwise it stays null.
     */
    private val orderId: String? by lazy {
        intent.getStringExtra("orderId")
    }

    private val isFree: Boolean by lazy {
        intent.getBooleanExtra("isFree", false)
    }

    override fun getSkinConfigCls(): Class<out QSCommonSkinConfig>
        = QSCommonSkinConfig::class.java

    override fun getTrackPageId(): String
        = "intake_assess_change_result"

    override fun getTrackPageItemType(): String
        = "intake"

    override fun getTrackPageName(): String
        = "改约结果页"

    override fun getTrackPageUrl(): String
        = "/intake_v2/change_intake_success"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen needs at least one id, because intakeInfo is always called with both
        // progressId and orderId.
        if (progressId.isNullOrEmpty() && orderId.isNullOrEmpty()) finish()
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        title = "修改成功"
        initView()
        registerLiveData()
        // Comes after registerLiveData so that the onStart and onSuccess handlers are already
        // attached when this load runs.
        intakeInfoVM.intakeInfo(progressId, orderId)
    }

    private fun initView() {
        // Exactly one of payStepLayout and freeStepLayout ends up visible; a missing isFree extra
        // defaults to false and shows the paid steps.
        if (isFree) {
            binding.payStepLayout.visibility = View.GONE
            binding.freeStepLayout.visibility = View.VISIBLE
        } else {
            binding.payStepLayout.visibility = View.VISIBLE
            binding.freeStepLayout.visibility = View.GONE
        }

        // Tapping the status view, for example after showFail, repeats the same request with the
        // same ids.
        binding.statusView.onClick {
            intakeInfoVM.intakeInfo(progressId, orderId)
        }

        binding.useView.onClick {
            QSRouters.build(this@JDAssessChangeTimeSuccessActivity)
                .navigation("/consultation?tabIndex=1")
        }

        binding.notifyView.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "提醒我")
            QSTrackerClick.track(it, "notify")
            // A null or blank cached value starts a fetch, and the qrcodeLiveData observer opens
            // the dialog when it succeeds; otherwise the stored code is shown straight away
            // without a request.
            val value = qrcodeVM.qrcodeLiveData.value
            if (value.isNullOrBlank()) {
                qrcodeVM.qrcode()
            } else {
                showAddCodeDialog(value)
            }
        }
    }

    private fun registerLiveData() {
        // qrcode
        qrcodeVM.qrcodeLiveData.observe(this) {
            // The callback drives the loading UI for the QR code request; only success and failure
            // are handled here.
            addCallback(UiLoadingStateCallback())
            onSuccess {
                showAddCodeDialog(it)
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }

        // intakeInfoVM
        intakeInfoVM.liveData.observe(this) {
            onStart {
                binding.statusView.showLoading()
            }
            onSuccess {
                binding.statusView.hideLoading()
                binding.imageView.loadImage(JDNetwork.getImageURL(it?.image))
                binding.nameView.text = it?.cmName
                binding.desView.text = "访谈时间：${it?.startDay ?: ""} ${it?.startTime ?: ""}"
                // Clears the rows from any earlier load, so a retry through statusView does not
                // add a second copy of the list.
                binding.layoutRule.removeAllViews()
                it?.str?.forEachIndexed { index, item ->
                    val binding = ItemAssessChageTimeSuccessRuleBinding.inflate(LayoutInflater.from(this@JDAssessChangeTimeSuccessActivity))
                    val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    lp.topMargin = dp2px(10)

                    // Only the first occurrence of selectStr is linked. For example, item "查看改约说明"
                    // with selectStr "改约说明" gives start 2 and end 6, covering the last four
                    // characters.
                    if (!it.selectStr.isNullOrEmpty() && item.contains(it.selectStr)) {
                        try {
                            val spannableStringBuilder = SpannableStringBuilder(item)
                            val start = item.indexOf(it.selectStr)
                            val end = start + it.selectStr.length
                            spannableStringBuilder.setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    // The dialog is built from fields of the loaded result
                                    // (title1, title2, list), so its content comes from the same
                                    // response as the rows.
                                    val dialog = JDConsultAppointmentChangeDescriptionDialog(this@JDAssessChangeTimeSuccessActivity, it.title1, it.title2, it.list, null, null, false)
                                    dialog.show()
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    ds.color = Color.parseColor("#FF6CB9E0")
                                    ds.isUnderlineText = true
                                }
                            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // Without LinkMovementMethod the TextView would not pass taps to the
                            // ClickableSpan, and the link would look styled but do nothing.
                            binding.text.movementMethod = LinkMovementMethod.getInstance()
                            binding.text.text = spannableStringBuilder
                        } catch (e: Exception) {
                            // If building the span throws, the row's text is never set, so only
                            // the number appears.
                            e.printStackTrace()
                        }
                    } else {
                        binding.text.text = item
                    }
                    // Numbering starts at 1 from the zero-based index, so rows read "1.", "2." and
                    // so on.
                    binding.num.text = "${index + 1}."
                    // Each row gets its own LayoutParams, with a 10dp top margin converted to
                    // pixels.
                    this@JDAssessChangeTimeSuccessActivity.binding.layoutRule.addView(binding.root, lp)
                }
            }
            onFail {
                binding.statusView.showFail()
                QSToastUtil.show(it.message)
            }
        }
    }

    /**
     * Public so it can be called from outside the activity. The code passes through toImageUrl
     * before it is stored in the bean, and the same URL is what GlideUtils saves.
     */
    fun showAddCodeDialog(qrcode: String?) {
        val bean = PlanPopBean()
        bean.button_str = "保存二维码并打开微信"
        bean.title = "添加「示例服务小助手」服务号"
        bean.subtitle = "即时服务提醒，不错过重要日程"
        bean.qr_code_image = qrcode.toImageUrl()
        val dialog = JDCourseQRCodeDialog(this, bean, true, "consult_appointment") {
            QSTrackerSensorsClick.trackButtonClick(binding.notifyView, "保存二维码并打开微信")
            // WeChat is opened only after the image has been saved; if saving fails, a toast
            // appears and WeChat stays closed.
            GlideUtils.save(this, bean.qr_code_image, object : GlideUtils.OnSaveImageProgressListener {
                override fun saveSuccess() {
                    JDWeChatUtils.openWechat(this@JDAssessChangeTimeSuccessActivity)
                }

                override fun saveFail() {
                    QSToastUtil.show("保存失败")
                }

            })
        }
        dialog.show()
    }

}
