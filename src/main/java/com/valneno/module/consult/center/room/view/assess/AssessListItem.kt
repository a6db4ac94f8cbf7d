/*
 * Renders one step of an assessment timeline as a card, styled as complete, unlocked (in progress
 * with a looping animation, or idle) or locked. setData picks the state from the work flags and
 * sets the status icon or animation, alpha, text colours, card border and background, and the dash
 * lines that link neighbouring items. Most styling sets a light resource directly and registers a
 * skin attribute through the skin DSL, so the card looks right at once and also follows later skin
 * changes. Dash line colours come from getDashLineColor, which reads the current dark or light
 * skin when called. After styling, judgeAndSetHeight adjusts the card's vertical margins by
 * position.
 */
package com.valneno.module.consult.center.room.view.assess

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import com.valneno.module.consult.center.room.bean.JDConsultRoomData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemConsultCenterAssessListCardBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout

/**
 * Because setData can run again on the same instance, every branch sets the visibility of
 * statusIcon, statusAnim and statusAnimMark explicitly instead of relying on layout defaults.
 */
class AssessListItem(context: Context, attributeSet: AttributeSet? = null) : QMUIConstraintLayout(context, attributeSet) {

    /**
     * Inflates the card layout with this view as parent, so its content becomes this layout's
     * children.
     */
    private val binding = ItemConsultCenterAssessListCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * index is the zero-based position and totalCount the item count. isComplete is checked first,
     * so a complete item ignores isUnlock and isStudying, and a null flag counts as false.
     * nextWordIsUnlock only affects the bottom dash line of complete and unlocked items.
     */
    fun setData(work: JDConsultRoomData.IntakeAssessVo.WorkVo, index: Int, totalCount: Int, nextWordIsUnlock: Boolean) {
        binding.apply {
            taskName.text = work.workName
            taskDesc.text = work.des
            taskIcon.loadImage(JDNetwork.getImageURL(work.icon))

            // Example: with totalCount 3, index 0 shows only the bottom line, index 1 both and
            // index 2 only the top; a single item shows neither.
            dashLineTop.isVisible = index > 0
            dashLineBottom.isVisible = index < totalCount - 1

            if (work.isComplete == true) {
                statusAnim.isGone = true
                statusAnimMark.isGone = true
                statusIcon.isVisible = true
                statusIcon.setImageResource(R.drawable.consult_center_assess_status_complete_light)
                statusIcon.skin { src(R.attr.jd_skin_consult_center_assess_status_complete) }

                // Clears any skin src registered by an earlier studying bind before setting the
                // plain arrow drawable.
                taskArrow.skin { src(null) }
                taskArrow.setImageResource(R.drawable.right_arrow_10dp)

                taskIcon.alpha = 1f
                taskArrow.alpha = 1f

                // For workType 6 or 7 the arrow is invisible rather than gone, so it still takes
                // up its space.
                taskArrow.isInvisible = work.workType == 6 || work.workType == 7

                // Only a workType 2 item whose testing data came from tracking keeps a
                // description, replaced by a message with trackingDate formatted as month and day.
                // Otherwise the description is gone and the divider only invisible.
                if (work.workType == 2 && work.workData?.testingData?.fromTracking == true) {
                    taskDesc.isVisible = true
                    taskDivider.isVisible = true
                    taskDesc.text = "当前测评数据来自你的" + DateUtils.mill2Date(work.workData?.testingData?.trackingDate, "MM月dd日") + "完成的情绪测评，无需重复测试。"
                } else {
                    taskDesc.isVisible = false
                    taskDivider.isInvisible = true
                }

                taskName.setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consult_center_text1_light))
                taskName.skin { textColor(R.attr.jd_skin_consult_center_text1) }

                // Complete and unlocked items always draw the top line in the unlock colour;
                // locked items use the other colour on both lines.
                dashLineTop.setDashLineColor(getDashLineColor(true))
                if(nextWordIsUnlock) {
                    dashLineBottom.setDashLineColor(getDashLineColor(true))
                } else {
                    dashLineBottom.setDashLineColor(getDashLineColor(false))
                }

                layoutTaskInfo.setBorderColor(ContextCompat.getColor(context, R.color.jd_skin_consult_center_border1_light))
                layoutTaskInfo.setBackgroundResource(R.color.jd_skin_consultant_detail_card_bg3_light)
                layoutTaskInfo.skin {
                    border(R.attr.jd_skin_consult_center_border1)
                    background(R.attr.jd_skin_consultant_detail_card_bg3)
                }
            } else if (work.isUnlock == true) {
                if (work.isStudying == true) {
                    statusIcon.isGone = true
                    statusAnim.isVisible = true
                    statusAnimMark.isVisible = true
                    // The repeatCount check means the animation file is loaded and looping set
                    // only the first time this view enters the studying state; later binds just
                    // restart playback.
                    if (statusAnim.repeatCount != LottieDrawable.INFINITE) {
                        statusAnim.repeatCount = LottieDrawable.INFINITE
                        statusAnim.setAnimation("lottie/intake_indicator_anim.json")
                    }
                    statusAnim.playAnimation()

                    // Studying items get their own arrow through a skin attribute and its light
                    // drawable.
                    taskArrow.skin { src(R.attr.jd_skin_consult_center_assess_studying_arrow) }
                    taskArrow.setImageResource(R.drawable.consult_center_assess_studying_arrow_light)
                } else {
                    statusAnim.isGone = true
                    statusAnimMark.isGone = true
                    statusIcon.isVisible = true
                    statusIcon.setImageResource(R.drawable.consult_center_assess_status_unlock_light)
                    statusIcon.skin { src(R.attr.jd_skin_consult_center_assess_status_unlock) }
                    taskArrow.skin { src(null) }
                    taskArrow.setImageResource(R.drawable.right_arrow_10dp)
                }

                taskIcon.alpha = 1f
                taskArrow.alpha = 1f

                // An empty or null des hides the description (gone) while the divider stays
                // invisible, keeping its spacing.
                taskDivider.isInvisible = work.des.isNullOrEmpty()
                taskDesc.isVisible = work.des.isNullOrEmpty().not()

                taskName.setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consult_center_text1_light))
                taskName.skin { textColor(R.attr.jd_skin_consult_center_text1) }

                taskDesc.setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consultant_text_normal_light))
                taskDesc.skin { textColor(R.attr.jd_skin_consultant_text_normal) }

                dashLineTop.setDashLineColor(getDashLineColor(true))
                if(nextWordIsUnlock) {
                    dashLineBottom.setDashLineColor(getDashLineColor(true))
                } else {
                    dashLineBottom.setDashLineColor(getDashLineColor(false))
                }

                layoutTaskInfo.setBorderColor(ContextCompat.getColor(context, R.color.jd_skin_consult_center_border1_light))
                layoutTaskInfo.setBackgroundResource(R.drawable.bg_consult_assess_working_light)
                layoutTaskInfo.skin {
                    border(R.attr.jd_skin_consult_center_border1)
                    background(R.attr.jd_skin_consul_assess_working_bg)
                }
            } else { // 锁定
                statusAnim.isGone = true
                statusAnimMark.isGone = true
                statusIcon.isVisible = true
                statusIcon.setImageResource(R.drawable.consult_center_assess_status_lock_light)
                statusIcon.skin { src(R.attr.jd_skin_consult_center_assess_status_lock) }
                taskArrow.skin { src(null) }
                taskArrow.setImageResource(R.drawable.right_arrow_10dp)

                // Locked items dim icon and arrow to 30% opacity; the other states reset both to 1
                // so a rebound view does not stay dim.
                taskIcon.alpha = 0.3f
                taskArrow.alpha = 0.3f

                taskDivider.isInvisible = work.des.isNullOrEmpty()
                taskDesc.isVisible = work.des.isNullOrEmpty().not()

                taskName.setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consult_center_text4_light))
                taskName.skin { textColor(R.attr.jd_skin_consult_center_text4) }

                taskDesc.setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consult_center_text4_light))
                taskDesc.skin { textColor(R.attr.jd_skin_consult_center_text4) }

                dashLineTop.setDashLineColor(getDashLineColor(false))
                dashLineBottom.setDashLineColor(getDashLineColor(false))

                layoutTaskInfo.setBorderColor(ContextCompat.getColor(context, R.color.jd_skin_consult_center_border4_light))
                layoutTaskInfo.setBackgroundResource(R.color.jd_skin_consultant_detail_card_bg3_light)
                layoutTaskInfo.skin {
                    border(R.attr.jd_skin_consult_center_border4)
                    background(R.attr.jd_skin_consultant_detail_card_bg3)
                }
            }

            // Runs after styling for every state.
            judgeAndSetHeight(index, totalCount)
        }
    }

    /**
     * Margins change only when index > 0 and the params are MarginLayoutParams, so the first item
     * keeps its layout margins. Example: index 1 of 3 gets 10dp top and bottom; index 2 of 3 gets
     * 10dp top and 0 bottom.
     */
    private fun judgeAndSetHeight(index: Int, totalCount: Int) {
        if (index > 0 && totalCount > 0) {
            val layoutParams = binding.layoutTaskInfo.layoutParams
            if (layoutParams is MarginLayoutParams) {
                layoutParams.topMargin = if (index == 0) {
                    0
                } else {
                    10.dp2px()
                }
                layoutParams.bottomMargin = if (index == totalCount - 1) {
                    0
                } else {
                    10.dp2px()
                }
            }
        }
    }

    /**
     * @param unlock 上一任务已完成时
     */
    private fun getDashLineColor(unlock: Boolean): Int {
        // setDashLineColor takes a concrete colour, so the dark or light variant is picked here
        // from the skin in effect when setData runs.
        return if (QSSkinManager.isDarkSkin(context)) {
            if (unlock) {
                ContextCompat.getColor(context, R.color.jd_skin_consult_center_consult_assess_divider_1_dark)
            } else {
                ContextCompat.getColor(context, R.color.jd_skin_consult_center_consult_assess_divider_2_dark)
            }
        } else {
            if (unlock) {
                ContextCompat.getColor(context, R.color.jd_skin_consult_center_consult_assess_divider_1)
            } else {
                ContextCompat.getColor(context, R.color.jd_skin_consult_center_consult_assess_divider_2)
            }
        }
    }
}
