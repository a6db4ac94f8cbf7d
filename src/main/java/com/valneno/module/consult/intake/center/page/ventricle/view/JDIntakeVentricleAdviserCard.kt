/*
 * Shows a psychiatry adviser's profile in a collapsible detail section, with one action button
 * whose label, look and target depend on the booking status. Assigning `psychiatry` renders the
 * card: null hides it, otherwise it sets the starting expand state, fills text and avatars, and
 * wires the button. Tapping the title toggles the section when the data allows it. The visibility
 * of `layoutAdviserDetail` is where the expand state lives: the small avatar, the arrow rotation,
 * `isExpand()` and `onClickHideShow` all read it. Button and toggle taps also log events through
 * `trackHelper`.
 */
package com.valneno.module.consult.intake.center.page.ventricle.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.intake.center.bean.JDIntakeVentricleData
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDIntakeVentricleAdviserCard @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    QMUIConstraintLayout(context, attributeSet) {
    /**
     * Invoked only after a title tap toggles the section, with true when the detail section is now
     * visible; the setter's own visibility changes do not invoke it.
     */
    var onClickHideShow: ((hideShow: Boolean) -> Unit)? = null

    /**
     * Each assignment re-renders the whole card. When `supportChangeExpand` is false the detail
     * section is forced open and the arrow is hidden. Otherwise an `expandStatus` of 2 starts
     * collapsed and any other value starts expanded.
     */
    var psychiatry: JDIntakeVentricleData.Psychiatry? = null
        set(value) {
            field = value

            if (value == null) {
                visibility = GONE
            } else {
                visibility = VISIBLE
                if (value.supportChangeExpand) {
                    findViewById<ConstraintLayout>(R.id.layoutAdviserDetail).visibility =
                        if (value.expandStatus == 2) GONE else VISIBLE
                    findViewById<AppCompatImageView>(R.id.ivAdviserCardToggle).visibility = VISIBLE
                } else {
                    findViewById<ConstraintLayout>(R.id.layoutAdviserDetail).visibility = VISIBLE
                    findViewById<AppCompatImageView>(R.id.ivAdviserCardToggle).visibility = GONE
                }
                // The small avatar mirrors the detail section inversely, so only one avatar shows:
                // when collapsed, the small avatar becomes VISIBLE.
                findViewById<QMUIRadiusImageView2>(R.id.ivMyAdviserAvatarSmall).visibility =
                    when (findViewById<ConstraintLayout>(R.id.layoutAdviserDetail).visibility) {
                        VISIBLE -> GONE
                        else -> VISIBLE
                    }
                // The arrow is at 0° when expanded and 180° when collapsed; `animate()` turns it
                // from its current angle to that value.
                findViewById<AppCompatImageView>(R.id.ivAdviserCardToggle).animate()
                    .rotation(if (findViewById<ConstraintLayout>(R.id.layoutAdviserDetail).visibility == VISIBLE) 0f else 180f)
                findViewById<QMUIRadiusImageView2>(R.id.ivMyAdviserAvatar).loadImage(
                    JDNetwork.getImageURL(value.image),
                    placeholder = R.drawable.default_avatar
                )
                findViewById<QMUIRadiusImageView2>(R.id.ivMyAdviserAvatarSmall).loadImage(
                    JDNetwork.getImageURL(value.image),
                    placeholder = R.drawable.default_avatar
                )
                findViewById<AppCompatTextView>(R.id.tvMyAdviserName).text = value.name
                findViewById<AppCompatTextView>(R.id.tvServiceType).text = value.mode
                findViewById<AppCompatTextView>(R.id.tvMyAdviserPrice).text = value.price
                findViewById<AppCompatTextView>(R.id.tvMyAdviserType).text = value.duration
                findViewById<AppCompatTextView>(R.id.tvMyAdviserDesc).text = value.work
                // A null status is treated as not yet booked: the button reads "立即预约", is enabled,
                // opens `value.link`, and logs the adviser's name.
                if (value.status == null) {
                    findViewById<AppCompatTextView>(R.id.tvMyAdviserAppointment).text = "立即预约"
                    setBtnEnable(true)
                    findViewById<QMUILinearLayout>(R.id.layoutMyAdviserAppointment).onClick {
                        QSRouters.build(context).navigation(value.link)
                        trackHelper.trackButtonClick(context, "点击精神科顾问预约按钮") {
                            put("expert_type", "精神科顾问")
                            put("expert_name", value.name)
                        }
                    }
                } else {
                    val status = value.status
                    // An inner status of 2 gives a disabled "等待确认" button. Any other inner value,
                    // including null, gives an enabled "私信TA" button that opens
                    // `conversation_link`.
                    if (status?.status == 2) {
                        findViewById<AppCompatTextView>(R.id.tvMyAdviserAppointment).text =
                            "等待确认"
                        setBtnEnable(false)
                        // The same button view is reused across assignments, so the handler
                        // attached by an earlier value is cleared here.
                        findViewById<QMUILinearLayout>(R.id.layoutMyAdviserAppointment).setOnClickListener(
                            null
                        )
                    } else {
                        findViewById<AppCompatTextView>(R.id.tvMyAdviserAppointment).text = "私信TA"
                        setBtnEnable(true)
                        findViewById<QMUILinearLayout>(R.id.layoutMyAdviserAppointment).onClick {
                            QSRouters.build(context).navigation(status?.conversation_link)
                            trackHelper.trackButtonClick(context, "点击联系精神科顾问按钮") {
                                put("expert_type", "精神科顾问")
                                put("expert_name", value.name)
                            }
                        }
                    }
                }
            }
        }

    /**
     * This is declared after `psychiatry`, yet the setter can still use it: the `= null`
     * initializer writes the backing field directly, so the setter never runs during construction.
     */
    val trackHelper = JDIntakeTrackHelper()

    init {
        // Attaches the layout as this view's children; every later `findViewById` depends on this
        // having run.
        inflate(context, R.layout.intake_view_ventricle_adviser_card, this)
        // Sets the arrow from the layout's initial detail visibility, before any data is assigned.
        findViewById<AppCompatImageView>(R.id.ivAdviserCardToggle).animate().rotation(
            if (findViewById<ConstraintLayout>(R.id.layoutAdviserDetail).visibility == VISIBLE) 0f
            else 180f
        )
        findViewById<FrameLayout>(R.id.layoutAdviserTitle).onClick {
            // Taps do nothing while `psychiatry` is null or `supportChangeExpand` is false.
            psychiatry?.let {
                if (it.supportChangeExpand) {
                    // Toggle the detail section
                    this@JDIntakeVentricleAdviserCard.findViewById<ConstraintLayout>(R.id.layoutAdviserDetail).visibility =
                        if (this@JDIntakeVentricleAdviserCard.findViewById<ConstraintLayout>(R.id.layoutAdviserDetail).visibility == VISIBLE) GONE else VISIBLE
                    // Each of these steps reads the visibility that was just flipped, so they must
                    // stay after the toggle. For example, collapsing shows the small avatar and
                    // turns the arrow to 180°.
                    this@JDIntakeVentricleAdviserCard.findViewById<QMUIRadiusImageView2>(R.id.ivMyAdviserAvatarSmall).visibility =
                        when (this@JDIntakeVentricleAdviserCard.findViewById<ConstraintLayout>(R.id.layoutAdviserDetail).visibility) {
                            VISIBLE -> GONE
                            else -> VISIBLE
                        }
                    this@JDIntakeVentricleAdviserCard.findViewById<AppCompatImageView>(R.id.ivAdviserCardToggle).animate().rotation(
                        if (this@JDIntakeVentricleAdviserCard.findViewById<ConstraintLayout>(R.id.layoutAdviserDetail).visibility == VISIBLE) 0f else 180f
                    )
                    // Passes the new state, so a collapse reports false.
                    onClickHideShow?.invoke(this@JDIntakeVentricleAdviserCard.findViewById<ConstraintLayout>(R.id.layoutAdviserDetail).visibility == VISIBLE)
                    trackHelper.trackButtonClick(context, "点击精神科顾问展开按钮") {
                        // The label reflects the state after the tap: "展开更多" once the section is
                        // visible, "折叠隐藏" once it is hidden.
                        put("expand_status", if (this@JDIntakeVentricleAdviserCard.findViewById<ConstraintLayout>(R.id.layoutAdviserDetail).visibility == VISIBLE) "展开更多" else "折叠隐藏")
                        put("expert_type", "精神科顾问")
                        put("expert_name", psychiatry?.name)
                    }
                }
            }
        }
    }

    /**
     * Sets the enabled flag, then picks the background and text colour resources from the enable
     * or disable pair by branch. Callers still set or clear the click handler themselves.
     */
    private fun setBtnEnable(enable: Boolean) {
        findViewById<QMUILinearLayout>(R.id.layoutMyAdviserAppointment).isEnabled = enable
        if (enable) {
            findViewById<QMUILinearLayout>(R.id.layoutMyAdviserAppointment).setBackgroundResource(R.color.jd_skin_intake_video_consult_enter_btn_bg_enable)
            findViewById<AppCompatTextView>(R.id.tvMyAdviserAppointment).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_intake_video_consult_enter_btn_text_enable
                )
            )
        } else {
            findViewById<QMUILinearLayout>(R.id.layoutMyAdviserAppointment).setBackgroundResource(R.color.jd_skin_intake_video_consult_enter_btn_bg_disable)
            findViewById<AppCompatTextView>(R.id.tvMyAdviserAppointment).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_intake_video_consult_enter_btn_text_disable
                )
            )
        }
    }

    /**
     * Reads the live detail visibility, so the result reflects both the state the setter chose and
     * any later title taps.
     */
    fun isExpand(): Boolean {
        return findViewById<ConstraintLayout>(R.id.layoutAdviserDetail).visibility == VISIBLE
    }
}
