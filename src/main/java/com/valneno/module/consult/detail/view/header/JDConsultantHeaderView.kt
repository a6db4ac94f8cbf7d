/*
 * Builds the header card of a consultant detail screen from a JDConsultantDetailData: name, media
 * view, price block, annual-review badge, tag chips, a row of numeric stats, identity-level
 * artwork and location. setData is the main entry point; it calls setPrice, then setConsultNumInfo
 * (which ends by calling setIdentityLevel), then setLocation, and each step returns the view so
 * calls can be chained. The click and visibility setters work on their own views and can be called
 * after setData or before it. currentTagIdentity is the only state kept between calls; it decides
 * whether the tag chips are rebuilt. Identity checks always run in the order mature, trainee,
 * novice, student, so the first match wins.
 */
package com.valneno.module.consult.detail.view.header

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.JDConsultantIdentityUtil
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.dialog.JDConsultantAnnualInfoDialog
import com.valneno.qskit_umeng.JDCrashUtil
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.ConsultDetailHeaderTagBinding
import com.valneno.smileback.databinding.ConsultViewConsultantHeaderBinding
import com.valneno.smileback.databinding.ConsultViewDeatilWeightShowBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.skin.QMUISkinHelper

class JDConsultantHeaderView constructor(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {
    /**
     * Passing this view as the parent attaches the inflated layout directly inside this
     * ConstraintLayout.
     */
    private val binding = ConsultViewConsultantHeaderBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Identity the tag chips were last built for. It starts as null, so a first call whose
     * identity is also null does not build any chips.
     */
    private var currentTagIdentity: String? = null
    /**
     * Picks the color of the stat numbers by identity. Anything that matches none of the four
     * checks, including null, gets the title_light color.
     */
    private fun getHourColor(identity: String?): Int {
        return when {
            JDConsultantIdentityUtil.isMature(identity) -> ContextCompat.getColor(
                context,
                R.color.jd_skin_consultant_detail_exp_mature
            )
            JDConsultantIdentityUtil.isTrainee(identity) -> ContextCompat.getColor(
                context,
                R.color.jd_skin_consultant_detail_exp_intern
            )
            JDConsultantIdentityUtil.isNovice(identity) -> ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_exp_new)
            JDConsultantIdentityUtil.isStudent(identity) -> ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_exp_stu)
            else -> ContextCompat.getColor(
                context,
                R.color.jd_skin_consultant_detail_title_light
            )
        }
    }

    init {
        (binding.ivHeaderBgHelpPoint.layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
            ((context.getScreenWidth() - 60.dp2px()) * 32f / 984f).toInt()
        // Runs whenever a skin is applied to the name view. A dark skin removes the shadow on
        // layoutTypeNew, and a light skin gives it a 4dp shadow.
        QMUISkinHelper.setSkinApplyListener(binding.tvConsultantName) { _, _, _ ->
            if (QSSkinManager.isDarkSkin(context)) {
                binding.layoutTypeNew.shadowElevation = 0
            } else {
                binding.layoutTypeNew.shadowElevation = 4.dp2px()
            }
        }
    }

    fun setLifecycle(lifecycle: Lifecycle) {
        // Hands the lifecycle to the media view, which receives its data separately in setData.
        binding.headMeidaView.setLifecycle(lifecycle)
    }

    fun setData(
        data: JDConsultantDetailData,
        trackHelper: JDConsultTrackHelper,
    ): JDConsultantHeaderView {
        binding.tvConsultantName.text = data.realName
        binding.headMeidaView.setData(data, trackHelper)
        setPrice(data)
        var validYear: String? = null
        // validYear is set only when annualAudit is non-empty and annualReview ends with it. For
        // example, review "ab" with audit "b" gives "b", while audit "c" leaves it null and hides
        // the badge section.
        if (data.annualAudit != null && !data.annualAudit.isNullOrEmpty() && data.annualReview != null && data.annualReview!!.endsWith(
                data.annualAudit!!
            )
        ) {
            validYear = data.annualAudit
        }
        var validYearBadge: String? = null
        // Uses the same test as above, but keeps annualBadge, which is later passed to the
        // annual-info dialog.
        if (data.annualAudit != null && !data.annualAudit.isNullOrEmpty() && data.annualReview != null && data.annualReview!!.endsWith(
                data.annualAudit!!
            )
        ) {
            validYearBadge = data.annualBadge
        }
        val tags = data.cbtType
        val tagImg = data.annualBadgeSmall
        val expNum = data.consultationTime
        val year = data.workingYearsStr
        // Long-term training counts both lists, and a null list counts as 0; for example, 2
        // training entries plus a null history gives 2.
        val longStudyNum = (data.training?.size ?: 0) + (data.trainingHistory?.size ?: 0)
        val shortStudyNum = data.shortTermJob?.size ?: 0
        setConsultNumInfo(
            validYear,
            validYearBadge,
            tags,
            tagImg,
            expNum,
            year,
            longStudyNum,
            shortStudyNum,
            data.identity,
            trackHelper
        )
        setLocation(data.location)
        return this
    }

    private fun setPrice(data: JDConsultantDetailData): JDConsultantHeaderView {
        // hasEnterprisePrice holds data.enterprisePrice and enterprisePrice holds data.eapPrice.
        // Null becomes -1, so the >= 0 checks treat null as absent, while a price of 0 counts as
        // present.
        val hasEnterprisePrice = data.enterprisePrice ?: -1
        val enterprisePrice = data.eapPrice ?: -1
        // When enterprisePrice is present, it is shown with the 元 suffix and the special-price
        // label, with no struck-through price. The EAP row appears only if eapPrice is also
        // present and hasShips is exactly false; a null statusData or null hasShips hides it.
        if (hasEnterprisePrice >= 0) {
            binding.eapPriceTagView.isVisible = false
            binding.tvPriceForHeader.text = "${FormatUtil.formatPrice(hasEnterprisePrice)}元"
            binding.tvSpecialPriceAfter.isVisible = true
            binding.tvPriceHeaderDelete.isVisible = false
            binding.priceEndView.isVisible = false
            if (enterprisePrice >= 0 && data.statusData?.hasShips == false) {
                binding.layoutEapPrice.isVisible = true
                binding.tvEapPrice.text = data.eapPriceDes
            } else {
                binding.layoutEapPrice.isVisible = false
            }
        } else {
            binding.layoutEapPrice.isVisible = false
            val consultPrice = data.parsePrice()
            // In the EAP-tag case, eapPrice becomes the main price and parsePrice is shown struck
            // through. For example, eapPrice 0 and parsePrice 300 show "0/次" next to a
            // struck-through "¥300/次".
            if (enterprisePrice >= 0 && data.statusData?.hasShips == false) {
                binding.eapPriceTagView.isVisible = true
                binding.tvSpecialPriceAfter.isVisible = false
                binding.tvPriceForHeader.text = "$enterprisePrice/次"
                binding.tvPriceHeaderDelete.isVisible = true
                binding.tvPriceHeaderDelete.text = "¥$consultPrice/次"
                // The OR adds the strike-through flag while keeping the text view's other paint
                // flags.
                binding.tvPriceHeaderDelete.paintFlags =
                    binding.tvPriceHeaderDelete.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.priceEndView.isVisible = false
            } else {
                // With neither enterprisePrice nor a qualifying eapPrice, only the parsed price is
                // shown, followed by priceEndView.
                binding.eapPriceTagView.isVisible = false
                binding.tvPriceForHeader.text = "$consultPrice/次"
                binding.tvSpecialPriceAfter.isVisible = false
                binding.tvPriceHeaderDelete.isVisible = false
                binding.priceEndView.isVisible = true
            }
        }

        return this
    }

    fun setEapClick(block: (View) -> Unit): JDConsultantHeaderView {
        // One callback serves both the EAP tag and the EAP row and receives whichever view was
        // tapped. The listeners are attached even while these views are hidden.
        binding.eapPriceTagView.onClick { block(binding.eapPriceTagView) }
        binding.layoutEapPrice.onClick { block(binding.layoutEapPrice) }
        return this
    }

    /**
     * 设置咨询信息等
     */
    private fun setConsultNumInfo(
        validYear: String?,
        validYearBadge: String?,
        tags: List<String>?,
        tagImg: String?,
        expNum: String?,
        year: String?,
        longStudyNum: Int,
        shortStudyNum: Int,
        identity: String?,
        trackHelper: JDConsultTrackHelper,
    ): JDConsultantHeaderView {
        // Any exception here is passed to JDCrashUtil.generateCrash and swallowed, so setData
        // still goes on to setLocation. Steps after the failing one, including setIdentityLevel,
        // are skipped.
        try {
            if (validYear.isNullOrEmpty()) {
                binding.layoutHeaderProfessionalVerify.isVisible = false
            } else {
                binding.layoutHeaderProfessionalVerify.isVisible = true
                // The small badge image comes from tagImg through JDNetwork.getImageURL, while
                // validYearBadge is only handed to the dialog on tap.
                binding.ivHeaderProfessionalVerify.loadImage(JDNetwork.getImageURL(tagImg))
                binding.tvHeaderProfessionalVerifyYear.text = context.getString(
                    R.string.nianshen_year_format_new, validYear
                )

                // Tapping opens the annual-info dialog and records an "annualreview" button click.
                binding.layoutHeaderProfessionalVerify.onClick {
                    JDConsultantAnnualInfoDialog.show(context, validYearBadge)
                    trackHelper.trackButtonClick("annualreview")
                }
            }

            if (JDConsultantIdentityUtil.isStudent(identity)) {
                binding.tvPlatformSupport.setImageResource(R.drawable.consult_bg_platform_support_stu)
            } else {
                binding.tvPlatformSupport.setImageResource(R.drawable.consult_bg_platform_support_new)
            }
            // Chips are rebuilt only when the identity changes. A later call with the same
            // identity but a different cbtType keeps the old chips, and a null tag list falls back
            // to the six built-in labels.
            if (currentTagIdentity != identity) {
                currentTagIdentity = identity
                val tags = tags ?: listOf(
                    "9项胜任力评估",
                    "甄选Top1%师资",
                    "服务300万+人次",
                    "系统保障隐私",
                    "持续专业年审",
                    "执业保险保障"
                )
                // Old chips are cleared before new ones are added, so rebuilding never duplicates
                // them.
                binding.floatTags.removeAllViews()
                tags.forEach {
                    ConsultDetailHeaderTagBinding.inflate(LayoutInflater.from(context))
                        .apply {
                            tvHeaderTagText.text = it
                        }.also {
                            binding.floatTags.addView(it.root)
                        }
                }
            }
            // 咨询信息
            val list = mutableListOf<Pair<String, String?>>()
            // Stats are collected in a fixed order: experience, working years, long-term training,
            // short-term training. Empty strings and zero counts are left out.
            if (!expNum.isNullOrEmpty()) {
                list.add(Pair(expNum, "经验"))
            }
            if (!year.isNullOrEmpty()) {
                list.add(Pair(year, "从业"))
            }
            // Only the long-term count changes its unit for students; for example, a student with
            // 3 shows "3阶". The short-term count always uses 项.
            val unit = if (JDConsultantIdentityUtil.isStudent(identity)) {
                "阶"
            } else {
                "项"
            }
            if (longStudyNum > 0) {
                list.add(Pair("$longStudyNum$unit", "长程培训"))
            }
            if (shortStudyNum > 0) {
                list.add(Pair("${shortStudyNum}项", "短程训练"))
            }
            // The row is cleared on every call, so a consultant with no stats ends up with an
            // empty row rather than stale items.
            binding.layoutHeaderNumTxtInfo.removeAllViews()
            if (list.size > 0) {
                val hourColor = getHourColor(identity)
                list.forEachIndexed { index, data ->
                    ConsultViewDeatilWeightShowBinding.inflate(
                        LayoutInflater.from(context)
                    ).apply {
                        tvShowNumInfo.text = data.first
                        tvShowNumInfo.setTextColor(hourColor)
                        tvShowNumInfoUnit.text = data.second
                        // Every item except the last shows a divider; with 3 items, indices 0 and
                        // 1 have one.
                        vDividerAfterNumInfoUnit.isVisible = index != list.size - 1
                    }.also {
                        // Width follows the text while height is fixed at 20dp.
                        binding.layoutHeaderNumTxtInfo.addView(it.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 20.dp2px()))
                    }
                }
            }
            setIdentityLevel(identity)
        } catch (e: Exception) {
            JDCrashUtil.generateCrash(e)
        }
        return this
    }

    /**
     * Sets the level icon, card texture and shadow by identity. The fallback sets resource 0 to
     * clear any artwork left from an earlier identity.
     */
    private fun setIdentityLevel(identity: String?): JDConsultantHeaderView {
        when {
            JDConsultantIdentityUtil.isMature(identity) -> {
                binding.ivConsultLevel.setImageResource(R.drawable.consult_level_mature)
                binding.ivHeaderCardBg.setBackgroundResource(R.drawable.consult_detail_card_texture)
                binding.ivHeaderCardBgShadow.setImageResource(R.drawable.consult_detail_card_shadow_yellow)
            }
            JDConsultantIdentityUtil.isTrainee(identity) -> {
                binding.ivConsultLevel.setImageResource(R.drawable.consult_level_intern)
                binding.ivHeaderCardBg.setBackgroundResource(R.drawable.consult_detail_card_texture_blue)
                binding.ivHeaderCardBgShadow.setImageResource(R.drawable.consult_detail_card_shadow_blue)
            }
            JDConsultantIdentityUtil.isNovice(identity) -> {
                binding.ivConsultLevel.setImageResource(R.drawable.consult_level_new)
                binding.ivHeaderCardBg.setBackgroundResource(R.drawable.consult_detail_card_texture_purple)
                binding.ivHeaderCardBgShadow.setImageResource(R.drawable.consult_detail_card_shadow_purple)
            }
            JDConsultantIdentityUtil.isStudent(identity) -> {
                binding.ivConsultLevel.setImageResource(R.drawable.consult_level_stu)
                binding.ivHeaderCardBg.setBackgroundResource(R.drawable.consult_detail_card_texture_green)
                binding.ivHeaderCardBgShadow.setImageResource(R.drawable.consult_detail_card_shadow_green)
            }
            else -> {
                binding.ivConsultLevel.setImageResource(0)
                binding.ivHeaderCardBg.setBackgroundResource(0)
                binding.ivHeaderCardBgShadow.setImageResource(0)
            }
        }
        return this
    }

    /**
     * 设置地址
     */
    fun setLocation(location: String?): JDConsultantHeaderView {
        binding.tvLocation.text = location
        return this
    }

    /**
     * 设置可预约时间
     */
    fun setTimeStatusAndClick(showTime: Boolean, click: ((View) -> Unit)? = null): JDConsultantHeaderView {
        // Visibility follows showTime. A null click leaves any earlier listener in place.
        binding.layoutAvailableTime.isVisible = showTime
        if (click != null)
            binding.layoutAvailableTime.onClick { click(binding.layoutAvailableTime) }
        return this
    }

    /**
     * 设置名片是否显示
     */
    fun setNameCardShow(hasNameCard: Boolean, onNameCardClick: ((View) -> Unit)? = null): JDConsultantHeaderView {
        // Visibility follows hasNameCard. A null callback leaves any earlier listener attached.
        binding.layoutNameCard.isVisible = hasNameCard
        if (onNameCardClick != null)
            binding.layoutNameCard.onClick { onNameCardClick(binding.layoutNameCard) }
        return this
    }

    fun setOnLevelClick(onClick: (View) -> Unit): JDConsultantHeaderView {
        // The level layout and the level icon both forward to the same callback, each passing
        // itself as the view.
        binding.layoutTypeNew.onClick { onClick(binding.layoutTypeNew) }
        binding.ivConsultLevel.onClick { onClick(binding.ivConsultLevel) }
        return this
    }

    fun doOnActivityBack(): Boolean {
        return false
    }

    fun onStartLoadData() {
    }
}
