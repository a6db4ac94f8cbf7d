/*
 * Shows the screen that confirms a booked appointment. It loads success data through
 * JDConsultIntakeAppointmentSuccessVM, and on success it hands the progress id to
 * JDIntakeWorkProgressVM.undoTask and to the integral view, then fills the case manager card, the
 * interview time and the numbered talk-guide points. JDIntakeWorkProgressVM's live data later
 * supplies the next button's label and target link. With no link, both the next button and back
 * navigation open the consultation route with tabIndex=1. The tracking overrides give the page
 * name, id, url, item type and an extra service_type property.
 */
package com.valneno.module.consult.intake.appointment.intake

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.valneno.module.consult.center.room.dialog.JDConsultCMIntroductionSheet
import com.valneno.module.consult.intake.JDIntakeWorkProgressVM
import com.valneno.module.consult.intake.appointment.success.JDConsultAppointmentSuccessData
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.databinding.JdConsultIntakeAppointmentSuccessActivityBinding
import com.valneno.smileback.databinding.ViewItemIntakeSuccessPointBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.router.navigation
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

class JDConsultIntakeAppointmentSuccessActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    val binding by lazyCreateBinding<JdConsultIntakeAppointmentSuccessActivityBinding>()
    val viewModel by viewModels<JDConsultIntakeAppointmentSuccessVM>()
    val undoWorkVM by viewModels<JDIntakeWorkProgressVM>()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        title = "预约成功"

        binding.statusView.onClick {
            viewModel.afterBaseForm()
        }

        // Each emission goes through a status callback bound to statusView, so loading and error
        // states show there, and a tap on statusView retries the same load.
        viewModel.getSuccessData().observe(this) {
            addCallback(UiStatusStateCallback(binding.statusView))
            // The progress request and the integral view both need the progress id, so neither
            // starts until the success data has arrived.
            onSuccess { bean ->
                undoWorkVM.undoTask(bean.progressId, "0")
                binding.integralView.intake(bean.progressId)
                setSuccessData(bean)
            }
            onFail { e ->
                showToast(this@JDConsultIntakeAppointmentSuccessActivity, e.message)
            }
        }

        undoWorkVM.liveData.observe(this) {
            onSuccess { bean ->
                bean?.let { link ->
                    binding.btnNext.text = link.text
                }
            }
        }

        binding.btnNext.onClick {
            // The link is read when the button is clicked. If the progress request has not
            // succeeded yet or gave an empty link, the default consultation route is used.
            val link = undoWorkVM.liveData.value?.link
            if (link.isNullOrEmpty()) {
                navigation(this, "/consultation?tabIndex=1")
            } else {
                navigation(this, link)
            }
            // The screen finishes after any navigation, so it does not stay under the target
            // screen.
            finish()
        }

        // This is the first load. It is the same call that the status view's click handler
        // repeats.
        viewModel.afterBaseForm()
    }

    @SuppressLint("SetTextI18n")
    fun setSuccessData(data: JDConsultAppointmentSuccessData) {

        binding.tipView.text = "为你匹配专属心理咨询师"

        binding.nameView.isVisible = true
        binding.imageView.isVisible = true
        binding.tagView.isVisible = true


        val cmVo = data.caseManagerVo
        binding.nameView.text = cmVo?.cmName
        binding.imageView.loadImage(cmVo?.cmImage)
        binding.tagView.loadImage(JDNetwork.getImageURL(cmVo?.title), false, 0, 0)
        // Each tap starts a new introduction request and a new observer. Both the request and the
        // click tracking are skipped when the case manager or its cmId is null.
        binding.notifyLayout.onClick { view ->
            data.caseManagerVo?.cmId?.let { cmId ->
                viewModel.loadCMIntroduction(cmId).observe(this@JDConsultIntakeAppointmentSuccessActivity) {
                    addCallback(UiLoadingStateCallback())
                    onFail { e ->
                        showToast(this@JDConsultIntakeAppointmentSuccessActivity, e.message)
                    }
                    onSuccess { ret ->
                        ret?.let { introductionData ->
                            JDConsultCMIntroductionSheet(this@JDConsultIntakeAppointmentSuccessActivity, introductionData).show()
                        }

                    }
                }

                JDTrackButtonClick.track(this@JDConsultIntakeAppointmentSuccessActivity, "CMheadimage")
                QSTrackerClick(view, null, this@JDConsultIntakeAppointmentSuccessActivity)
                    .putItemId(cmId)
                    .putItemType("consult")
                    .track("CMheadimage")
            }
        }


        // For example, with month "5月", day "20日" and time "05:30", the text becomes "访谈时间：5月｜20日
        // 凌晨 05:30", provided the timestamp also falls before 06:00.
        val sbTime = StringBuilder()
        sbTime.append("访谈时间：")
        sbTime.append(data.submitTime?.month)
        sbTime.append("｜")
        sbTime.append(data.submitTime?.day)
        sbTime.append(" ")

        // The timestamp is read in GMT+08, whatever the device zone is. The early-morning label is
        // added for any hour from 0 to 5, or for exactly 06:00. So 05:59 gets it, 06:00 gets it,
        // and 06:01 does not. A null timestamp never gets it.
        data.submitTimestamp?.let {
            val time = Calendar.getInstance(Locale.CHINA).apply {
                timeZone = TimeZone.getTimeZone("GMT+08")
                timeInMillis = it
            }
            val hour = time.get(Calendar.HOUR_OF_DAY)
            val min = time.get(Calendar.MINUTE)
            if (hour < 6 || (hour == 6 && min == 0)) {
                sbTime.append("凌晨 ")
            }
        }
        sbTime.append(data.submitTime?.time)
        binding.desView.text = sbTime

        binding.layoutTip.setSkinBackgroundColor(0x33C5D0DE, 0x336E86A6)

        binding.pointTitleView.text = data.talkGuide?.title
        // Old rows are cleared first, so a repeated call does not add the guide points twice.
        binding.layoutPointInfo.removeAllViews()
        data.talkGuide?.descList?.forEachIndexed { index, text ->
            val viewBinding = ViewItemIntakeSuccessPointBinding.inflate(
                LayoutInflater.from(binding.layoutPointInfo.context),
                binding.layoutPointInfo,
                false
            )

            // Numbers start at 1. The first row gets a 15dp top margin and later rows get 10dp,
            // which sets it apart from the title above.
            viewBinding.pointNum.text = "${index + 1}."
            viewBinding.pointText.text = HtmlUtil.sampleFormatHtml(text)

            binding.layoutPointInfo.addView(viewBinding.root,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = if (index == 0) {
                        15.dp2px()
                    } else {
                        10.dp2px()
                    }

                }
            )
        }
    }

    override fun onBack() {
        // Back always leads to the consultation tab before the base handling runs, rather than
        // returning to the previous screen.
        navigation(this, "/consultation?tabIndex=1")
        super.onBack()
    }

    // 埋点
    @Throws(JSONException::class)
    override fun getSensorsTrackProperties(): JSONObject {
        // The interface's own implementation is chosen explicitly, and service_type is added to
        // the properties it returns.
        val properties = super<QSScreenAutoTrackerDefault2>.getSensorsTrackProperties()
        properties.put("service_type", "线上intake")
        return properties
    }

    /**
     * These identifiers tag this screen in the auto tracker, and the item type matches the
     * "consult" type used for the case manager click.
     */
    override fun getTrackPageName(): String = "线上intake.预约成功v2"
    override fun getTrackPageId(): String = "consult_appointment_success_v2"
    override fun getTrackPageUrl(): String = "/consult_appointment_success_v2"
    override fun getTrackPageItemType(): String = "consult"
}
