/*
 * Collects a counseling request: the preferred method, a free-text time wish, and whether the
 * consultant's other times are acceptable. Each choice is written to the view model shared with
 * the host activity. When that view model's coordination data loads, the page shows the
 * consultant, reveals only the methods offered and preselects defaults. The radio rows set the
 * view-model value first and then call setTypeStatus or setAcceptStatus, which redraw the icons
 * from that state alone. Submitting checks the text and passes control to the host activity.
 */
package com.valneno.module.consult.appointment.platform.page.coordinate

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.appointment.platform.JDPlatformCounselingActivity
import com.valneno.module.consult.appointment.platform.JDPlatformCounselingVM
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.FragmentPlatformCounselingCoordinateInputBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

class JDPlatformCounselingCoordinateFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {
    internal val binding by lazyCreateBinding<FragmentPlatformCounselingCoordinateInputBinding>()
    /**
     * Scoped to the activity through activityViewModels, so choices written here live in the
     * activity's instance rather than in this fragment.
     */
    internal val vm: JDPlatformCounselingVM by activityViewModels()
    private val trackHelper = JDConsultTrackHelper(this)

    override fun hasTopBar() = false

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        //  方式
        binding.tvTypeTitle.setText("我想预约的咨询方式", true)
        //  本人时间
        binding.tvTimeTitle.setText("我想预约的咨询时间", true)
        //  其他时间
        binding.tvOtherTimeTitle.setText("若咨询师上述时间已约满，是否接受该咨询师其他时间", true)

