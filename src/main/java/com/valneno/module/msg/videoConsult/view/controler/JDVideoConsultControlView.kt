/*
 * Draws a row of video-call control buttons and forwards each tap to an optional listener. Mute,
 * camera and beauty buttons change icon and label through the setters, which take on/off flags
 * from the caller. setStyle picks which leave and finish buttons are shown for a consultant or
 * other user and anchors the pop-up "more" box to one button. The more button opens and closes
 * that box with a scale, fade and slide animation. The same anchor is read back to place the
 * animation pivot, and hiding the whole view closes the box at once.
 */
package com.valneno.module.msg.videoConsult.view.controler

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valneno.module.msg.R
import com.valneno.module.msg.databinding.JdMsgViewVideoConsultControlBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

class JDVideoConsultControlView : ConstraintLayout {

    /**
     * Each handled tap calls one specific callback and then onViewClick with the tapped view.
     * While this is null, taps change nothing outside this view.
     */
    var listener: JDVideoConsultControllerListener? = null

    private val binding: JdMsgViewVideoConsultControlBinding

    /**
     * Holds the last hide animation so that opening the box can cancel a close that is still
     * running.
     */
    private var hideAnim: AnimatorSet? = null

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {

        // Passing this as parent attaches the inflated layout into this ConstraintLayout. Only
        // mute and video are wired here, so the other buttons respond only after setStyle has run.
        binding = JdMsgViewVideoConsultControlBinding.inflate(LayoutInflater.from(context), this)

        binding.layoutMute.onClick {
            listener?.onClickToggleAudio(it)
            listener?.onViewClick(it)
        }

        binding.layoutVideo.onClick {
            listener?.onClickToggleVideo(it)
            listener?.onViewClick(it)
        }

    }

    fun setStyle(isConsultant: Boolean) {
        // Every call starts with the box closed and the more icon reset, whatever state an earlier
        // call left.
        binding.layoutMoreBox.isVisible = false
        binding.layoutMore.setIconRes(R.drawable.jd_msg_video_call_more_btn)
        if (isConsultant) {

            binding.layoutLeaveBottom.isVisible = false
            binding.layoutFinish.isVisible = true
            binding.layoutLeaveTop.isVisible = true

            (binding.layoutMoreBox.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // For a consultant the box starts at the mute button. moreBoxPivotX reads this
                // same constraint back to pick its anchor, so both places must change together.
                startToStart = binding.layoutMute.id
            }

            binding.layoutLeaveTop.onClick {
                listener?.onClickLeaveRoom(it)
                listener?.onViewClick(it)
            }

            binding.layoutFinish.onClick {
                listener?.onClickFinishConsult(it)
                listener?.onViewClick(it)
            }

        } else {

            binding.layoutLeaveBottom.isVisible = true
            binding.layoutFinish.isVisible = false
            binding.layoutLeaveTop.isVisible = false
            (binding.layoutMoreBox.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // For other users the box starts at the video button. This is also the anchor
                // moreBoxPivotX falls back to.
                startToStart = binding.layoutVideo.id
            }

            binding.layoutLeaveBottom.onClick {
                listener?.onClickLeaveRoom(it)
                listener?.onViewClick(it)
            }

        }

        binding.layoutMsgTop.onClick {
            listener?.onClickMsg(it)
            listener?.onViewClick(it)
        }

        binding.layoutBeautyFace.onClick {
            listener?.onClickBeautyFace(it)
            listener?.onViewClick(it)
        }

        binding.layoutMore.isVisible = true
        binding.layoutMore.onClick {
            // 点击更多
            if (binding.layoutMoreBox.visibility != View.VISIBLE) {
                showMoreBtnWithAnim()
            } else {
                hideMoreBtnWithAnim()
            }
            listener?.onViewClick(it)
        }
    }

    /**
     * The label names the action the next tap would take. When the mic is open it offers to close
     * it, and the reverse.
     */
    fun setAudioStatus(open: Boolean) {
        if (open) {
            binding.layoutMute.setIconRes(R.drawable.jd_msg_video_call_audio_btn_open)
            binding.layoutMute.setBtnName("关闭话筒")
        } else {
            binding.layoutMute.setIconRes(R.drawable.jd_msg_video_call_audio_btn_close)
            binding.layoutMute.setBtnName("打开话筒")
        }
    }

    fun setBeautyFace(open: Boolean) {
        if (open) {
            binding.layoutBeautyFace.setIconRes(R.drawable.jd_msg_video_call_beauty_btn_open)
            binding.layoutBeautyFace.setBtnName("美颜已开")
        } else {
            binding.layoutBeautyFace.setIconRes(R.drawable.jd_msg_video_call_beauty_btn_close)
            binding.layoutBeautyFace.setBtnName("美颜已关")
        }
    }

