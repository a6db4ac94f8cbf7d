/*
 * Builds the header card of a platform consultant's detail page from one JDConsultantDetailData
 * passed to setData, which fills the name, price block, annual-review badge, tags, experience
 * figures, level artwork and location. Every public method returns this, so callers can chain
 * setData with the click and visibility setters. The row of experience figures is rebuilt on every
 * call. The tag row is rebuilt only when the identity differs from the one stored in
 * currentTagIdentity. The skin listener set in init changes the card shadow whenever the skin is
 * applied.
 */
package com.valneno.module.consult.detail.platform.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.JDConsultantIdentityUtil
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.dialog.JDExpertAnnualInfoDialog
import com.valneno.qskit_umeng.JDCrashUtil
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.ConsultDetailHeaderTagBinding
import com.valneno.smileback.databinding.ConsultViewConsultantHeaderBinding
import com.valneno.smileback.databinding.ConsultViewDeatilWeightShowBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.skin.QMUISkinHelper

/**
 * 平台 - 专家详情头部信息
 */
class JDPlatformExpertIntroductionView(
    context: Context,
    attributeSet: AttributeSet? = null
) : QMUIConstraintLayout(context, attributeSet) {

    /**
     * The two-argument inflate attaches the header layout's views directly to this layout, so no
     * extra wrapper view sits between them.
     */
    private val binding = ConsultViewConsultantHeaderBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Holds the identity the tag row was last built for. It starts as null, so a first call whose
     * identity is also null skips building tags.
     */
    private var currentTagIdentity: String? = null

    init {
        // Runs each time a skin is applied. Under a dark skin the type layout gets no shadow;
        // otherwise it gets a 4dp shadow.
        QMUISkinHelper.setSkinApplyListener(binding.tvConsultantName) { _, _, _ ->
            if (QSSkinManager.isDarkSkin(context)) {
                binding.layoutTypeNew.setShadowElevation(0)
            } else {
                binding.layoutTypeNew.setShadowElevation(dp2px(4))
            }
        }
    }

    /**
     * The annual audit and badge are passed only when annualReview ends with annualAudit;
     * otherwise both are null and the verify badge is hidden. For example, annualReview "AB" with
     * annualAudit "B" shows the badge, while annualAudit "A" hides it. The long-training count
     * adds both training lists, treating a null list as 0, so lists of 2 and 1 give 3.
     */
    fun setData(data: JDConsultantDetailData,trackHelper: JDConsultTrackHelper): JDPlatformExpertIntroductionView {
        binding.tvConsultantName.text = data.realName
        setPrice(data)
        setConsultNumInfo(
            if (!data.annualAudit.isNullOrEmpty() && data.annualReview?.endsWith(data.annualAudit) == true) {
                data.annualAudit
            } else {
                null
            },
            if (!data.annualAudit.isNullOrEmpty() && data.annualReview?.endsWith(data.annualAudit) == true) {
                data.annualBadge
            } else {
                null
            },
            data.cbtType, data.annualBadgeSmall,
            data.consultationTime, data.workingYearsStr,
            (data.training?.size ?: 0) + (data.trainingHistory?.size ?: 0),
            (data.shortTermJob?.size ?: 0), data.identity,trackHelper
        )
        setLocation(data.location)
        return this
    }

    private fun setPrice(data: JDConsultantDetailData): JDPlatformExpertIntroductionView {

        // A missing price becomes -1, so the later checks for >= 0 mean "present". A price of 0
        // still counts as present.
        val enterPrice = data.enterprisePrice ?: -1L
        val eapPrice = data.eapPrice ?: -1L

        // Picks one of three layouts. With an enterprise price, it is shown with a yuan suffix and
        // the EAP row may appear. Otherwise, with an EAP price the EAP tag and a struck-through
        // regular price are shown. Failing both, only the regular price is shown.
        if (enterPrice >= 0) {
            binding.eapPriceTagView.visibility = View.GONE

            binding.tvPriceForHeader.text = "${FormatUtil.formatPrice(enterPrice)}元"

            binding.tvSpecialPriceAfter.visibility = View.VISIBLE

            binding.tvPriceHeaderDelete.visibility = View.GONE
            binding.priceEndView.visibility = View.GONE

            // The EAP row needs hasShips to be exactly false; a null statusData or a null hasShips
            // hides it.
            if (eapPrice >= 0 && data.statusData?.hasShips == false) {
                binding.layoutEapPrice.visibility = View.VISIBLE
                binding.tvEapPrice.text = data.eapPriceDes
            } else {
                binding.layoutEapPrice.visibility = View.GONE
            }

        } else {
            binding.layoutEapPrice.visibility = View.GONE
            val currnetPrice = data.parsePrice()
            if (eapPrice >= 0 && data.statusData?.hasShips == false) {
                binding.eapPriceTagView.visibility = View.VISIBLE
                binding.tvSpecialPriceAfter.visibility = View.GONE

                binding.tvPriceForHeader.text = "$eapPrice/次"
                binding.tvPriceHeaderDelete.visibility = View.VISIBLE
                binding.tvPriceHeaderDelete.text = "¥$currnetPrice/次"
                // The strike-through flag is OR'd onto the existing flags, so other paint flags
                // stay set. The branches that skip this step hide the view instead.
                binding.tvPriceHeaderDelete
                    .setPaintFlags(
                        binding.tvPriceHeaderDelete.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    )
                binding.priceEndView.visibility = View.GONE
            } else {
                binding.eapPriceTagView.visibility = View.GONE
                binding.tvPriceForHeader.text = "$currnetPrice/次"
                binding.tvSpecialPriceAfter.visibility = View.GONE
                binding.tvPriceHeaderDelete.visibility = View.GONE
                binding.priceEndView.visibility = View.VISIBLE
            }
        }

        return this
    }

    /**
     * Both EAP views share one handler, and setPrice decides which of them is visible.
     */
    fun setEapClick(block: (View?) -> Unit): JDPlatformExpertIntroductionView {
        binding.eapPriceTagView.onClick { block(it) }
        binding.layoutEapPrice.onClick { block(it) }
        return this
    }

    private fun setConsultNumInfo(
        annualAudit: String?,
        annualBadge: String?,
        cbtType: List<String>?,
        annualBadgeSmall: String?,
        expNum: String?,
        year: String?,
        longStudy: Int,
        shortStudy: Int,
        identity: String?,
        trackHelper: JDConsultTrackHelper
    ) : JDPlatformExpertIntroductionView {
        // Any exception here is reported through JDCrashUtil and swallowed, so the views may end
        // up partly updated while the method still returns this.
        try {
            if (!annualAudit.isNullOrEmpty()) {
                binding.layoutHeaderProfessionalVerify.visibility = View.VISIBLE
                binding.ivHeaderProfessionalVerify.loadImage(JDNetwork.getImageURL(annualBadgeSmall))
                binding.tvHeaderProfessionalVerifyYear.text =
                    context.getString(R.string.nianshen_year_format_new, annualAudit)
                // Tapping the badge opens the annual info dialog with the full badge and tracks
                // the "annualreview" button.
                binding.layoutHeaderProfessionalVerify.onClick {
                    JDExpertAnnualInfoDialog.show(context,annualBadge)

                    trackHelper.trackButtonClick("annualreview")
                }
            } else {
                binding.layoutHeaderProfessionalVerify.visibility = View.GONE
            }

            if (JDConsultantIdentityUtil.isStudent(identity)) {
                binding.tvPlatformSupport.setImageResource(R.drawable.consult_bg_platform_support_stu)
            } else {
                binding.tvPlatformSupport.setImageResource(R.drawable.consult_bg_platform_support_new)
            }

            // Tags depend on cbtType, but they are rebuilt only when the identity changes, so new
            // cbtType contents for the same identity are not shown.
            if (currentTagIdentity != identity) {
                currentTagIdentity = identity

                // A null cbtType falls back to the six default tags. An empty list yields an empty
                // row.
                val tagList = cbtType ?: listOf(
                    "9项胜任力评估",
                    "甄选Top1%师资",
                    "服务300万+人次",
                    "系统保障隐私",
                    "持续专业年审",
                    "执业保险保障"
                )

                // Clearing first stops repeated rebuilds from stacking duplicate tags.
                binding.floatTags.removeAllViews()
                tagList.forEach {
                    val tag = ConsultDetailHeaderTagBinding
                        .inflate(LayoutInflater.from(context))
                    tag.tvHeaderTagText.text = it
                    binding.floatTags.addView(tag.root)

                }
            }
            // Holds value and label pairs in display order: experience, years, long training,
            // short training. Each pair is left out when its value is empty or not positive.
            val consultantInfoList = arrayListOf<Pair<String, String>>()

            //经验
            if (!expNum.isNullOrEmpty())
                consultantInfoList.add(Pair(expNum, "经验"))
            //从业
            if (!year.isNullOrEmpty())
                consultantInfoList.add(Pair(year, "从业"))

            // Only long training uses the identity-dependent unit; short training always uses "项".
            // For example, a non-student with longStudy 3 shows "3项".
            val unit = if (JDConsultantIdentityUtil.isStudent(identity)) "阶" else "项"

            //长程
            if (longStudy > 0)
                consultantInfoList.add(Pair("${longStudy}${unit}", "长程培训"))
            //短程
            if (shortStudy > 0)
                consultantInfoList.add(Pair("${shortStudy}项", "短程训练"))

            // Cleared on every call, even when no figures follow, so stale figures never remain.
            binding.layoutHeaderNumTxtInfo.removeAllViews()
            if (consultantInfoList.size > 0) {
                // All figures share one color chosen by identity through getHourColor.
                val hourColor = getHourColor(identity)
                consultantInfoList.forEachIndexed { index, it ->
                    val wightShow = ConsultViewDeatilWeightShowBinding
                        .inflate(LayoutInflater.from(context))
                    wightShow.tvShowNumInfo.text = it.first
                    wightShow.tvShowNumInfo.setTextColor(hourColor)
                    wightShow.tvShowNumInfoUnit.text = it.second
                    // Every item except the last shows a divider; with three items, the first two
                    // get dividers.
                    wightShow.vDividerAfterNumInfoUnit.visibility =
                        if (index != consultantInfoList.size - 1)
                            View.VISIBLE else View.GONE

                    // Each item gets a fixed 20dp height and a width that wraps its content.
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        dp2px(20)
                    )

                    binding.layoutHeaderNumTxtInfo
                        .addView(wightShow.root, layoutParams)
                }
            }

            //等级
            setIdentityLevel(identity)

        } catch (e: Exception) {
            JDCrashUtil.generateCrash(e)
        }
        return this
    }

    /**
     * Checks mature, trainee, novice and student in that order, and the first match wins. Any
     * other identity passes resource 0, which clears all three images.
     */
    private fun setIdentityLevel(identity: String?): JDPlatformExpertIntroductionView {
        if (JDConsultantIdentityUtil.isMature(identity)) {
            binding.ivConsultLevel.setImageResource(R.drawable.consult_level_mature)
            binding.ivHeaderCardBg.setBackgroundResource(R.drawable.consult_detail_card_texture)
            binding.ivHeaderCardBgShadow.setImageResource(R.drawable.consult_detail_card_shadow_yellow)
        } else if (JDConsultantIdentityUtil.isTrainee(identity)) {
            binding.ivConsultLevel.setImageResource(R.drawable.consult_level_intern)
            binding.ivHeaderCardBg.setBackgroundResource(R.drawable.consult_detail_card_texture_blue)
            binding.ivHeaderCardBgShadow.setImageResource(R.drawable.consult_detail_card_shadow_blue)
        } else if (JDConsultantIdentityUtil.isNovice(identity)) {
            binding.ivConsultLevel.setImageResource(R.drawable.consult_level_new)
            binding.ivHeaderCardBg.setBackgroundResource(R.drawable.consult_detail_card_texture_purple)
            binding.ivHeaderCardBgShadow.setImageResource(R.drawable.consult_detail_card_shadow_purple)
        } else if (JDConsultantIdentityUtil.isStudent(identity)) {
            binding.ivConsultLevel.setImageResource(R.drawable.consult_level_stu)
            binding.ivHeaderCardBg.setBackgroundResource(R.drawable.consult_detail_card_texture_green)
            binding.ivHeaderCardBgShadow.setImageResource(R.drawable.consult_detail_card_shadow_green)
        } else {
            binding.ivConsultLevel.setImageResource(0)
            binding.ivHeaderCardBg.setBackgroundResource(0)
            binding.ivHeaderCardBgShadow.setImageResource(0)
        }

        return this
    }

    fun setLocation(location: String?) : JDPlatformExpertIntroductionView {
        // setData calls this with data.location, and a caller can override the text afterwards.
        binding.tvLocation.text = location
        return this
    }

    fun setTimeStatusAndClick(
        showTime: Boolean,
        click: ((View?) -> Unit)? = null
    ) : JDPlatformExpertIntroductionView {
        // Only changes visibility; it is independent of the data set through setData.
        binding.layoutAvailableTime.visibility = if (showTime) VISIBLE else GONE

        // A handler is attached only when click is non-null, so passing null keeps any earlier
        // handler.
        click?.let { binding.layoutAvailableTime.onClick { v -> it(v) } }
        return this
    }

    fun setNameCardShow(
        hasNameCard: Boolean,
        onNameCardClick: ((View?) -> Unit)? = null
    ) : JDPlatformExpertIntroductionView {
        binding.layoutNameCard.visibility = if (hasNameCard) VISIBLE else GONE

        // As in setTimeStatusAndClick, a null callback leaves the earlier click handler in place.
        onNameCardClick?.let { binding.layoutNameCard.onClick { v -> it(v) } }
        return this
    }

    fun setOnLevelClick(onClick: (View?) -> Unit) :JDPlatformExpertIntroductionView {
        // The type layout and the level icon share the same handler.
        binding.layoutTypeNew.onClick { onClick.invoke(it) }
        binding.ivConsultLevel.onClick { onClick.invoke(it) }
        return this
    }

    /**
     * Uses the same identity order as setIdentityLevel, so the figure color matches the level
     * artwork. Unknown identities fall back to the default color.
     */
    private fun getHourColor(identity: String?): Int {
        return when {
            JDConsultantIdentityUtil.isMature(identity) -> {
                ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_exp_mature)
            }

            JDConsultantIdentityUtil.isTrainee(identity) -> {
                ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_exp_intern)
            }

            JDConsultantIdentityUtil.isNovice(identity) -> {
                ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_exp_new)
            }

            JDConsultantIdentityUtil.isStudent(identity) -> {
                ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_exp_stu)
            }

            else -> {
                ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_exp_default)
            }
        }
    }
}
