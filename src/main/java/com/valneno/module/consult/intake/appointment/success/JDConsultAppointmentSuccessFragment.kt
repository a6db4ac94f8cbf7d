/*
 * Shows the confirmation screen after a consultation appointment is booked, in one of two modes
 * chosen by the public intake flag: online intake, or the in-person center flow, which has a
 * children's variant. The host must set intake and successData before the view is created, because
 * onViewCreated reads them once to fill the views, attaches an observer to the work-progress view
 * model, and then asks that model to clear the pending task for the booking's local progress id.
 * The model's live data later supplies the action button's label and the link that button follows.
 * The tracking overrides also switch on intake.
 */
package com.valneno.module.consult.intake.appointment.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.valneno.module.consult.intake.JDIntakeWorkProgressVM
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.databinding.JdConsultAppointmentFragmentSuccessBinding
import com.valneno.smileback.databinding.ViewItemIntakeSuccessPointBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.DateUtils
import org.json.JSONObject
import java.util.Calendar
import java.util.TimeZone

class JDConsultAppointmentSuccessFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding(JdConsultAppointmentFragmentSuccessBinding::class.java, this)
    private val undoWorkVM by viewModels<JDIntakeWorkProgressVM>()

    /**
     * Read only when the view is built, so changing it later does not refresh the labels, colors
     * or tracking ids already shown.
     */
    var intake: Boolean = false
    /**
     * When null, initView returns at once and leaves the layout defaults, but undoTask is still
     * called with a null id.
     */
    var successData: JDConsultAppointmentSuccessData? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerLiveData()
        // Runs after registerLiveData, so the observer is already attached when the model is asked
        // to act on this booking.
        undoWorkVM.undoTask(successData?.localProgressId)
    }

    private fun initView() {
        val data = successData ?: return

        // Intake takes priority over isChildren, so an intake booking marked as children still
        // gets the counselor text.
        binding.tipView.text =
            when {
                intake -> "为你匹配专属心理咨询师"
                data.isChildren -> "助理将尽快与您联系，为您安排咨询主管及评估日程"
                else -> "为你匹配专属咨询主管"
            }
        // The manager card is hidden only for non-intake children bookings. Otherwise it is filled
        // from caseManagerVo, and any null name or image is passed through unchanged.
        if (!intake && data.isChildren) {
            binding.nameView.visibility = View.GONE
            binding.imageView.visibility = View.GONE
            binding.tagView.visibility = View.GONE
        } else {
            binding.nameView.visibility = View.VISIBLE
            binding.imageView.visibility = View.VISIBLE
            binding.tagView.visibility = View.VISIBLE

            val cmInfo = data.caseManagerVo
            binding.nameView.text = cmInfo?.cmName
            binding.imageView.loadImage(cmInfo?.cmImage)
            if (intake) {
                binding.tagView.text = "心理咨询师"
                binding.tagView.setBackgroundGradient("#FF8C9DCB_#FF5E74B0")
            } else {
                binding.tagView.text = "咨询主管"
                binding.tagView.setBackgroundGradient("#FF9FB0A4_#FF597866")
            }
        }

        // Gives three layouts: intake shows only the time line; non-intake adults get time, type
        // and center; non-intake children get type and center. In the children's case the builder
        // is still empty at the newline check, so no blank first line appears.
        val desStringBuilder = StringBuilder()
        if (intake || data.isChildren.not()) {
            desStringBuilder.append("访谈时间：")
            desStringBuilder.append(getTimeStr(data.time?.startAt))
        }
        if (intake.not()) {
            if (desStringBuilder.isNotEmpty()) {
                desStringBuilder.append("\n")
            }
            desStringBuilder.append("访谈类型：")
            desStringBuilder.append(data.target?.title)
            desStringBuilder.append("\n访谈中心：")
            desStringBuilder.append(data.store?.city)
            desStringBuilder.append(" | ")
            desStringBuilder.append(data.store?.storeNameAlias)
        }
        binding.desView.text = desStringBuilder
        if (intake) {
            binding.layoutTip.setSkinBackgroundColor(0x33C5D0DE, 0x336E86A6)
        } else {
            binding.layoutTip.setSkinBackgroundColor(0x80E9EFEA, 0x1F6D8879)
        }

        binding.pointTitleView.text = data.talkGuide?.title
        // Clearing first keeps rows from piling up if this runs again. Rows are numbered from 1;
        // for three items the labels are "1.", "2." and "3.", with top margins of 15, 10 and 10
        // dp.
        binding.layoutPointInfo.removeAllViews()
        if (data.talkGuide?.descList.isNullOrEmpty().not()) {
            val layoutPointInfo = binding.layoutPointInfo
            data.talkGuide?.descList?.forEachIndexed { index, pointDes ->
                val pointBinding =
                    ViewItemIntakeSuccessPointBinding.inflate(
                        LayoutInflater.from(binding.layoutPointInfo.context),
                        binding.layoutPointInfo,
                        false
                    )
                pointBinding.pointNum.text = "${index + 1}."
                pointBinding.pointText.text = HtmlUtil.sampleFormatHtml(pointDes)
                layoutPointInfo.addView(
                    pointBinding.root,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = if (index == 0) 15.dp2px() else 10.dp2px()
                    }
                )
            }
        }

        binding.useView.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "去使用服务")
            QSTrackerClick.track(it, "to_use")
            // link may be null here, and isNullOrEmpty covers that case by falling back to the
            // consultation tab route. The activity is finished whichever route is taken.
            undoWorkVM.liveData.value?.link.let { link ->
                if (link.isNullOrEmpty()) {
                    navigation("/consultation?tabIndex=1")
                } else {
                    navigation(link)
                }
            }
            activity?.finish()
        }

        if (intake) {
            // Only the intake mode passes the progress id to the integral view.
            binding.integralView.intake(data.localProgressId)
        }
    }

    private fun registerLiveData() {
        // Only success results update the button, and a null payload leaves the current label as
        // it is.
        undoWorkVM.liveData.observe(this) {
            onSuccess {
                if (it == null) {
                    return@onSuccess
                }
                binding.useView.text = it.text
            }
        }
    }

    /**
     * Returns null for a null time. Otherwise the calendar is read in a fixed GMT+8 zone. For
     * example, 0 ms is Thursday 08:00 there, which gives "<date> | 星期四 08:00" with no
     * early-morning prefix.
     */
    private fun getTimeStr(time: Long?): String? {
        time ?: return null
        val calendar =
            Calendar.getInstance().also {
                it.timeZone = TimeZone.getTimeZone("GMT+08")
                it.timeInMillis = time
            }
        val weekStr =
            when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> "星期日"
                Calendar.MONDAY -> "星期一"
                Calendar.TUESDAY -> "星期二"
                Calendar.WEDNESDAY -> "星期三"
                Calendar.THURSDAY -> "星期四"
                Calendar.FRIDAY -> "星期五"
                Calendar.SATURDAY -> "星期六"
                else -> ""
            }
        val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val sb =
            StringBuilder()
                .append(DateUtils.mill2YMDInBJ(time))
                .append(" | ")
                .append(weekStr)
                .append(" ")
        // Times up to and including 06:00 are marked as early morning
        if (hourOfDay < 6 || hourOfDay == 6 && minute <= 0) {
            sb.append("凌晨 ")
        }
        sb.append(DateUtils.mill2HHmmBJ(time))
        return sb.toString()
    }

    /**
     * Adds a service_type that separates the two modes on top of the base fragment's properties.
     */
    override fun getSensorsTrackProperties(): JSONObject {
        val properties = super.getSensorsTrackProperties()
        if (intake) {
            properties.put("service_type", "线上intake")
        } else {
            properties.put("service_type", "森林intake")
        }
        return properties
    }

    override fun getTrackPageItemType(): String? = "consult"

    /**
     * The page id, name and URL all switch together on the same intake flag.
     */
    override fun getTrackPageId(): String? =
        if (intake) "consult_appointment_success" else "forest_appointment_success"

    override fun getTrackPageName(): String? =
        if (intake) {
            "线上intake.预约成功"
        } else {
            "森林intake.预约成功"
        }

    override fun getTrackPageUrl(): String? =
        if (intake) "/consult_appointment_success" else "/forest_appointment_success"
}
