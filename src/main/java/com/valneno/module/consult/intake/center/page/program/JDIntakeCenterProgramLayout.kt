/*
 * Builds the intake-center "program" panel: the constructor inflates one layout, and each public
 * show/set method fills in one card of it (my counselling or recommended consultants, exercise
 * stages, psychiatry adviser, case-manager message) from nullable server beans. Callers push data
 * in any order; each method toggles its own card's visibility, so a null or empty argument usually
 * hides that card rather than failing. Several methods return the layout itself so calls can be
 * chained. Clicks leave through QSRouters routes, the consultant detail screen, or the public
 * callback fields set by the host, and scrolling is reported through onScrollChangedListener.
 */
package com.valneno.module.consult.intake.center.page.program

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.consult.detail.JDConsultantDetailActivity
import com.valneno.module.consult.intake.center.bean.CaseManagerVo
import com.valneno.module.consult.intake.center.bean.JDIntakeConsultantEntity
import com.valneno.module.consult.intake.center.bean.JDIntakeCounselingStatus
import com.valneno.module.consult.intake.center.bean.JDIntakeExpertStatus
import com.valneno.module.consult.intake.center.bean.JDIntakeJourneyInfo
import com.valneno.module.consult.intake.center.bean.JDIntakePsychiatristRelationStatus
import com.valneno.module.consult.intake.center.bean.JDIntakePsychiatryVo
import com.valneno.module.consult.intake.center.page.program.adapter.JDIntakeCenterProgramRmdConsultAdapter
import com.valneno.module.consult.intake.center.page.program.view.JDIntakeCenterLinearLayout
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.im.utils.QSIMTextMsgShowUtil
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDIntakeCenterProgramLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {
    /**
     * Fired on every scroll change of the inner NestedScrollView with no arguments; the host reads
     * the current offset through getScrollDistance().
     */
    var onScrollChangedListener: (() -> Unit)? = null
    /**
     * Receives the consultant whose add button was tapped in the recommended list; the adapter's
     * null items are filtered out before this is called.
     */
    var onRmdConsultantAddClick: ((consult: JDIntakeConsultantEntity) -> Unit)? = null
    var onRmdConsultantClick: ((consultId: String) -> Unit)? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.consult_view_intake_center_welcome, this)
        // Pushes the background down by a fixed share of the screen width so it lines up at the
        // same relative spot on any screen: for a width of 1080 px the top margin is 1080 * 200 /
        // 375 = 576 px. Only applied when the params are ConstraintLayout ones.
        findViewById<View>(R.id.vIntakeProgramBg).let {
            val lp = it.layoutParams
            if (lp is LayoutParams) {
                lp.topMargin = QMUIDisplayHelper.getScreenWidth(context) * 200 / 375
            }
        }
        findViewById<NestedScrollView>(R.id.programNestedScrollView).setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
            onScrollChangedListener?.invoke();
        }
    }

    /**
     * Vertical scroll offset of the panel's NestedScrollView in pixels, 0 when at the top.
     */
    fun getScrollDistance(): Int {
        return findViewById<NestedScrollView>(R.id.programNestedScrollView).scrollY
    }

    /**
     * Created lazily on the first recommended-list display, so one adapter and its
     * preClickRmdConsultantId outlive later showConsultant calls.
     */
    private val rmdConsultAdapter by lazy {
        JDIntakeCenterProgramRmdConsultAdapter().apply {
            onItemClick = { consult: JDIntakeConsultantEntity? ->
                consult?.let {
                    // Remembers the tapped consultant as the highlighted one before leaving the
                    // screen; notifyDataSetChanged at the end redraws the list with the new
                    // highlight.
                    this.preClickRmdConsultantId = it.id
                    val linkUrl = it.linkUrl
                    // A blank or missing linkUrl falls back to the built-in consultant detail
                    // screen keyed by id; otherwise the link is routed as given.
                    if (linkUrl.isNullOrBlank()) {
                        JDConsultantDetailActivity.start(
                            context,
                            it.id
                        )
                    } else {
                        QSRouters.build(context).navigation(linkUrl)
                    }
                    notifyDataSetChanged()
                }
            }
            onItemAddClick = { consult: JDIntakeConsultantEntity? ->
                consult?.let {
                    onRmdConsultantAddClick?.invoke(it)
                }
            }
        }
    }

    /**
     * 我的咨询师数据
     */
    fun showConsultant(
        data: List<JDIntakeConsultantEntity>?,
        consultData: JDIntakeCounselingStatus?,
        consultantData: JDIntakeExpertStatus?
    ): JDIntakeCenterProgramLayout {
        // The whole section is hidden only when there is neither a recommendation list nor a
        // current counselling record.
        val noConst = data.isNullOrEmpty()
        val noConsult = consultData == null
        if (noConst && noConsult) {
            findViewById<QMUIConstraintLayout>(R.id.layoutMyConsultInfo).visibility = View.GONE
            return this@JDIntakeCenterProgramLayout
        }
        findViewById<QMUIConstraintLayout>(R.id.layoutMyConsultInfo).visibility = View.VISIBLE
        // 我的咨询
        if (consultData == null) {
            findViewById<QMUIConstraintLayout>(R.id.layoutMyConsultant).visibility = View.GONE
            // 推荐
            if (data.isNullOrEmpty()) {
                findViewById<QMUILinearLayout>(R.id.layoutRecommendConsultant).visibility =
                    View.GONE
            } else {
                findViewById<QMUILinearLayout>(R.id.layoutRecommendConsultant).visibility =
                    View.VISIBLE
                // Preselects the first recommended consultant only while nothing has been chosen
                // yet, so a user's earlier tap survives a data refresh.
                if (rmdConsultAdapter.preClickRmdConsultantId.isNullOrEmpty()) {
                    rmdConsultAdapter.preClickRmdConsultantId = data.firstOrNull()?.id
                }
                findViewById<RecyclerView>(R.id.rvRecommendConsultList).adapter =
                    rmdConsultAdapter
                rmdConsultAdapter.setNewData(data)
            }
        } else {
            findViewById<QMUIConstraintLayout>(R.id.layoutMyConsultant).visibility = View.VISIBLE
            findViewById<QMUILinearLayout>(R.id.layoutRecommendConsultant).visibility = View.GONE
            // The avatar and name come from consultantData, which may be null independently of
            // consultData; then the image URL is built from null and the name text is cleared.
            GlideUtils.loadImage(
                findViewById<QMUIRadiusImageView2>(R.id.ivMyConsultantingAvatar),
                JDNetwork.getImageURL(consultantData?.image),
                com.valneno.module.R.drawable.cucc_selector_button_cucc
            )
            findViewById<QMUIConstraintLayout>(R.id.layoutMyConsultant).onClick {
                QSRouters.build(context).navigation(consultData.link)
            }
            findViewById<AppCompatTextView>(R.id.tvMyConsultantingName).text =
                consultantData?.title
            // 咨询状态
            if (consultData.status.isNullOrEmpty()) {
                findViewById<QMUIConstraintLayout>(R.id.layoutMyConsultant).let {
                    (it.layoutParams as? LayoutParams)?.dimensionRatio = "h,335:160"
                }
                findViewById<QMUIConstraintLayout>(R.id.layoutMyConsultant).setBackgroundResource(R.drawable.intake_consult_bg_ing)
                findViewById<AppCompatTextView>(R.id.tvIntakeConsultStatus).text = "等待续约"
                setConsultCardTextColor(0)
                findViewById<QMUILinearLayout>(R.id.layoutIntakeConsultTextInfo).visibility =
                    View.GONE
            } else {
                findViewById<QMUIConstraintLayout>(R.id.layoutMyConsultant).let {
                    (it.layoutParams as? LayoutParams)?.dimensionRatio = "h,335:200"
                }
                if (consultData.isVideoConsult()) {
                    if (consultData.isOnline()) {
                        findViewById<AppCompatTextView>(R.id.tvIntakeConsultTextAddress).text =
                            consultData.address
                        // started_at is in seconds and is converted to milliseconds; a missing
                        // value becomes 0, which always satisfies the check below.
                        val startTime = (consultData.started_at ?: 0L) * 1000
                        // 待咨询/咨询室开启
                        if (System.currentTimeMillis() + (5 * 60 * 1000) >= startTime) {
                            // 咨询室开启
                            findViewById<AppCompatTextView>(R.id.tvIntakeConsultStatus).text =
                                "咨询室已开启"
                            // Type 1 selects the white title colours used on the open-room
                            // background.
                            setConsultCardTextColor(1)
                            findViewById<QMUIConstraintLayout>(R.id.layoutMyConsultant).setBackgroundResource(
                                R.drawable.intake_cm_msg_arrow
                            )
                        } else {
                            findViewById<AppCompatTextView>(R.id.tvIntakeConsultStatus).text =
                                "等待咨询"
                            setConsultCardTextColor(0)
                            findViewById<QMUIConstraintLayout>(R.id.layoutMyConsultant).setBackgroundResource(
                                R.drawable.intake_consult_bg_renewal
                            )
                        }
                    } else {
                        // A video session that is not online shows the address as a video account
                        // instead of a room address.
                        findViewById<AppCompatTextView>(R.id.tvIntakeConsultTextAddress).text =
                            "视频账号：${consultData.address}"
                        findViewById<AppCompatTextView>(R.id.tvIntakeConsultStatus).text = "等待咨询"
                        setConsultCardTextColor(0)
                        findViewById<QMUIConstraintLayout>(R.id.layoutMyConsultant).setBackgroundResource(
                            R.drawable.intake_consult_bg_renewal
                        )
                    }
                } else {
                    // 待咨询
                    findViewById<AppCompatTextView>(R.id.tvIntakeConsultTextAddress).text =
                        "咨询室地址：${consultData.address}"
                    findViewById<AppCompatTextView>(R.id.tvIntakeConsultStatus).text = "等待咨询"
                    setConsultCardTextColor(0)
                    findViewById<QMUIConstraintLayout>(R.id.layoutMyConsultant).setBackgroundResource(
                        R.drawable.intake_consult_bg_renewal
                    )
                }

                // Shared by every non-empty status: the detail row is shown and filled with the
                // session type and time text.
                findViewById<QMUILinearLayout>(R.id.layoutIntakeConsultTextInfo).visibility =
                    View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tvIntakeConsultTextCount).text =
                    consultData.type
                findViewById<AppCompatTextView>(R.id.tvIntakeConsultTextTime).text =
                    consultData.time
            }
        }
        return this@JDIntakeCenterProgramLayout
    }

    /**
     * Type 1 selects the white title and gray secondary colours; any other value selects the black
     * pair. Title colour goes to the status, the name and the arrow tint, secondary colour to the
     * type, time and address lines.
     */
    private fun setConsultCardTextColor(type: Int) {
        val titleColor: Int
        val secondClor: Int
        if (type == 1) {
            titleColor =
                ContextCompat.getColor(context, R.color.jd_skin_consult_expert_title_white)
            secondClor =
                ContextCompat.getColor(context, R.color.jd_skin_consult_expert_time_gray)
        } else {
            titleColor =
                ContextCompat.getColor(context, R.color.jd_skin_consult_expert_title_black)
            secondClor =
                ContextCompat.getColor(context, R.color.jd_skin_consult_expert_time_black)
        }
        findViewById<AppCompatTextView>(R.id.tvIntakeConsultStatus).setTextColor(titleColor)
        findViewById<AppCompatTextView>(R.id.tvMyConsultantingName).setTextColor(titleColor)
        findViewById<AppCompatImageView>(R.id.ivArrowIntakeConsultStatus).imageTintList =
            ColorStateList.valueOf(titleColor)
        findViewById<AppCompatTextView>(R.id.tvIntakeConsultTextCount).setTextColor(secondClor)
        findViewById<AppCompatTextView>(R.id.tvIntakeConsultTextTime).setTextColor(secondClor)
        findViewById<AppCompatTextView>(R.id.tvIntakeConsultTextAddress).setTextColor(secondClor)
    }

    // 我的测验数据
    fun setExerciseData(data: JDIntakeJourneyInfo?) {
        val allList = data?.journeyStageList
        val showList = data?.showJourneyStageList
        if (showList.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.tvExerciseProgress).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.ivExerciseProgressDivider).visibility =
                View.GONE
            findViewById<AppCompatTextView>(R.id.tvExerciseTitle).visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.tvExerciseProgress).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivExerciseProgressDivider).visibility =
                View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvExerciseTitle).visibility = View.VISIBLE
            // data!! is safe here because a non-empty showList can only come from a non-null data.
            findViewById<JDIntakeCenterLinearLayout>(R.id.layoutExercise).setHeightOffset(
                data!!.maxRmdBooksNum
            )
            // The flag is true only when every stage in the full list is already shown.
            findViewById<JDIntakeCenterLinearLayout>(R.id.layoutExercise).setShowData(
                showList,
                allList != null && showList.size == allList.size
            )
            // Each selection change rewrites the progress as a 1-based position: with 5 stages,
            // index 2 shows "3/5". The unlock hint is hidden only on the last stage (index 4 of 5)
            // and uses INVISIBLE so the row keeps its height.
            findViewById<JDIntakeCenterLinearLayout>(R.id.layoutExercise).onSelectChanged = { index, item ->
                findViewById<AppCompatTextView>(R.id.tvExerciseProgress).text =
                    "${index + 1}/${allList?.size}"
                findViewById<AppCompatTextView>(R.id.tvExerciseUnlockHint).visibility =
                    if (index == (allList?.size ?: 0) - 1) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
            }
            // Initial progress before any selection, e.g. 3 shown of 5 gives "3/5".
            findViewById<AppCompatTextView>(R.id.tvExerciseProgress).text =
                "${showList.size}/${allList?.size}"
        }
    }

    /**
     * Without a relation record the card offers booking from data alone, or is hidden when data is
     * also null. With a relation the card is always shown and its button depends on
     * relationData.status.
     */
    fun showPsychiatryInfo(
        data: JDIntakePsychiatryVo?,
        relationData: JDIntakePsychiatristRelationStatus?
    ): JDIntakeCenterProgramLayout {
        if (relationData == null) {
            if (data == null) {
                findViewById<QMUIConstraintLayout>(R.id.layoutAdviserInfo).visibility = View.GONE
            } else {
                findViewById<QMUIConstraintLayout>(R.id.layoutAdviserInfo).visibility =
                    View.VISIBLE
                GlideUtils.loadImage(
                    findViewById<QMUIRadiusImageView2>(R.id.ivMyAdviserAvatar),
                    JDNetwork.getImageURL(data.image),
                    com.valneno.module.R.drawable.cucc_selector_button_cucc
                )
                findViewById<AppCompatTextView>(R.id.tvMyAdviserName).text = data.name
                findViewById<AppCompatTextView>(R.id.tvMyAdviserPrice).text = data.price
                findViewById<AppCompatTextView>(R.id.tvMyAdviserDesc).text =
                    "${data.mode} ${data.duration}"
                // Booking state: enabled button colours, and the tap opens data.link.
                findViewById<AppCompatTextView>(R.id.tvMyAdviserAppointment).text = "立即预约"
                findViewById<QMUILinearLayout>(R.id.layoutMyAdviserAppointment).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.jd_skin_consult_intake_assess_btn_bg_enable
                    )
                )
                findViewById<AppCompatTextView>(R.id.tvMyAdviserAppointment).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.jd_skin_consult_intake_assess_btn_text_enable
                    )
                )
                findViewById<QMUILinearLayout>(R.id.layoutMyAdviserAppointment).onClick {
                    QSRouters.build(context).navigation(data.link)
                }
            }
            return this@JDIntakeCenterProgramLayout
        }
        findViewById<QMUIConstraintLayout>(R.id.layoutAdviserInfo).visibility = View.VISIBLE
        // Prefers the adviser image from data and falls back to the relation's image when data is
        // null; the name, price and description texts are cleared or filled from data alone.
        GlideUtils.loadImage(
            findViewById<QMUIRadiusImageView2>(R.id.ivMyAdviserAvatar),
            JDNetwork.getImageURL(data?.image ?: relationData.image),
            com.valneno.module.R.drawable.cucc_selector_button_cucc
        )
        findViewById<AppCompatTextView>(R.id.tvMyAdviserName).text = data?.name
        findViewById<AppCompatTextView>(R.id.tvMyAdviserPrice).text = data?.price
        findViewById<AppCompatTextView>(R.id.tvMyAdviserDesc).text =
            "${data?.mode} ${data?.duration}"
        when (relationData.status) {
            // Status 2 is the waiting-for-confirmation state: the button is drawn in disabled
            // colours and given an empty click handler so tapping it navigates nowhere.
            2 -> {
                // 等待确认
                findViewById<QMUILinearLayout>(R.id.layoutMyAdviserAppointment).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.jd_skin_consult_intake_assess_btn_bg_disable
                    )
                )
                findViewById<AppCompatTextView>(R.id.tvMyAdviserAppointment).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.jd_skin_consult_intake_assess_btn_text_disable
                    )
                )
                findViewById<AppCompatTextView>(R.id.tvMyAdviserAppointment).text = "等待确认"
                findViewById<QMUILinearLayout>(R.id.layoutMyAdviserAppointment).onClick { }
            }
            // 其他状态
            else -> {
                findViewById<QMUILinearLayout>(R.id.layoutMyAdviserAppointment).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.jd_skin_consult_intake_assess_btn_bg_enable
                    )
                )
                findViewById<AppCompatTextView>(R.id.tvMyAdviserAppointment).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.jd_skin_consult_intake_assess_btn_text_enable
                    )
                )
                findViewById<AppCompatTextView>(R.id.tvMyAdviserAppointment).text = "私信TA"
                findViewById<QMUILinearLayout>(R.id.layoutMyAdviserAppointment).onClick {
                    QSRouters.build(context).navigation(relationData.conversation_link)
                }
            }
        }
        return this@JDIntakeCenterProgramLayout
    }

    /**
     * Fills only the avatar, name and click action; whether the card is visible is decided
     * separately by showCMMsg, so the two are meant to be used together.
     */
    fun showCMInfo(cmData: CaseManagerVo?): JDIntakeCenterProgramLayout {
        GlideUtils.loadImage(
            findViewById<QMUIRadiusImageView2>(R.id.ivCPCMAvatar),
            JDNetwork.getImageURL(cmData?.cmImage),
            com.valneno.module.R.drawable.cucc_selector_button_cucc
        )
        findViewById<AppCompatTextView>(R.id.ivCPCMName).text = cmData?.cmName
        findViewById<QMUIConstraintLayout>(R.id.layoutPCMInfo).onClick {
            // The conversation route is built from the case manager's id; when cmData or its id is
            // null the tap does nothing.
            cmData?.cmId?.let {
                QSRouters.build(context).navigation("/conversation_users/C2CConsultant_${it}")
            }
        }
        return this@JDIntakeCenterProgramLayout
    }

    /**
     * Shows the case manager's latest message, or hides the card when there is no message or
     * timeOut is true; status picks which of the two icons is shown next to it.
     */
    fun showCMMsg(msg: String?, status: Boolean, timeOut: Boolean) {
        if (msg.isNullOrEmpty() || timeOut) {
            findViewById<QMUIConstraintLayout>(R.id.layoutPCMInfo).visibility = View.GONE
        } else {
            findViewById<QMUIConstraintLayout>(R.id.layoutPCMInfo).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvCPCMLastMsg).text =
                QSIMTextMsgShowUtil.formalHtml(msg.trimStart().toString(), false)
            if (status) {
                findViewById<AppCompatImageView>(R.id.ivPCMMsgStatus).setImageResource(R.drawable.consult_intake_mine_pro_avatar)
            } else {
                findViewById<AppCompatImageView>(R.id.ivPCMMsgStatus).setImageResource(R.drawable.consult_intake_msg_notice_readed)
            }
        }
    }


    /**
     * Forwards to the exercise strip, which runs its own scroll hint animation.
     */
    fun showScrollTipAnim() {
        findViewById<JDIntakeCenterLinearLayout>(R.id.layoutExercise).showScrollTipAnim()
    }


}