        //  输入框监听
        binding.etTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Any edit clears the error hint and the input border that an empty submit turns on.
            override fun afterTextChanged(s: Editable?) {
                binding.tvError.isVisible = false
                binding.layoutInput.setBorderWidth(0)
            }
        })

        //  方式-面对面
        binding.layoutTypeDirect.onClick {
            // The guard skips work when this row is already chosen, and the assignment must come
            // before setTypeStatus because that method reads the view model.
            if (vm.counselingType != "direct") {
                vm.counselingType = "direct"
                setTypeStatus()
            }
        }
        //  方式-视频
        binding.layoutTypeVideo.onClick {
            if (vm.counselingType != "video") {
                vm.counselingType = "video"
                setTypeStatus()
            }
        }
        //  其他时间-是
        binding.layoutOtherTimeYes.onClick {
            // coordinateAccept is a nullable Boolean, so Yes applies from either null or false,
            // while No only acts when the value is exactly true; setAcceptStatus draws null the
            // same as No.
            if (vm.coordinateAccept != true) {
                vm.coordinateAccept = true
                setAcceptStatus()
            }
        }
        //  其他时间-否
        binding.layoutOtherTimeNo.onClick {
            if (vm.coordinateAccept == true) {
                vm.coordinateAccept = false
                setAcceptStatus()
            }
        }

        //  提交
        binding.btnCommit.onClick {
            trackHelper.trackButtonClick("confirm_time_intention")
            trackHelper.trackSelfActionClick(it, null, null, "confirm_time_intention")

            // Inside apply, this is the trimmed, possibly null text, so whitespace-only input such
            // as "   " becomes "" and shows the error with a 1dp border. Otherwise the trimmed
            // text is stored and the host activity is told the input is ready. If the context is
            // not that activity, the text is stored and nothing else happens.
            binding.etTime.text?.toString()?.trim().apply {
                if (isNullOrEmpty()) {
                    binding.tvError.isVisible = true
                    binding.layoutInput.setBorderWidth(1.dp2px())
                } else {
                    vm.coordinateText = this
                    (context as? JDPlatformCounselingActivity)?.onCoordinateInputReady()
                }
            }
        }

        //  键盘弹出收起
        activity?.let {
            QMUIKeyboardHelper.setVisibilityEventListener(it) { isOpen, _ ->
                // Once this page's view is gone the listener asks to be removed.
                if (view == null) {
                    return@setVisibilityEventListener true
                }
                // The submit button is hidden while the keyboard is open and shown again 100 ms
                // after it closes.
                if (isOpen) {
                    binding.btnCommit.isVisible = false
                } else {
                    binding.btnCommit.postDelayed({
                        binding.btnCommit.isVisible = true
                    }, 100)
                }
                false
            }
        }

        //  协调信息加载
        vm.coordinateLiveData.observe(this) {
            addCallback(UiStatusStateCallback(binding.coordinateStatusView))
            onSuccess { data ->
                //  头像
                binding.ivConsultantAvatar.loadImage(JDNetwork.getImageURL(data.newData?.expert?.avatar))
                //  名称
                binding.tvConsultantName.setText(data.newData?.expert?.realname)
                //  咨询方式
                val typeDirect = data.newData?.expert?.counseling_type?.contains("direct") ?: false
                // If counseling_type holds only "video", the direct row is hidden and "video" is
                // chosen. If it holds both, "direct" is preselected. If it holds neither, both
                // rows are hidden and the type still falls back to "video".
                binding.layoutTypeDirect.isVisible = typeDirect
                val typeVideo = data.newData?.expert?.counseling_type?.contains("video") ?: false
                binding.layoutTypeVideo.isVisible = typeVideo
                vm.counselingType = if (typeDirect) "direct" else "video"
                setTypeStatus()
                //  其他时间接受
                vm.coordinateAccept = true
                setAcceptStatus()
                //  渠道介绍
                if (!data.channelInfo?.crisisDescToUser.isNullOrEmpty()) {
                    binding.layoutChannelInfo.isVisible = true
                    // Old lines are cleared first so a repeated emission does not duplicate the
                    // descriptions; only lines after the first get a 10dp top margin.
                    binding.layoutChannelInfo.removeAllViews()
                    data.channelInfo?.crisisDescToUser?.forEachIndexed { index, desc ->
                        QSSkinTextView(binding.layoutChannelInfo.context).apply {
                            textSize = 12f
                            // One colour is passed for both skin variants, so these lines look the
                            // same in light and dark themes.
                            setSkinTextColor(0xE683A0CB, 0xE683A0CB)
                            text = desc
                        }.also {
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            if (index > 0) {
                                layoutParams.topMargin = 10.dp2px()
                            }
                            binding.layoutChannelInfo.addView(it, layoutParams)
                        }
                    }
                } else {
                    binding.layoutChannelInfo.isVisible = false
                }
            }
        }
    }

    //  更新方式UI
    internal fun setTypeStatus() {
        // Any value other than "direct", null included, draws video as the selected row.
        if (vm.counselingType == "direct") {
            binding.ivRadioDirect.setSkinSrc(
                R.drawable.consult_new_form_radio_select_light,
                R.drawable.consult_new_form_radio_select_dark
            )
            binding.ivRadioVideo.setSkinSrc(
                R.drawable.consult_new_form_radio_normal_light,
                R.drawable.consult_new_form_radio_normal_dark
            )
        } else {
            binding.ivRadioVideo.setSkinSrc(
                R.drawable.consult_new_form_radio_select_light,
                R.drawable.consult_new_form_radio_select_dark
            )
            binding.ivRadioDirect.setSkinSrc(
                R.drawable.consult_new_form_radio_normal_light,
                R.drawable.consult_new_form_radio_normal_dark
            )
        }
    }

    //  更新其他时间UI
    internal fun setAcceptStatus() {
        // Only true selects Yes; false and null both draw No as selected.
        if (vm.coordinateAccept == true) {
            binding.ivRadioOtherYes.setSkinSrc(
                R.drawable.consult_new_form_radio_select_light,
                R.drawable.consult_new_form_radio_select_dark
            )
            binding.ivRadioOtherNo.setSkinSrc(
                R.drawable.consult_new_form_radio_normal_light,
                R.drawable.consult_new_form_radio_normal_dark
            )
        } else {
            binding.ivRadioOtherNo.setSkinSrc(
                R.drawable.consult_new_form_radio_select_light,
                R.drawable.consult_new_form_radio_select_dark
            )
            binding.ivRadioOtherYes.setSkinSrc(
                R.drawable.consult_new_form_radio_normal_light,
                R.drawable.consult_new_form_radio_normal_dark
            )
        }
    }

    override fun getTrackPageName(): String {
        return "协调时间填写意向"
    }

    override fun getTrackPageUrl(): String {
        // The page URL is built from the view model's expertId, with orderable_id fixed at 0.
        return "/counselings/new/${vm.expertId}?orderable_id=0"
    }

    override fun getTrackPageId(): String {
        return "coordination_fill_timeintention"
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }
}
