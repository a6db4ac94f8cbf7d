/*
 * Displays one psychiatry adviser entry from a health plan as a rounded, skin-aware card. The init
 * block wires the hide area and the action button to `listener`, and `setData` fills the card from
 * a `PsychiatryInfoVo`. `setData` also stores that item so a later button click can pass it back
 * to the listener. A null item hides the whole card. The step number shown depends on which other
 * plan sections exist.
 */
package com.valneno.module.consult.center.room.holder.plan

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.databinding.ViewConsultRoomPlanAdviserBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinConstraintLayout

class JDRoomPlanAdviserView(
    context: Context, attributeSet: AttributeSet?
) : QSSkinConstraintLayout(context, attributeSet) {

    /**
     * Set by `setData`. Until the first call it is null, so an early button click reports a null
     * item.
     */
    private var psychiatryInfoVo: JDConsultRoomDataV5.PsychiatryInfoVo? = null

    /**
     * Assigned from outside after construction. Clicks that arrive while it is null are dropped by
     * the safe calls below.
     */
    var listener: JDConsultRoomAdapter.OnItemChildClickListener? = null

    val binding = ViewConsultRoomPlanAdviserBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        setSkinBackgroundColor(0xffffffff, 0xff252A3F)
        radius = dp2px(10)
        binding.layoutHideAdviser.onClick {
            listener?.onClickPsychiatryHide(it)
        }
        binding.button.onClick {
            // Passes whatever `setData` last stored, not a snapshot taken when this handler was
            // created.
            listener?.onClickPsychiatryAppointment(
                it, psychiatryInfoVo
            )
        }
        val typeface = Typeface.createFromAsset(context.assets, "font/D-DIN-Bold.ttf")
        binding.myPlanAdviserNum.typeface = typeface
    }

    @SuppressLint("SetTextI18n")
    fun setData(
        psychiatryInfoVo: JDConsultRoomDataV5.PsychiatryInfoVo?,
        haveCounseling: Boolean,
        havePractice: Boolean
    ) {
        this.psychiatryInfoVo = psychiatryInfoVo
        if (psychiatryInfoVo == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // The adviser step is numbered after counseling when counseling exists. For example,
        // counseling present gives "2.", and only practice present gives "1.". With neither
        // section present, the number is hidden.
        if (!haveCounseling && !havePractice) {
            binding.myPlanAdviserNum.visibility = GONE
        } else {
            binding.myPlanAdviserNum.text = if (haveCounseling) "2." else "1."
            binding.myPlanAdviserNum.visibility = VISIBLE
        }
        binding.myPlanAdviserTitle.text = psychiatryInfoVo.title + "｜"
        binding.myPlanAdviserTime.text = psychiatryInfoVo.frequency.toString()
        binding.avatar.loadImage(JDNetwork.getImageURL(psychiatryInfoVo.image))
        binding.name.text = psychiatryInfoVo.name
        // Visibility and text are set separately, so the text is still assigned while the label is
        // hidden.
        binding.tvLocation.visibility = if (psychiatryInfoVo.work.isNullOrEmpty()) GONE else VISIBLE
        binding.tvLocation.text = psychiatryInfoVo.work
        binding.tvType.text = psychiatryInfoVo.mode
        binding.button.text = psychiatryInfoVo.price
    }
}
