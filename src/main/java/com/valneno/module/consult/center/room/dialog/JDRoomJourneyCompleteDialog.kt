/*
 * Full-screen dialog that shows the plan-complete title and subtitle. Three seconds after show(),
 * it shrinks and fades its content toward the top-right and dismisses itself when the animation
 * ends. Dialog runs onCreate on the first show(), so the content view is already set when the
 * delayed task reads the root size.
 */
package com.valneno.module.consult.center.room.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.R
import com.valneno.smileback.databinding.DialogRoomJourneyCompleteBinding
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.arch.QMUIActivity
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog

class JDRoomJourneyCompleteDialog(context: Context, private val data: JDConsultRoomDataV5.RoomPlanComplete) : QMUIBaseDialog(context, R.style.jd_common_CommonDialog) {
    private val binding = DialogRoomJourneyCompleteBinding.inflate(LayoutInflater.from(context))

    /**
     * The skin manager is attached only when the context is a QMUIActivity. Any other context
     * leaves it unset.
     */
    init {
        (context as? QMUIActivity)?.let {
            setSkinManager(it.skinManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A touch outside the dialog does not close it, so it is the animation's end action that
        // dismisses it.
        setCanceledOnTouchOutside(false)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes?.let { params ->
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window?.attributes = params
        }
        setContentView(binding.root)
        binding.tvTitle.text = data.title
        binding.tvSubTitle.text = data.subTitle
    }

    override fun show() {
        super.show()
        binding.root.postDelayed({
            val width = binding.root.width
            val height = binding.root.height
            // The content moves right by half the root width and up by half its height, each less
            // dp2px(50). On a 1080x1920 root with dp2px(50)=150, X becomes 390 and Y becomes -810,
            // while scale falls to 0.1 and alpha to 0 over 400ms.
            binding.dialogContent.animate()
                .translationX((width / 2).toFloat() - dp2px(50))
                .translationY(-(height / 2).toFloat() + dp2px(50))
                .scaleX(0.1f)
                .scaleY(0.1f)
                .alpha(0f)
                .setDuration(400)
                .setInterpolator(LinearInterpolator())
                .withEndAction {
                    dismiss()
                }
        }, 3000)
    }
}
