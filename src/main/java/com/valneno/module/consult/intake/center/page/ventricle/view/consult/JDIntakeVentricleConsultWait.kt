/*
 * Renders a card for one upcoming consultation record and routes its taps to router paths, click
 * tracking or a host-supplied callback. The owner calls setConsultInfo with a record; that method
 * fills the texts and avatar and chooses between an enter-room button and an address line. The
 * init click handlers read the stored record when tapped, so taps before the first setConsultInfo
 * call do nothing. Entering a video room is passed up through onClickEnterVideoRoom rather than
 * handled here.
 */
package com.valneno.module.consult.intake.center.page.ventricle.view.consult

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.intake.center.bean.JDIntakeVentricleData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDIntakeVentricleConsultWait @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {
    /**
     * Set by the owner to open the video room; it receives the record id and the room id from
     * videoRoomInfo, and either may be null.
     */
    var onClickEnterVideoRoom:((recordId:String?, roomId:String?)->Unit)? = null
    /**
     * Shared between setConsultInfo, which replaces it, and the init click handlers, which read it
     * at tap time rather than at bind time.
     */
    private var record: JDIntakeVentricleData.RecordsCardVo? = null
    private val trackHelper = JDIntakeTrackHelper()
    init {
        LayoutInflater.from(context).inflate(R.layout.intake_view_ventricle_consullt_card_wait,this)

        findViewById<ConstraintLayout>(R.id.layoutConsultTimeAddress).onClick {
            // Only records with a non-null id open the detail page and record the tracking event.
            record?.id?.let { id->
                QSRouters.build(context).navigation("/counselings/$id")
                trackHelper.trackButtonClick(context,"咨询详情"){
                    put("schedule_status","等待咨询")
                }
            }
        }

        findViewById<ConstraintLayout>(R.id.layoutConsultantInfo).onClick{
            record?.let { vo ->
                if(vo.isSelfConsult()){
                    QSRouters.build(it.context).navigation("/proprietary/${vo.expert_id}")
                }
                else{
                    QSRouters.build(it.context).navigation("/experts/${vo.expert_id}")
                }
            }
        }
    }

    fun setConsultInfo(recordVo:JDIntakeVentricleData.RecordsCardVo){
        this.record = recordVo
        findViewById<AppCompatTextView>(R.id.tvConsultTimeMDW).text = record?.start_day
        findViewById<AppCompatTextView>(R.id.tvConsultTimeHM).text = record?.start_time
        findViewById<AppCompatTextView>(R.id.tvCurrentConsultantOtherText).text = record?.describe
        findViewById<QMUIRadiusImageView2>(R.id.ivCurrentConsultantImage).loadImage(JDNetwork.getImageURL(record?.expert?.avatar),placeholder = R.drawable.default_avatar)
        findViewById<AppCompatTextView>(R.id.tvCurrentConsultantName).text = record?.expert?.realname
        // The enter button is used only for a video consultation that is also online; every other
        // record shows an address line instead.
        if(record?.isVideoConsult() == true && record?.isOnline() == true){
            findViewById<QMUILinearLayout>(R.id.btnCurrentConsultEnter).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvConsultAddressDesc).visibility = View.GONE
            // Only this case attaches a click listener, so the enter button can be tapped only
            // while videoCanEnter is true.
            if(record?.videoCanEnter() == true){
                findViewById<QMUILinearLayout>(R.id.btnCurrentConsultEnter).setBackgroundResource(R.color.jd_skin_intake_video_consult_enter_btn_bg_enable)
                findViewById<AppCompatTextView>(R.id.textCurrentConsultEnter).setTextColor(ContextCompat.getColor(context,R.color.jd_skin_intake_video_consult_enter_btn_text_enable))
                findViewById<AppCompatTextView>(R.id.textCurrentConsultEnter).text = "进入咨询室"
                findViewById<AppCompatTextView>(R.id.textCurrentConsultEnterHint).visibility = View.GONE
                findViewById<QMUILinearLayout>(R.id.btnCurrentConsultEnter).onClick {
                    // The record is read again at click time, so a later setConsultInfo on the
                    // same view changes what this listener passes up.
                    onClickEnterVideoRoom?.invoke(record?.id, record?.videoRoomInfo?.roomId)
                    trackHelper.trackButtonClick(context,"进入咨询室"){
                        put("schedule_status","等待咨询")
                    }
                }
            }
            else {
                // In the disabled style the label depends on the state: finished is checked first,
                // then cancelled, and any other state is shown as not yet open.
                findViewById<QMUILinearLayout>(R.id.btnCurrentConsultEnter).setBackgroundResource(R.color.jd_skin_intake_video_consult_enter_btn_bg_disable)
                findViewById<AppCompatTextView>(R.id.textCurrentConsultEnter).setTextColor(ContextCompat.getColor(context,R.color.jd_skin_intake_video_consult_enter_btn_text_disable))
                if(record?.videoConsultIsFinish() == true){
                    findViewById<AppCompatTextView>(R.id.textCurrentConsultEnter).text = "本次咨询已结束"
                    findViewById<AppCompatTextView>(R.id.textCurrentConsultEnterHint).visibility = View.GONE
                }
                else if(record?.videoConsultIsCancel() == true){
                    findViewById<AppCompatTextView>(R.id.textCurrentConsultEnter).text = "本次咨询已取消"
                    findViewById<AppCompatTextView>(R.id.textCurrentConsultEnterHint).visibility = View.GONE
                }
                else {
                    // The hint line is shown only in this not-yet-open case and is hidden in every
                    // other state.
                    findViewById<AppCompatTextView>(R.id.textCurrentConsultEnter).text = "咨询室暂未开放"
                    findViewById<AppCompatTextView>(R.id.textCurrentConsultEnterHint).visibility = View.VISIBLE

                }
                // Clearing the listener keeps a listener from an earlier enterable record from
                // firing when this view is bound again to a record that cannot be entered.
                findViewById<QMUILinearLayout>(R.id.btnCurrentConsultEnter).setOnClickListener(null)

            }
            // With the enter button, the divider and avatar use 10dp margins, and 20dp otherwise;
            // both branches set them so a rebound view does not keep the old values.
            findViewById<AppCompatImageView>(R.id.ivConsultDividerOnConsultant).layoutParams?.let {
                if(it is MarginLayoutParams){
                    it.marginStart = 10.dp2px()
                    it.marginEnd = 10.dp2px()
                }
            }
            findViewById<QMUIRadiusImageView2>(R.id.ivCurrentConsultantImage).layoutParams?.let {
                if(it is MarginLayoutParams){
                    it.marginStart = 10.dp2px()
                }
            }

        }else{
            // The listener is cleared here too, so hiding the button also drops any handler left
            // from an earlier record.
            findViewById<QMUILinearLayout>(R.id.btnCurrentConsultEnter).setOnClickListener(null)
            findViewById<QMUILinearLayout>(R.id.btnCurrentConsultEnter).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tvConsultAddressDesc).visibility = View.VISIBLE

            // A video consultation that reaches this branch is not online, so it shows
            // online_address with a prefix; any other record shows room_address.
            if(record?.isVideoConsult() == true){
                findViewById<AppCompatTextView>(R.id.tvConsultAddressDesc).text = "视频账号：${record?.online_address}"
            }
            else{
                findViewById<AppCompatTextView>(R.id.tvConsultAddressDesc).text = record?.room_address
            }
            findViewById<AppCompatImageView>(R.id.ivConsultDividerOnConsultant).layoutParams?.let {
                if(it is MarginLayoutParams){
                    it.marginStart = 20.dp2px()
                    it.marginEnd = 20.dp2px()
                }
            }
            findViewById<QMUIRadiusImageView2>(R.id.ivCurrentConsultantImage).layoutParams?.let {
                if(it is MarginLayoutParams){
                    it.marginStart = 20.dp2px()
                }
            }
        }

    }

}
