/*
 * Bottom sheet listing up to three recommended counselors, with close and chat actions. The close
 * button opens the reason popup; the chosen reason goes to closeByReason, and then the sheet
 * dismisses itself. The chat button opens the AI main screen but leaves the sheet open. Each row
 * comes from CounselorAdapter, which binds name, price, availability and follow state. Tapping a
 * row's follow button calls JDFollowVM and, on success, flips the local flag and rebinds that row.
 */
package com.valneno.module.consult.center.ai.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.valneno.module.consult.recommend.main.model.JDConsultantRmdData
import com.valneno.module.consult.recommend.main.model.RecommendVos
import com.valneno.module.ai.main.JDAiMainActivity
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.smileback.databinding.JdConsultAiMainExpertDialogBinding
import com.valneno.smileback.databinding.JdConsultAiMainExpertDialogItemBinding
import com.valneno.smileback.home.JDFollowVM
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseDelegate
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.FormatUtil

/**
 * 推荐咨询师弹框
 */
class JDConsultAiMainMatchExpertDialog(
    context: Context,
    val data: JDConsultantRmdData?,
    val trackHelper: JDConsultTrackHelper?,
    val closeByReason: (text: String) -> Unit
) : JDBaseBottomSheetDialog(context) {

    init {
        val binding = JdConsultAiMainExpertDialogBinding
            .inflate(LayoutInflater.from(context))

        useContextSkinManager()

        addContentView(
            binding.root, 0.90f
        )

        // Caps the list at three items. Five items give subList(0, 3), which is indices 0 to 2.
        // Null data counts as size 0, so a null list is passed to the adapter.
        if ((data?.recommendListVos?.size ?: 0) > 3) {
            binding.rvContent.adapter =
                CounselorAdapter(list = data?.recommendListVos?.subList(0, 3))
        } else {
            binding.rvContent.adapter = CounselorAdapter(list = data?.recommendListVos)
        }

        binding.btnClose.onClick {
            trackHelper?.trackButtonClick("counselor_close")
            trackHelper?.trackSelfActionClick(it, null, null, "counselor_close")
            // The inner it is the chosen reason text, not the clicked view. The sheet is dismissed
            // only after a reason is picked, not when the popup is opened.
            JDConsultAiMainExpertClosePop().showPop(it) {
                closeByReason.invoke(it)
                dismiss()
            }
        }

        binding.btnChat.onClick {
            trackHelper?.trackButtonClick("counselor_doubts")
            trackHelper?.trackSelfActionClick(it, null, null, "counselor_doubts")
            JDAiMainActivity.start(it.context, "consult")
        }
    }

    class CounselorAdapter(list: List<RecommendVos>?) :
        BaseSingleTypeAdapter<RecommendVos, JdConsultAiMainExpertDialogItemBinding>(list) {

        /**
         * One view model serves every row in this adapter and is created on the first follow tap.
         */
        private val followVM: JDFollowVM by lazy {
            JDFollowVM()
        }
        override fun onCreateViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultAiMainExpertDialogItemBinding
        ) {
            // The follow button is made unclickable while the request is pending, which blocks
            // repeat taps; the result callback re-enables it. data.isFollowed is sent as the state
            // before the change. After a success, flipping it and calling notifyItemChanged reruns
            // onBindViewHolder, which redraws the button through setFollow.
            bindClick(holder, binding.followLayout) { view, data, i ->
                view.isClickable = false
                followVM.changeConsultantFollowStatus(
                    data.id,
                    data.isFollowed
                ) { isSuccess, message ->
                    view.isClickable = true
                    if (isSuccess) {
                        data.isFollowed = !data.isFollowed
                        notifyItemChanged(i)
                        if (data.isFollowed) {
                            showToast(view, "已关注\n可在【我的-我的关注】查看")
                        } else {
                            showToast(view, "已取消关注")
                        }
                    } else {
                        showToast(view.context, message)
                    }
                }
            }
            // This second handler routes to the item's link through the app router, separate from
            // the follow button handler.
            bindClick(holder) { view, data, _ ->
                QSRouters.build(view.context)
                    .navigation(data.link)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultAiMainExpertDialogItemBinding,
            data: RecommendVos,
            position: Int
        ) {
            // Reset on every bind, so a recycled row whose request never returned is not left
            // unclickable.
            binding.followLayout.isClickable = true
            binding.nameView.text = data.name
            binding.imageView.loadImage(data.thumbUrl)
            binding.addressView.text = data.formatAddressInfo()
            binding.desView.text = data.recommendReason?.firstOrNull()
            binding.typeView.text = data.formatConsultationType()

            // For unavailable counselors, price, time and the follow button are all hidden, and no
            // status label is shown.
            if (data.available) {
                binding.priceView.visibility = View.VISIBLE
                // A null price is formatted as 0.
                binding.priceView.text = "¥" + FormatUtil.price(data.consultationPrice ?: 0, true) + "/次"
                binding.followLayout.visibility = View.VISIBLE
                setFollow(binding, data.isFollowed)

                // A null, empty or "可约" status counts as bookable. In that case the earliest-time
                // label shows only when a time string exists and hasShips is false. Any other
                // status is shown as grey label text.
                if (data.status.isNullOrEmpty() || data.status == "可约") {
                    if (data.firstReservationTimeFormat.isNullOrEmpty() || data.hasShips) {
                        binding.timeView.isGone = true
                    } else {
                        binding.timeView.text = data.firstReservationTimeFormat
                        binding.timeView.setSkinTextColor(0xFFA2864E, 0xFFD1AF6B)
                        binding.timeView.setBackgroundColor(0x29D9C8A4)
                        binding.timeView.isGone = false
                    }
                } else {
                    binding.timeView.text = data.status
                    binding.timeView.setSkinTextColor(0xFF808080, 0xFF999999)
                    binding.timeView.setBackgroundColor(0x1A999999)
                    binding.timeView.isGone = false
                }
            } else {
                binding.timeView.isGone = true
                binding.priceView.isGone = true
                binding.followLayout.isGone = true
            }
        }

        /**
         * Followed rows hide the plus icon and use grey text and border. Unfollowed rows show the
         * icon with the dark or pink colour pair passed to the skin setters.
         */
        private fun setFollow(
            binding: JdConsultAiMainExpertDialogItemBinding,
            isFollow: Boolean
        ) {
            binding.followImageView.isGone = isFollow
            if (isFollow) {
                binding.followImageView.isGone = true
                binding.followTextView.text = "已关注"
                binding.followTextView.setSkinTextColor(0xB3999999, 0xB3999999)
                binding.followLayout.setSkinBorderColor(0xB3999999, 0xB3999999)
            } else {
                binding.followImageView.isVisible = true
                binding.followTextView.text = "关注"
                binding.followTextView.setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
                binding.followLayout.setSkinBorderColor(0x66171D33, 0x99F5B9BE)
            }
        }
    }
}
