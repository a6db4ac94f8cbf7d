/*
 * Binds one health-plan row of the consult room list. `covert` stores the entity and fills the
 * submit time, description, message pop and three section views: counseling, adviser and practice.
 * Each section view is told which of the other two sections exist. The click handlers read the
 * stored entity, so they act on whatever was bound last. Closing the message pop clears the
 * message on the entity itself, and later binds of that entity keep the pop hidden. Tapping the
 * title or arrow opens a plan switcher, but only when at least two done plans exist.
 */
package com.valneno.module.consult.center.room.holder.plan

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.holder.JDConsultRoomBaseHolder
import com.valneno.module.consult.center.room.view.JDRoomIntakeChangePop
import com.valneno.smileback.databinding.ViewConsultRoomPlanDetailBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.liveSkinChanged
import com.qmuiteam.qmui.qqface.QMUIQQFaceView

class JDRoomPlanDetailHolder(
    parent: ViewGroup,
    val mAdapter: JDConsultRoomAdapter,
) : JDConsultRoomBaseHolder<ViewConsultRoomPlanDetailBinding>(
    ViewConsultRoomPlanDetailBinding::inflate,
    parent
) {

    /**
     * Replaced on every `covert`. It is null before the first bind, and the handlers then pass
     * null plan data.
     */
    private var mEntity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty? = null

    init {
        // The adapter's listener is copied into each section view once here, not on each bind.
        binding.counselingInfo.listener = mAdapter.listener
        binding.practiceInfo.listener = mAdapter.listener
        binding.adviserInfo.listener = mAdapter.listener

        // Title and arrow open the same switcher. The clicked view is ignored.
        val showIntakeSelectPop: (clickView: View) -> Unit = {
            judgeShowIntakeSelectPop()
        }
        binding.myPlanTitle.onClick { v -> showIntakeSelectPop(v) }
        binding.myPlanArrow.onClick { v -> showIntakeSelectPop(v) }
        binding.btnPlanDetail.onClick {
            mAdapter.listener.onClickPlanBtnDetail(
                it, mEntity?.healthPlanData
            )
            // After reporting the detail tap, a visible message pop is dismissed too. This also
            // sends the close callback and clears the message.
            if (binding.layoutPop.visibility == View.VISIBLE) {
                closePop(it)
            }
        }
        binding.myPlanDesc.setListener(object : QMUIQQFaceView.QQFaceViewListener {
            override fun onCalculateLinesChange(line: Int) {
            }

            // The "more" link in the truncated description acts exactly like the detail button.
            override fun onMoreTextClick() {
                mAdapter.listener.onClickPlanBtnDetail(
                    binding.myPlanDesc, mEntity?.healthPlanData
                )
                if (binding.layoutPop.visibility == View.VISIBLE) {
                    closePop(binding.myPlanDesc)
                }
            }
        })
        binding.popClose.onClick {
            closePop(it)
        }

    }

    override fun covert(entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?, position: Int) {
        mEntity = entity
        // Shown only for two or more done plans. A null entity or list counts as zero. This
        // matches the guard in `judgeShowIntakeSelectPop`.
        binding.myPlanArrow.visibility =
            if ((entity?.planDoneList?.size ?: 0) > 1) View.VISIBLE else View.GONE
        val data = entity?.healthPlanData

        binding.myPlanTime.setText(data?.submitTime)
        binding.myPlanDesc.setText(data?.description)
        binding.myPlanDesc.visibility =
            if (data?.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The color is set for the current skin now. The callback below updates it again when the
        // skin changes while this view exists.
        if (QSSkinManager.isAppDarkSkin()) {
            binding.myPlanDesc.setTextColor(Color.parseColor("#FF999999"))
        } else {
            binding.myPlanDesc.setTextColor(Color.parseColor("#FF808080"))
        }
        binding.myPlanDesc.liveSkinChanged {
            if (QSSkinManager.isAppDarkSkin()) {
                binding.myPlanDesc.setTextColor(Color.parseColor("#FF999999"))
            } else {
                binding.myPlanDesc.setTextColor(Color.parseColor("#FF808080"))
            }
        }

        // A null plan makes all three flags false, and each section view then receives null data.
        val haveCounseling = data?.counselingInfoVo != null
        val haveAdviser = data?.psychiatryInfoVo != null
        val havePractice = data?.scienceExplainVo != null

        // Each section view gets the presence flags of the other two so it can number itself. The
        // argument order differs per view.
        binding.counselingInfo.setData(
            data?.counselingInfoVo, haveAdviser, havePractice
        )
        binding.adviserInfo.setData(
            data?.psychiatryInfoVo, haveCounseling, havePractice
        )
        binding.practiceInfo.setData(
            data?.scienceExplainVo, haveCounseling, haveAdviser
        )

        val popMessage = mEntity?.healthPlanData?.message
        // The pop shows whenever the message is non-empty. After `closePop` nulls the message,
        // rebinding the same entity leaves the pop hidden.
        if (popMessage.isNullOrEmpty()) {
            binding.layoutPop.visibility = View.GONE
        } else {
            binding.layoutPop.visibility = View.VISIBLE
            binding.popMessage.text = popMessage
        }
    }

    /** 切换计划列表 **/
    private fun judgeShowIntakeSelectPop() {
        // Silently does nothing without an entity, without a plan list, or with fewer than two
        // plans.
        val planList = mEntity?.planDoneList ?: return
        if (planList.size <= 1) return

        // The arrow rotates to 180° while the switcher is open and back to 0° when it closes. A
        // selection is only forwarded to the adapter listener and changes no state here.
        JDRoomIntakeChangePop().show(binding.popAnchor,
            planList,
            object : JDRoomIntakeChangePop.OnStateListener {
                override fun onShow() {
                    binding.myPlanArrow.animate().rotation(180f)
                }

                override fun onDismiss() {
                    binding.myPlanArrow.animate().rotation(0f)
                }

                override fun onSelect(view: View, buyIntakeInfo: JDConsultRoomDataV5.BuyIntakeInfo) {
                    mAdapter.listener.onChangePlanIntakeSelect(view, buyIntakeInfo)
                }
            })
    }

    private fun closePop(clickView: View) {
        binding.layoutPop.visibility = View.GONE
        // This writes into the bound entity, which is what keeps the pop from reappearing on the
        // next bind.
        mEntity?.healthPlanData?.message = null
        mAdapter.listener.onClickClosePlanMessage(clickView, mEntity)
    }

}
