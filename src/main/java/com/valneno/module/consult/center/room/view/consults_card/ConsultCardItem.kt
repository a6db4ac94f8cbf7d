/*
 * Binds one consultation record to a rounded, bordered card and forwards taps to a listener.
 * setData stores the item, fills in the consultant name, description and avatar, then picks one of
 * three styling branches: assessment, renewal or ordinary consultation. Each branch sets the
 * colours, the status label and the time row. It also chooses between an address line and an
 * action button, whose look follows canEnter and the finish and cancel checks. Three helpers
 * format epoch milliseconds in GMT+8 as a relative or month/day label, a weekday name and an HH:mm
 * time.
 */
package com.valneno.module.consult.center.room.view.consults_card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ViewConsultConsultsCardItemBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The radius and border width are set once in init; the background and border colour change with
 * each bound item.
 */
class ConsultCardItem(context: Context, attributeSet: AttributeSet? = null) :QMUIConstraintLayout(context, attributeSet) {

    private val binding = ViewConsultConsultsCardItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Holds the item from the last setData call. It stays null until then, which is why the
     * listener callbacks take a nullable item.
     */
    private var data: JDConsultRoomData.CounselingCardRespBean.RecordCardVoItem? = null

    /**
     * Receives the three tap callbacks; while it is null, taps do nothing.
     */
    var listener:OnClickChildListener? = null

    fun setData(data: JDConsultRoomData.CounselingCardRespBean.RecordCardVoItem) {
        this.data = data
        binding.textConsultName.text = data.expertShowVo?.realname
        binding.textConsultTypeTime.text = data.describe

        // The avatar path is resolved through JDNetwork.getImageURL, with the default avatar
        // drawable passed as the placeholder.
        binding.ivConsultAvatar.loadImage(
            url = JDNetwork.getImageURL(data.expertShowVo?.avatar),
            placeholder = R.drawable.default_avatar
        )

        // isAssess is tested before isRenewal, so an item flagged as both gets the assessment
        // style. Every branch sets the visibility of the arrow, hour text, inner divider, address
        // line and button, so binding a different item to the same card replaces each of them.
        if (data.isAssess) {
            setAssessData(data)
        } else if (data.isRenewal) {
            setRenewalData(data)
        } else {
            setConsultData(data)
        }

    }