    fun setVideoStatus(open: Boolean) {
        if (open) {
            binding.layoutVideo.setIconRes(R.drawable.jd_msg_video_call_video_btn_open)
            binding.layoutVideo.setBtnName("关闭摄像头")
        } else {
            binding.layoutVideo.setIconRes(R.drawable.jd_msg_video_call_video_btn_close)
            binding.layoutVideo.setBtnName("打开摄像头")
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Going GONE closes the box at once without animation. Showing the view again then starts
        // with the box closed and the plain more icon.
        if (visibility == View.GONE) {
            if (binding.layoutMoreBox.visibility == View.VISIBLE) {
                //隐藏高级功能
                binding.layoutMoreBox.isVisible = false
                binding.layoutMore.setIconRes(R.drawable.jd_msg_video_call_more_btn)
            }
        }
    }

    private fun moreBoxPivotX(): Float {
        val params = binding.layoutMoreBox.layoutParams as? ConstraintLayout.LayoutParams
        // The anchor is chosen from the box's start constraint. If the layout params are not
        // ConstraintLayout params, it falls back to layoutVideo.
        val anchor = if (params?.startToStart == binding.layoutMute.id) binding.layoutMute else binding.layoutVideo
        // Width is halved in integer maths before the float conversion, so a width of 61 adds 30.
        return (binding.layoutMore.left - anchor.left + binding.layoutMore.width / 2).toFloat()
    }

    private fun showMoreBtnWithAnim() {

        // Returns early when the box is already open, so a second open never restarts the grow
        // animation.
        if (binding.layoutMoreBox.visibility == View.VISIBLE) {
            return
        }
        // The cancel must come before the box is made visible. Animator.cancel also dispatches
        // onAnimationEnd, whose listener hides the box.
        hideAnim?.cancel()
        binding.layoutMoreBox.isVisible = true

        binding.layoutMore.setIconRes(R.drawable.jd_msg_video_call_more_pressed)

        //伸缩
        val scaleXBox = ObjectAnimator.ofFloat(binding.layoutMoreBox, "scaleX", 0f, 1f)
        val scaleYBox = ObjectAnimator.ofFloat(binding.layoutMoreBox, "scaleY", 0f, 1f)
        //透明
        val alphaBox = ObjectAnimator.ofFloat(binding.layoutMoreBox, "alpha", 0f, 1f)
        //位移
        val translationYBox =
            ObjectAnimator.ofFloat(binding.layoutMoreBox, "translationY", dp2px(57).toFloat(), 0f)

        // Pivot is the centre of layoutMore measured from the left edge of the view the box starts
        // at, and pivotY is layoutMore's height, so the box grows out from above the more button.
        binding.layoutMoreBox.pivotX =
            moreBoxPivotX()
        binding.layoutMoreBox.pivotY = binding.layoutMore.height.toFloat()
        // All four animators run together over 300 ms. This animator set is not stored, so nothing
        // cancels an opening in progress.
        AnimatorSet().apply {
            duration = 300
            play(scaleXBox).with(scaleYBox)
                .with(alphaBox)
                .with(translationYBox)
            start()
        }
    }

    private fun hideMoreBtnWithAnim() {

        // Returns early when the box is already hidden, so closing a closed box does nothing.
        if (binding.layoutMoreBox.visibility != View.VISIBLE) {
            return
        }

        binding.layoutMore.setIconRes(R.drawable.jd_msg_video_call_more_btn)

        //伸缩
        val scaleXBox = ObjectAnimator.ofFloat(binding.layoutMoreBox, "scaleX", 1f, 0f)
        val scaleYBox = ObjectAnimator.ofFloat(binding.layoutMoreBox, "scaleY", 1f, 0f)
        //透明
        val alphaBox = ObjectAnimator.ofFloat(binding.layoutMoreBox, "alpha", 1f, 0f)
        //位移
        val translationYBox =
            ObjectAnimator.ofFloat(binding.layoutMoreBox, "translationY", 0f, dp2px(57).toFloat())

        // Pivot is the centre of layoutMore measured from the left edge of the view the box starts
        // at. With layoutMore.left 300, that edge at 100 and width 60, pivotX is 230. Scaling shrinks
        // toward that point at layoutMore's height.
        binding.layoutMoreBox.pivotX =
            moreBoxPivotX()
        binding.layoutMoreBox.pivotY = binding.layoutMore.height.toFloat()
        // Storing the set lets showMoreBtnWithAnim cancel it if the box is reopened.
        hideAnim = AnimatorSet().apply {
            duration = 300
            play(scaleXBox).with(scaleYBox)
                .with(alphaBox)
                .with(translationYBox)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    //隐藏高级功能
                    binding.layoutMoreBox.isVisible = false
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

            })
            start()
        }
    }

}
