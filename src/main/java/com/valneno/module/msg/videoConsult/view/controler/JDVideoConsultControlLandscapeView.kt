/*
 * A landscape control bar for a video consult screen that turns button clicks into calls on an
 * optional listener and shows the audio, video and beauty states it is given. The audio and video
 * handlers are set in init, but the leave, finish, more, message and beauty handlers are set only
 * in setStyle, so those buttons do nothing until setStyle has run. The only UI state the view
 * manages itself is the expandable more box. The more button opens and closes it, the more icon
 * tracks whether it is open, and hiding the whole view with GONE closes it.
 */
package com.valneno.module.msg.videoConsult.view.controler

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valneno.module.msg.R
import com.valneno.module.msg.databinding.JdMsgViewVideoConsultControlLandscapeBinding
import com.open.qskit.extension.gone
import com.open.qskit.extension.onClick
import com.open.qskit.extension.visible

class JDVideoConsultControlLandscapeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * While this is null, clicks are dropped by the safe calls and no error is raised.
     */
    var listener: JDVideoConsultControllerListener? = null

    val binding =
        JdMsgViewVideoConsultControlLandscapeBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.landAudio.onClick {
            listener?.onClickToggleAudio(it)
        }
        binding.landVideo.onClick {
            listener?.onClickToggleVideo(it)
        }
        // Swallows clicks so they don't reach the views underneath
        binding.landBottom.onClick {
        }
    }

    /**
     * Each call first closes the more box and restores its normal icon, so the bar starts
     * collapsed whatever state it was in.
     */
    fun setStyle(isConsultant: Boolean) {
        binding.landMoreBox.gone()
        binding.landMore.setIconRes(R.drawable.jd_msg_video_call_more_btn_small)

        // A consultant gets both a finish button and a small leave button with a divider. Other
        // users get only the large leave button, and the hidden finish button gets no handler
        // here.
        if (isConsultant) {
            binding.landFinish.visible()
            binding.landLeave.gone()
            binding.landSmallLeave.visible()
            binding.landSmallLeaveDivider.visible()
            binding.landSmallLeave.onClick {
                listener?.onClickLeaveRoom(it)
            }
            binding.landFinish.onClick {
                listener?.onClickFinishConsult(it)
            }
        } else {
            binding.landFinish.gone()
            binding.landLeave.visible()
            binding.landSmallLeave.gone()
            binding.landSmallLeaveDivider.gone()
            binding.landLeave.onClick {
                listener?.onClickLeaveRoom(it)
            }
        }

        // The box is toggled first, and its new visibility then picks the icon. For example, a
        // closed box opens and shows the pressed icon, and a second click closes it and restores
        // the normal icon.
        binding.landMore.onClick {
            if (binding.landMoreBox.isVisible) {
                binding.landMoreBox.gone()
            } else {
                binding.landMoreBox.visible()
            }
            if (binding.landMoreBox.isVisible) {
                binding.landMore.setIconRes(R.drawable.jd_msg_video_call_more_small_pressed)
            } else {
                binding.landMore.setIconRes(R.drawable.jd_msg_video_call_more_btn_small)
            }
        }
        binding.landSmallMsg.onClick {
            listener?.onClickMsg(it)
        }
        // This one click makes two listener calls, onClickBeautyFace first and then onViewClick.
        binding.landSmallBeauty.onClick {
            listener?.onClickBeautyFace(it)
            listener?.onViewClick(it)
        }
    }

    /**
     * The icon and label always change together. The label names the action the next click would
     * take, so an open microphone shows the "turn off" text.
     */
    fun setAudioStatus(open: Boolean) {
        if (open) {
            binding.landAudio.setIconRes(R.drawable.jd_msg_video_call_audio_btn_open_small)
            binding.landAudio.setBtnName("关闭话筒")
        } else {
            binding.landAudio.setIconRes(R.drawable.jd_msg_video_call_audio_btn_close_small)
            binding.landAudio.setBtnName("打开话筒")
        }
    }

    fun setVideoStatus(open: Boolean) {
        if (open) {
            binding.landVideo.setIconRes(R.drawable.jd_msg_video_call_video_btn_open_small)
            binding.landVideo.setBtnName("关闭摄像头")
        } else {
            binding.landVideo.setIconRes(R.drawable.jd_msg_video_call_video_btn_close_small)
            binding.landVideo.setBtnName("打开摄像头")
        }
    }

    /**
     * Beauty state uses its own image and text views rather than a control button, and nothing in
     * this class changes it on click.
     */
    fun setBeautyFace(open: Boolean) {
        if (open) {
            binding.ivBeautyStatus.setImageResource(R.drawable.jd_msg_video_call_beauty_btn_open_small)
            binding.tvBeautyStatus.text = "美颜已开"
        } else {
            binding.ivBeautyStatus.setImageResource(R.drawable.jd_msg_video_call_beauty_btn_close_small)
            binding.tvBeautyStatus.text = "美颜已关"
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only GONE closes the more box. With INVISIBLE the box stays open and is shown expanded
        // when the view becomes visible again.
        if (visibility == GONE) {
            if (binding.landMoreBox.isVisible) {
                binding.landMoreBox.gone()
                binding.landMore.setIconRes(R.drawable.jd_msg_video_call_more_btn_small)
            }
        }
    }
}