    private fun setConsultData(vo:JDConsultRoomData.CounselingCardRespBean.RecordCardVoItem) {
        binding.apply {
            // Waiting style: the arrow is shown, and the start day and hour are both visible.
            setBackgroundResource(R.color.jd_skin_consult_center_consult_card_bg_wait)
            setBorderColor(ContextCompat.getColor(context, R.color.jd_skin_consult_center_consult_card_border_wait))
            ivArrow.visibility = View.VISIBLE
            cardMark.setImageResource(R.drawable.consult_center_consult_card_bg_status_wait)
            var tmpColor = ContextCompat.getColor(context, R.color.jd_skin_consult_center_consult_card_status_wait)
            textCardStatus.setTextColor(tmpColor)
            textCardStatus.text = "等待咨询"
            tmpColor = ContextCompat.getColor(context, R.color.jd_skin_consult_center_consult_card_time_wait)
            ivStartDivider.setBackgroundColor(tmpColor)
            textTimeDay.setTextColor(tmpColor)
            textTimeHour.setTextColor(tmpColor)
            timeInnerDivider.visibility = View.VISIBLE
            textTimeHour.visibility = View.VISIBLE
            textTimeDay.text = vo.startDay
            textTimeHour.text = vo.startTime
            // In-person items show roomAddress and no button. Online-video items show the button.
            // Any other item shows onlineAddress as text.
            if (vo.isDirect) {
                textAddressInfo.visibility = View.VISIBLE
                textAddressInfo.text = vo.roomAddress
                cardBtn.visibility = View.GONE
            } else {
                if (vo.isOnlineVideo) {
                    cardBtn.visibility = View.VISIBLE
                    textAddressInfo.visibility = View.GONE
                    // If canEnter is true, the button gets the enabled colours. Otherwise it gets
                    // the disabled colours, and its label reads finished or cancelled; when
                    // neither check holds, it keeps the enter label but looks disabled.
                    if (vo.canEnter()) {
                        cardBtn.setBackgroundResource(R.color.jd_skin_consult_btn_enable_bg_light)
                        textCardBtn.setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consult_btn_enable_text_light))
                        textCardBtn.text = "进入咨询室"
                    } else {
                        cardBtn.setBackgroundResource(R.color.jd_skin_consult_btn_disable_bg_light)
                        textCardBtn.setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consult_btn_disable_text_light))
                        if (vo.videoIsFinish()) {
                            textCardBtn.text = "咨询已结束"
                        } else if (vo.videoIsCancel()) {
                            textCardBtn.text = "咨询已取消"
                        } else {
                            textCardBtn.text = "进入咨询室"
                        }
                    }
                } else {
                    cardBtn.visibility = View.GONE
                    textAddressInfo.visibility = View.VISIBLE
                    textAddressInfo.text = vo.onlineAddress
                }
            }
        }
    }

    private fun setAssessData(vo: JDConsultRoomData.CounselingCardRespBean.RecordCardVoItem) {
        binding.apply {
            setBackgroundResource(R.color.jd_skin_consult_center_consult_card_bg_assess)
            cardMark.setImageResource(R.drawable.consult_center_consult_card_bg_status_assess)
            ivArrow.visibility = View.GONE
            var tmpColor = ContextCompat.getColor(context, R.color.jd_skin_consult_center_consult_card_status_assess)
            setBorderColor(ContextCompat.getColor(context, R.color.jd_skin_consult_center_consult_card_border_assess))
            textCardStatus.setTextColor(tmpColor)
            textCardStatus.text = "访谈评估"
            tmpColor = ContextCompat.getColor(context, R.color.jd_skin_consult_center_consult_card_time_assess)
            ivStartDivider.setBackgroundColor(tmpColor)
            textTimeDay.setTextColor(tmpColor)
            textTimeHour.setTextColor(tmpColor)
            timeInnerDivider.visibility = View.VISIBLE
            textTimeHour.visibility = View.VISIBLE
            textTimeDay.text = vo.startDay
            textTimeHour.text = vo.startTime

            // Assessment shows the button only when isVideo and isOnlineVideo are both true. Any
            // other combination shows roomAddress, so this branch never shows onlineAddress.
            if (vo.isVideo && vo.isOnlineVideo) {
                textAddressInfo.visibility = View.GONE
                cardBtn.visibility = View.VISIBLE
                if (vo.canEnter()) {
                    cardBtn.setBackgroundResource(R.color.jd_skin_consult_btn_enable_bg_light)
                    textCardBtn.setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consult_btn_enable_text_light))
                    textCardBtn.text = "进入咨询室"
                } else {
                    cardBtn.setBackgroundResource(R.color.jd_skin_consult_btn_disable_bg_light)
                    textCardBtn.setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consult_btn_disable_text_light))
                    // Uses the same enable rules as the consult branch, but the finished and
                    // cancelled labels carry an extra "this session" prefix.
                    if (vo.videoIsFinish()) {
                        textCardBtn.text = "本次咨询已结束"
                    } else if (vo.videoIsCancel()) {
                        textCardBtn.text = "本次咨询已取消"
                    } else {
                        textCardBtn.text = "进入咨询室"
                    }
                }
            } else {
                textAddressInfo.visibility = View.VISIBLE
                textAddressInfo.text = vo.roomAddress
                cardBtn.visibility = View.GONE
            }
        }
    }

    private fun setRenewalData(vo: JDConsultRoomData.CounselingCardRespBean.RecordCardVoItem) {
        binding.apply {
            setBackgroundResource(R.color.jd_skin_consult_center_consult_card_bg_renewal)
            cardMark.setImageResource(R.drawable.consult_center_consult_card_bg_status_renewal)
            ivArrow.visibility = View.GONE
            var tmpColor = ContextCompat.getColor(context, R.color.jd_skin_consult_center_consult_card_status_renewal)
            setBorderColor(ContextCompat.getColor(context, R.color.jd_skin_consult_center_consult_card_border_renewal))
            textCardStatus.setTextColor(tmpColor)
            textCardStatus.text = "等待续约"
            tmpColor = ContextCompat.getColor(context, R.color.jd_skin_consult_center_consult_card_time_renewal)
            ivStartDivider.setBackgroundColor(tmpColor)
            textTimeDay.setTextColor(tmpColor)
            textTimeHour.setTextColor(tmpColor)
            // Renewal has no fixed time yet, so the hour and its divider are hidden, the hour text
            // is cleared and the day slot holds a pending label.
            timeInnerDivider.visibility = View.GONE
            textTimeHour.visibility = View.GONE
            textTimeDay.text = "时间待确认"
            textTimeHour.text = null
            textAddressInfo.visibility = View.GONE
            // The renew button is always shown with the enabled colours, without any canEnter
            // check.
            cardBtn.visibility = View.VISIBLE
            cardBtn.setBackgroundResource(R.color.jd_skin_consult_btn_enable_bg_light)
            textCardBtn.setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consult_btn_enable_text_light))
            textCardBtn.text = "去续约"
        }
    }

    init {
        // dp2px converts the 10dp radius and the 1dp border width to pixels.
        setRadius(dp2px(10))
        setBorderWidth(dp2px(1))

        // Each handler reads data at tap time, so it passes the most recently bound item, or null
        // if setData has not run.
        binding.consultInfo.onClick {
            listener?.onClickConsult(data,it)
        }
        binding.consultantInfo.onClick {
            listener?.onClickConsultant(data,it)
        }

        binding.cardBtn.onClick {

            listener?.onClickBtn(data, it)
        }

    }

    /**
     * Returns a today or tomorrow label, or otherwise the month and day, for a start time in
     * GMT+8.
     */
    private fun parseStartTimeData(startMill:Long): String {
        // Builds midnight of the current day in GMT+8: the hour, minute and second are zeroed and
        // the leftover milliseconds are subtracted.
        var time = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("GMT+8")
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            timeInMillis -= timeInMillis % (1000)
        }
        val todayLong = time.timeInMillis

        time = Calendar.getInstance().apply {
            timeInMillis = startMill
            timeZone = TimeZone.getTimeZone("GMT+8")
        }

        // Distances are measured from that midnight. A startMill 10 hours after it gives 10h <
        // 16h, so the label is today; 30 hours after falls in 16h until 40h, so the label is
        // tomorrow. Times at or before midnight, or 40h or more after it, fall through to the
        // date.
        if (startMill > todayLong) {
            if (startMill - todayLong < 16 * 3600 * 1000) {
                return "今天"
            } else if (startMill - todayLong in (16 * 3600 * 1000) until (40 * 3600 * 1000)) {
                return "明天"
            }
        }
        var dataString =
            "${time.get(Calendar.MONTH) + 1}月${time.get(Calendar.DAY_OF_MONTH)}日"
        return dataString
    }

    private fun parseStartTimeWeek(startMill:Long): String? {
        val time = Calendar.getInstance().apply {
            timeInMillis = startMill
            timeZone = TimeZone.getTimeZone("GMT+8")
        }
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value maps to a
        // Chinese weekday name; any other value returns null.
        val weekDay = when (time.get(Calendar.DAY_OF_WEEK)) {
            1 -> {
                "星期日"
            }
            2 -> {
                "星期一"
            }
            3 -> {
                "星期二"
            }
            4 -> {
                "星期三"
            }
            5 -> {
                "星期四"
            }
            6 -> {
                "星期五"
            }
            7 -> {
                "星期六"
            }
            else -> {
                null
            }
        }
        return weekDay
    }

    private fun parseStartTimeHour(mill:Long): String {
        // Creates a new formatter on each call, pinned to GMT+8 and a 24-hour clock, so the result
        // does not depend on the device time zone.
        val sdf = SimpleDateFormat("HH:mm")
        sdf.timeZone = TimeZone.getTimeZone("GMT+8")
        val date = Date(mill)
        return sdf.format(date)
    }

    /**
     * Callbacks for the consult info area, the consultant info area and the action button, each
     * receiving the bound item and the tapped view.
     */
    interface OnClickChildListener {
        fun onClickConsult(vo: JDConsultRoomData.CounselingCardRespBean.RecordCardVoItem?, view: View)
        fun onClickConsultant(vo:JDConsultRoomData.CounselingCardRespBean.RecordCardVoItem?, view: View)
        fun onClickBtn(vo:JDConsultRoomData.CounselingCardRespBean.RecordCardVoItem?, view: View)
    }
}
