/*
 * Shows one psychiatry adviser as a rounded, skinned card that can collapse its detail section and
 * offers a single appointment button. Assigning `psychiatry` fills the views and chooses the
 * button's label, state and target, while a click on the title row flips the detail section. The
 * expand state lives in the detail layout's visibility and is copied back into
 * `psychiatry.expandStatus`, so a later rebind of the same object restores it. `onClickHideShow`
 * and `trackHelper` are read only at click time, so they can be set before or after `psychiatry`.
 */
package com.valneno.module.consult.center.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.room.bean.JDConsultRoomData.HeartRoomVo.Psychiatry
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ViewConsultVentricleAdviserCardBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

class AdviserCard(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {
    /**
     * Inflating with `this` as parent attaches the layout directly inside this card.
     */
    private val binding = ViewConsultVentricleAdviserCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBorderWidth(dp2px(1))
        // The light colour is applied at once, and the skin block below maps the same slots to
        // theme attributes for skin switching.
        setBackgroundResource(R.color.jd_skin_consult_center_card_bg1_light)
        setBorderColor(ContextCompat.getColor(context, R.color.jd_skin_consult_center_border3_light))
        skin {
            background(R.attr.jd_skin_consult_center_card_bg1)
            border(R.attr.jd_skin_consult_center_border3)
        }
        setRadius(dp2px(10))
        // The toggle arrow is rotated 180 degrees while the detail is hidden and 0 while it is
        // shown; this sets the starting angle from the layout's default visibility.
        binding.ivAdviserCardToggle.animate().rotation(if (binding.layoutAdviserDetail.visibility != View.VISIBLE) 180F else 0F)
        binding.layoutAdviserTitle.onClick { view ->
            if (psychiatry?.supportChangeExpand == true) {
                binding.layoutAdviserDetail.visibility =
                    if (binding.layoutAdviserDetail.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                // The small avatar is shown only while the detail, which holds the large avatar,
                // is hidden.
                binding.ivMyAdviserAvatarSmall.visibility =
                    if (binding.layoutAdviserDetail.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.ivAdviserCardToggle.animate().rotation(if (binding.layoutAdviserDetail.visibility != View.VISIBLE) 180F else 0F)
                // The callback receives the new state (true when now expanded) before
                // `expandStatus` is updated below.
                onClickHideShow?.invoke(
                    binding.layoutAdviserDetail.visibility == View.VISIBLE,
                    psychiatry
                )
                trackHelper?.trackButtonClick("点击精神科顾问展开按钮") {
                    // The status is read after the flip, so it reports the state the user just
                    // switched to.
                    put("expand_status", if (binding.layoutAdviserDetail.visibility == View.VISIBLE) "展开更多" else "折叠隐藏")
                    put("expert_type", "精神科顾问")
                    put("expert_name", psychiatry?.name)
                }
                trackHelper?.trackSelfActionClick(view, psychiatry?.name, psychiatry?.priceId, "psychiatry_toggle")
                // An `expandStatus` of 2 marks collapsed, and any other value turns into 2. For
                // example, 2 becomes 1 and 1 becomes 2, matching the setter's rule that only 2
                // hides the detail.
                psychiatry?.expandStatus = if (psychiatry?.expandStatus == 2) 1 else 2
            }
        }
    }

    var psychiatry: Psychiatry? = null
        set(value) {
            field = value
            // Binding null hides the whole card and leaves the child views as they were.
            if (value == null) {
                visibility = View.GONE
                return
            }
            visibility = View.VISIBLE
            if (value.supportChangeExpand) {
                binding.layoutAdviserDetail.visibility =
                    if (value.expandStatus == 2) View.GONE else View.VISIBLE
                binding.ivAdviserCardToggle.visibility = View.VISIBLE
            } else {
                // Without expand support, the detail is forced open and the toggle arrow is
                // hidden, so the card cannot collapse.
                binding.layoutAdviserDetail.visibility = View.VISIBLE
                binding.ivAdviserCardToggle.visibility = View.GONE
            }
            binding.ivMyAdviserAvatarSmall.visibility =
                if (binding.layoutAdviserDetail.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.ivAdviserCardToggle.animate().rotation(if (binding.layoutAdviserDetail.visibility != View.VISIBLE) 180F else 0F)
            binding.ivMyAdviserAvatar.loadImage(JDNetwork.getImageURL(value.image), placeholder = R.drawable.default_avatar)
            binding.ivMyAdviserAvatarSmall.loadImage(JDNetwork.getImageURL(value.image), placeholder = R.drawable.default_avatar)
            binding.tvMyAdviserName.text = value.name
            binding.tvServiceType.text = value.mode
            binding.tvMyAdviserPrice.text = value.price
            binding.tvMyAdviserType.text = value.duration
            binding.tvMyAdviserDesc.text = value.work
            // With no status, the button opens `value.link` for booking. Status 2 shows a disabled
            // waiting label. Any other status opens the conversation link.
            if (value.status == null) {
                binding.tvMyAdviserAppointment.text = "立即预约"
                setBtnEnable(true)
                // The listener captures this `value`, so it must be replaced on every bind for the
                // click to follow the current data.
                binding.layoutMyAdviserAppointment.onClick { v ->
                    QSRouters.build(context).navigation(value.link)
                    trackHelper?.trackButtonClick("点击精神科顾问预约按钮") {
                        put("expert_type", "精神科顾问")
                        put("expert_name", value.name)
                    }
                    trackHelper?.trackSelfActionClick(v, value.name, value.priceId, "psychiatry_appointment")
                }
            } else {
                if (value.status?.status == 2) {
                    binding.tvMyAdviserAppointment.text = "等待确认"
                    setBtnEnable(false)
                    // Clearing the listener keeps the disabled button from navigating.
                    binding.layoutMyAdviserAppointment.setOnClickListener(null)
                } else {
                    binding.tvMyAdviserAppointment.text = "私信TA"
                    setBtnEnable(true)
                    binding.layoutMyAdviserAppointment.onClick { v ->
                        QSRouters.build(context).navigation(value.status?.conversation_link)
                        trackHelper?.trackButtonClick("点击联系精神科顾问按钮") {
                            put("expert_type", "精神科顾问")
                            put("expert_name", value.name)
                        }
                        trackHelper?.trackSelfActionClick(v, value.name, value.priceId, "psychiatry_message")
                    }
                }
            }
        }
    var onClickHideShow: ((Boolean, Psychiatry?) -> Unit)? = null
    var trackHelper: JDConsultTrackHelper? = null

    /**
     * Both the background and the text colour are switched together with `isEnabled`. Each gets an
     * immediate light colour plus the matching skin attribute.
     */
    private fun setBtnEnable(isEnable: Boolean) {
        binding.layoutMyAdviserAppointment.isEnabled = isEnable
        if (isEnable) {
            binding.layoutMyAdviserAppointment.setBackgroundResource(R.color.jd_skin_consult_btn_enable_bg_light)
            binding.layoutMyAdviserAppointment.skin { background(R.attr.jd_skin_consult_btn_enable_bg) }
            binding.tvMyAdviserAppointment.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_consult_btn_enable_text_light
                )
            )
            binding.tvMyAdviserAppointment.skin { textColor(R.attr.jd_skin_consult_btn_enable_text) }
        } else {
            binding.layoutMyAdviserAppointment.setBackgroundResource(R.color.jd_skin_consult_btn_disable_bg_light)
            binding.layoutMyAdviserAppointment.skin { background(R.attr.jd_skin_consult_btn_disable_bg) }
            binding.tvMyAdviserAppointment.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_consult_btn_disable_text_light
                )
            )
            binding.tvMyAdviserAppointment.skin { textColor(R.attr.jd_skin_consult_btn_disable_text) }
        }
    }

    /**
     * This reads the live visibility rather than `expandStatus`, so it stays correct even when
     * expand changes are not supported.
     */
    fun isExpand() = binding.layoutAdviserDetail.visibility == View.VISIBLE
}
