/*
 * Shows a card of recommended consultants: a horizontal avatar list plus a detail panel for
 * whichever consultant is selected. The selection lives only in the nested Adapter's
 * selectConsultant. setData and avatar taps change it, and each change is followed by
 * setSelectConsultShow. That method refreshes the detail views, then reports the new selection and
 * its tip text through the optional callbacks. The info and appointment clicks go to listener and
 * send tracking events only when a consultant is selected.
 */
package com.valneno.module.consult.center.room.view.recomend_consultant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.room.bean.JDConsultRoomData.HeartRoomVo
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ViewConsultVentricleConsultantExpandBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinFrameLayout
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import androidx.core.content.ContextCompat

class RecommendConsultantExpandCard(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {

    /**
     * The layout is inflated with this card as its parent, so the binding's views are placed
     * inside the card.
     */
    val binding = ViewConsultVentricleConsultantExpandBinding.inflate(LayoutInflater.from(context), this)

    private val adapter = Adapter()
    var listener: OnClickRecommendConsultantListener? = null
    /**
     * Called first in every setSelectConsultShow, with null when the list is empty.
     */
    var onSelectConsultantChanged: ((HeartRoomVo.Consultant?) -> Unit)? = null
    /**
     * Receives the same tip text that tracking uses, after the detail views are refreshed.
     */
    var onTipsPopShow: ((String?) -> Unit)? = null
    var trackHelper: JDConsultTrackHelper? = null

    init {
        binding.rvConsultCardList.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            adapter.selectConsultant = this.adapter.getItem(position)
            setSelectConsultShow()

            trackHelper?.trackButtonClick("点击咨询师头像") {
                put("expert_type", "咨询师")
                put("expert_name", adapter.selectConsultant?.realName)
                put("expert_id", adapter.selectConsultant?.id)
                put("expert_rank", adapter.selectConsultant?.rank ?: 1)
                put("time_period_tips", getTrackTimePeriodTips(adapter.selectConsultant))
                put("expert_card_status", "完整样式")
            }

            trackHelper?.trackSelfActionClick(
                view,
                content = this.adapter.selectConsultant?.realName,
                itemId = this.adapter.selectConsultant?.id,
                actionId = "rmd_consult_complete_avatar"
            )

        }
        // Taps are ignored while nothing is selected, so listener never receives a null
        // consultant.
        binding.layoutCardConsultantInfo.onClick {
            adapter.selectConsultant?.let { consultant ->
                this@RecommendConsultantExpandCard.listener?.onClickInfo(consultant, it)

                trackHelper?.trackButtonClick("查看咨询师详情") {
                    put("expert_type", "咨询师")
                    put("expert_name", consultant.realName)
                    put("expert_id", consultant.id)
                    put("expert_rank", consultant.rank ?: 1)
                    put("time_period_tips", getTrackTimePeriodTips(adapter.selectConsultant))
                    put("expert_card_status", "完整样式")
                }

                trackHelper?.trackSelfActionClick(
                    it,
                    content = adapter.selectConsultant?.realName,
                    itemId = adapter.selectConsultant?.id,
                    actionId = "rmd_consult_complete_detail"
                )
            }
        }
        // Like the info click, this does nothing without a selection. Which screen follows
        // (booking or time coordination) is left to listener; the button text set in
        // setSelectConsultShow only labels it.
        binding.btnMakeAppointment.onClick {
            adapter.selectConsultant?.let { consultant ->
                this@RecommendConsultantExpandCard.listener?.onClickAppointment(
                    consultant, it
                )
                trackHelper?.trackButtonClick("点击预约按钮") {
                    put("expert_type", "咨询师")
                    put("expert_name", adapter.selectConsultant?.realName)
                    put("expert_id", adapter.selectConsultant?.id)
                    put("expert_rank", adapter.selectConsultant?.rank ?: 0)
                    put("time_period_tips", getTrackTimePeriodTips(adapter.selectConsultant))
                    put("expert_card_status", "完整样式")
                }

                trackHelper?.trackSelfActionClick(
                    it,
                    content = adapter.selectConsultant?.realName,
                    itemId = adapter.selectConsultant?.id,
                    actionId = "rmd_consult_complete_appointment"
                )
            }
        }
    }


    /**
     * Maps remaining slot counts to a tip label, treating null times as 0. For example, times 0
     * gives the fully booked label if coordination is allowed, otherwise the no-tip label. Times 3
     * gives the remaining-slots label with 3. Times 6 gives no tip. The count in the text comes
     * from adapter.selectConsultant, which is the argument at every call in this class.
     */
    private fun getTrackTimePeriodTips(consultant: HeartRoomVo.Consultant?): String {
        if (consultant == null) {
            return "无提示"
        }
        return if ((consultant.times ?: 0) <= 5) {
            if ((consultant.times ?: 0) == 0) {
                if (consultant.isAllowCoordinationTime()) "已约满" else "无提示"
            } else {
                "剩${adapter.selectConsultant?.times}时段"
            }
        } else {
            "无提示"
        }
    }


    /**
     * Keeps the current selection across refreshes by matching id. For example, if the selected id
     * is 7 and the new list holds id 7, that new object is selected. If id 7 is gone, the first
     * item is selected. An empty list clears the selection. Either way, the adapter redraws and
     * the detail panel is refreshed.
     */
    fun setData(data: List<HeartRoomVo.Consultant>) {
        adapter.setNewData(data)

        if (adapter.selectConsultant != null) {
            adapter.selectConsultant = data.firstOrNull { it.id == adapter.selectConsultant?.id }
                ?: data.firstOrNull()
        } else {
            adapter.selectConsultant = data.firstOrNull()
        }
        setSelectConsultShow()
    }

    /**
     * Reads the selection once and fills every detail view from it. When it is null, the text
     * fields are cleared or fall back to defaults instead of keeping the previous consultant's
     * values.
     */
    private fun setSelectConsultShow() {
        val consultant = adapter.selectConsultant

        onSelectConsultantChanged?.invoke(consultant)

        binding.tvConsultCardSelectName.text = consultant?.realName
        // settledType 1 shows the city, and every other type, null included, shows store info.
        if (consultant?.settledType == 1) {
            binding.tvConsultCardSelectAddress.text = consultant?.city_show
        } else {
            binding.tvConsultCardSelectAddress.text = consultant?.storeInfo
        }
        binding.tvConsultCardSelectType.text = consultant?.formatConsultationType()

        // The else branch hides the tag and sets the same title as settledType 1.
        when (consultant?.settledType) {
            1 -> {
                //隐藏标签
                binding.imgConsultCardType.visibility = View.GONE
                binding.tvRmdTitle.text = "推荐理由"

            }
            2 -> {
                //intake 标签
                binding.imgConsultCardType.visibility = View.VISIBLE
                binding.imgConsultCardType.setSkinSrc(
                    R.drawable.consult_tag_intake_light, R.drawable.consult_tag_intake_dark
                )
                binding.tvRmdTitle.text = "团队推荐"
            }
            3 -> {
                //森林标签
                binding.imgConsultCardType.visibility = View.VISIBLE
                binding.imgConsultCardType.setSkinSrc(
                    R.drawable.consult_icon_forest_light, R.drawable.consult_icon_forest_dark
                )
                binding.tvRmdTitle.text = "团队推荐"
            }
            else -> {
                //隐藏标签
                binding.imgConsultCardType.visibility = View.GONE
                binding.tvRmdTitle.text = "推荐理由"
            }
        }
        val educationHistories = consultant?.educationHistories
        val certificates = consultant?.certificates
        // Education takes priority over certificates, and only the first entry of either list is
        // shown. When both are missing, the certificate title is kept and the value is blanked, so
        // old text does not linger.
        when {
            !educationHistories.isNullOrEmpty() -> {
                binding.tvConsultCardCertificatesTitle.text = "学历"
                binding.tvConsultCardCertificates.text = educationHistories[0]
            }
            !certificates.isNullOrEmpty() -> {
                binding.tvConsultCardCertificatesTitle.text = "资质"
                binding.tvConsultCardCertificates.text = certificates[0]
            }
            else -> {
                binding.tvConsultCardCertificatesTitle.text = "资质"
                binding.tvConsultCardCertificates.text = ""
            }
        }

        // Only the first recommendation reason is shown, with an empty string when the list is
        // null or empty.
        binding.tvConsultCardRmd.text = consultant?.recommendReason?.getOrNull(0) ?: ""

        // Slot hints and price buttons apply only to settledType 1 and 2. Type 3 and unknown types
        // hide the hint and offer the details label instead.
        if (consultant?.settledType == 2 || consultant?.settledType == 1) {
            // The 0 branch must come before the range, because the range also contains 0. Null
            // times count as 0 and so show the fully booked hint.
            when (consultant.times ?: 0) {
                0 -> {
                    binding.tvConsultantTimeHint.visibility = View.VISIBLE
                    binding.tvConsultantTimeHint.text = "已约满"
                    if (consultant!!.isAllowCoordinationTime()) {
                        binding.textMakeAppointment.text = "去协调时间"
                    } else {
                        binding.textMakeAppointment.text = "${consultant.consultationPrice} 立即预约"
                    }
                }
                in Int.MIN_VALUE..5 -> {
                    binding.tvConsultantTimeHint.visibility = View.VISIBLE
                    binding.tvConsultantTimeHint.text = "剩${consultant.times}时段"
                    binding.textMakeAppointment.text = "${consultant.consultationPrice} 立即预约"
                }
                else -> {
                    binding.tvConsultantTimeHint.visibility = View.GONE
                    binding.textMakeAppointment.text = "${consultant.consultationPrice} 立即预约"
                }
            }
        } else {
            binding.tvConsultantTimeHint.visibility = View.GONE
            binding.textMakeAppointment.text = "查看详细资料"
        }

        // Uses the same rule as tracking, so the popup tip and the reported time_period_tips
        // always agree.
        onTipsPopShow?.invoke(getTrackTimePeriodTips(adapter.selectConsultant))
    }

    /**
     * Binds each avatar and marks the one whose id equals selectConsultant's. Any change to the
     * selection redraws the whole list.
     */
    class Adapter : BaseQuickAdapter<HeartRoomVo.Consultant, BaseViewHolder>(R.layout.consult_item_intake_center_recommend_constant_card) {

        var selectConsultant: HeartRoomVo.Consultant? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(helper: BaseViewHolder, item: HeartRoomVo.Consultant?) {
            helper.getView<ImageView>(R.id.ivIntakeRmdConsultantAvatar)
                .loadImage(JDNetwork.getImageURL(item?.thumbUrl))
            val imgAvatarOval = helper.getView<ImageView>(R.id.ivAvatarOval)

            val layoutIntakeRmdAvatar =
                helper.getView<QSSkinFrameLayout>(R.id.layoutIntakeRmdAvatar)

            // The look of the selected avatar depends on the selected consultant's settledType.
            // Type 1 drops the border and shows the oval overlay. Type 3 uses the forest select
            // color. Other types use the intake select color, with the same color for both skins.
            if (selectConsultant != null && selectConsultant!!.id == item?.id) {
                when (selectConsultant?.settledType) {
                    1 -> {
                        layoutIntakeRmdAvatar.setBorderWidth(0)
                        imgAvatarOval.visibility = View.VISIBLE
                    }
                    3 -> {
                        imgAvatarOval.visibility = View.GONE

                        layoutIntakeRmdAvatar.setBorderWidth(dp2px(3))
                        layoutIntakeRmdAvatar.setSkinBorderColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.jd_skin_consult_forest_rmd_consult_border_select
                            ),
                            ContextCompat.getColor(
                                mContext,
                                R.color.jd_skin_consult_forest_rmd_consult_border_select
                            )
                        )
                    }
                    else -> {
                        imgAvatarOval.visibility = View.GONE

                        layoutIntakeRmdAvatar.setBorderWidth(dp2px(3))
                        layoutIntakeRmdAvatar.setSkinBorderColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.jd_skin_consult_intake_rmd_consult_border_select
                            ),
                            ContextCompat.getColor(
                                mContext,
                                R.color.jd_skin_consult_intake_rmd_consult_border_select
                            )
                        )
                    }
                }

            } else {
                // Unselected avatars always get a 3dp border with separate light and dark colors,
                // and the oval is hidden, so recycled rows lose any selected styling.
                imgAvatarOval.visibility = View.GONE
                layoutIntakeRmdAvatar.setBorderWidth(dp2px(3))
                layoutIntakeRmdAvatar.setSkinBorderColor(
                    ContextCompat.getColor(
                        mContext, R.color.jd_skin_consult_intake_rmd_consult_border
                    ), ContextCompat.getColor(
                        mContext, R.color.jd_skin_consult_intake_rmd_consult_border_dark
                    )
                )
            }

            // INVISIBLE, rather than GONE, keeps the tag's space in the layout, so avatar rows do
            // not shift when the selection moves.
            if (selectConsultant != null && selectConsultant!!.id == item?.id) {
                helper.getView<View>(R.id.ivIntakeRmdConsultantTag).visibility = View.VISIBLE
                helper.getView<View>(R.id.ivIntakeRmdConsultantTagMark).visibility = View.VISIBLE
            } else {
                helper.getView<View>(R.id.ivIntakeRmdConsultantTag).visibility = View.INVISIBLE
                helper.getView<View>(R.id.ivIntakeRmdConsultantTagMark).visibility = View.INVISIBLE
            }
        }
    }
}
