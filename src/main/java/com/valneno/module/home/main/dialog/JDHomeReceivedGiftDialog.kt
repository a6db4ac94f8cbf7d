/*
 * Shows a full-screen, non-cancelable gift dialog over the home fragment and sends the user's
 * choice to the view model. Init sets up an edge-to-edge window with transparent bars and wires
 * three buttons. It also stages a reveal: the flower and close views stay hidden until the Lottie
 * animation passes 2000 ms, then the flower plays and the close button fades in. Both claim
 * buttons log "get_gift1" with different content and call received. That method observes
 * giftReceived with the fragment as owner and dismisses on either outcome. Only on success does it
 * route to the prize detail page.
 */
package com.valneno.module.home.main.dialog

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import com.valneno.module.home.main.JDHomeMainViewModel
import com.valneno.smileback.base.BaseDialog
import com.valneno.smileback.databinding.JdHomeMainDialogReceivedGiftBinding
import com.valneno.smileback.home.main.host.JDHomeFragment
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil

class JDHomeReceivedGiftDialog(context: Context, private val fragment: JDHomeFragment, private val viewModel: JDHomeMainViewModel) :
    BaseDialog(context) {

    /**
     * -1 is the value of WindowManager.LayoutParams.MATCH_PARENT, the same height set on the
     * window below.
     */
    override fun dialogHeight(): Int {
        return -1
    }

    /**
     * Property initializers and init blocks run in declaration order, so binding must stay above
     * init, which uses it.
     */
    private val binding = JdHomeMainDialogReceivedGiftBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // Back presses and outside taps do nothing; the dialog closes only through closeView or
        // the claim result.
        setCancelable(false)
        window?.apply {
            // These flags let content draw behind the status and navigation bars, and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent bar colors to apply.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT

            setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)

            val lp = attributes

            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 将内容设置到刘海区域
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Editing lp alone changes nothing on screen; assigning it back makes the window apply
            // the new size and cutout mode.
            attributes = lp

        }

        binding.leftButtonView.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "get_gift1"){ put("content", "counseling") }
            // false selects the counseling gift and true the course gift, matching the tracked
            // content.
            received(context = it.context,false)
        }
        binding.rightButtonView.onClick {
            QSTrackerSensorsClick.trackButtonClick(it, "get_gift1"){ put("content", "course") }
            received(context = it.context,true)
        }
        binding.closeView.onClick {
            dismiss()
            // giftCloseDialog is reported only on this path, not when a claim dismisses the
            // dialog.
            viewModel.giftCloseDialog()
        }

        binding.flowerView.isVisible = false
        // Alpha starts at 0 so the later 300 ms animation fades the button from invisible to
        // opaque.
        binding.closeView.alpha = 0f
        binding.closeView.isVisible = false
        binding.lottieView.addAnimatorUpdateListener {
            // Elapsed ms is fraction times duration; for a 5000 ms animation this passes 2000 at
            // fraction 0.4. The listener fires every frame, so the visibility check below keeps
            // the reveal to a single run.
            if ((it.animatedFraction * it.duration) >= 2000) {
                if (binding.flowerView.isVisible) {
                    return@addAnimatorUpdateListener
                }

                binding.flowerView.isVisible = true
                binding.flowerView.playAnimation()

                binding.closeView.isVisible = true
                binding.closeView.animate().alpha(1f).setDuration(300).start()
            }
        }
    }

    private fun received(context: Context,course:Boolean) {
        JDUserHelper.byLogin(context) {
            viewModel.giftReceived(course).observe(fragment) {
                addCallback(UiLoadingStateCallback())
                // The context captured from the clicked button is used for routing after the
                // dialog has been dismissed.
                onSuccess {
                    dismiss()
                    QSToastUtil.show("领取成功")
                    QSRouters.build(context).navigation("/activity/new_user_prize/detail")
                }
                // On failure the dialog closes after showing the message, so the user cannot retry
                // from it.
                onFail {
                    QSToastUtil.show(it.message)
                    dismiss()
                }
            }
        }
    }
}
