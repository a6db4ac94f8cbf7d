/*
 * Provides the input bar that opens the AI chat screen. Tapping the text row opens the chat with
 * the keyboard, while holding the audio button records speech and opens the chat with the
 * recognized text. A press on the audio button passes login and microphone permission checks, then
 * starts the speech client, first refreshing its token through the view model if it has expired.
 * Sliding above the button switches release from send to cancel. setViewModel must be called
 * before tokens can be fetched, since getSpeechToken does nothing without the view model and
 * lifecycle owner.
 */
package com.valneno.module.consult.center.ai.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.IntentUtils
import com.valneno.module.ai.main.JDAiMainAAIClient
import com.valneno.module.ai.main.JDAiMainActivity
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.ai.JDConsultMainAiViewModel
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultAiMainInputViewBinding
import com.valneno.smileback.user.login.activity.JDLoginActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.helper.QSPermissionHelper
import com.open.qskit.utils.QSToastUtil

class JDConsultAiMainInputView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private val binding = JdConsultAiMainInputViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var vm: JDConsultMainAiViewModel? = null
    private var lifecycle: LifecycleOwner? = null
    /**
     * True from a permitted ACTION_DOWN until release or a recognition callback; startRecording
     * and the move handler do nothing while it is false.
     */
    private var onAudioTouching: Boolean = false
    /**
     * Decides whether release sends (client.stop) or discards (client.cancel) the recording; set
     * by setTouchMarkStatus.
     */
    private var audioSendOnTouchUp = true

    /**
     * Speech client whose token is filled from the view model and refreshed when expired.
     */
    private var client = JDAiMainAAIClient(context)

    private var permissionHelper: QSPermissionHelper? = null

    var trackHelper: JDConsultTrackHelper? = null

    init {
        binding.layoutInputType.onClick {
            JDAiMainActivity.startLink(
                context,
                link = "/artificial/chat?jdxl_utm_source=ai_assistant_lets_talk&channel=consult",
                inputMethod = "textKeyboard"
            )
        }
        // Every event asks the parent not to intercept, so a scrolling container can't steal the
        // hold, and the listener returns true to consume the whole gesture.
        binding.layoutAudioBtn.setOnTouchListener { _, event ->
            parent?.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Without login the press only opens login, and onAudioTouching stays false,
                    // so the rest of the gesture is ignored.
                    if (JDUserHelper.isLogin()) {
                        // When permission is missing, this press only triggers the request, and
                        // the user has to press again after granting.
                        if (!checkRecordPermission()) {
                            requestRecordPermission()
                        } else {
                            trackHelper?.trackButtonClick("press_talk")
                            trackHelper?.trackSelfActionClick(binding.layoutAudioBtn, null, null, "press_talk")
                            onAudioTouching = true
                            setTouchMarkStatus(true)
                            binding.layoutAudionTouchMark.visibility = VISIBLE
                            // When the token has expired, startRecording runs in the token
                            // callback instead, and only if the finger is still down.
                            if (client.isTokenExpired()) {
                                client.destroy()
                                getSpeechToken(true)
                            } else {
                                startRecording()
                            }
                        }
                    } else {
                        JDLoginActivity.startLogin(context)
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    if (onAudioTouching) {
                        // event.y is relative to the button, so a value of 0 or less means the
                        // finger moved above its top edge, which switches release to cancel.
                        if (event.y > 0) {
                            setTouchMarkStatus(true)
                        } else {
                            setTouchMarkStatus(false)
                        }
                    }
                }

                // Nothing happens here unless a recording gesture is active; resetting also hides
                // the overlay.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (onAudioTouching) {
                        if (audioSendOnTouchUp) {
                            client.stop()
                        } else {
                            client.cancel()
                        }
                        resetAudioInputStatus()
                    }
                }
            }
            true
        }
    }

    /**
     * Prefetches a token with startRecording false, so a successful result only updates the
     * client.
     */
    fun setViewModel(vm: JDConsultMainAiViewModel, lifecycle: LifecycleOwner) {
        this.vm = vm
        this.lifecycle = lifecycle
        getSpeechToken(false)
    }

    /**
     * Observes the view model's token result with the stored lifecycle owner; it is a no-op until
     * setViewModel has run.
     */
    private fun getSpeechToken(startRecording: Boolean) {
        lifecycle?.let {
            vm?.getSpeechToken()?.observe(it) { callback ->
                callback.onSuccess {
                    client.updateToken(it)
                    if (startRecording) {
                        startRecording()
                    }
                }
                callback.onFail {
                    // A failure is shown only when a recording was requested and the user is still
                    // holding the button.
                    if (startRecording && onAudioTouching) {
                        showToast(it.message)
                    }
                }
            }
        }
    }

    /**
     * A token fetch can finish after release, so recording starts only while the finger is still
     * down.
     */
    private fun startRecording() {
        if (!onAudioTouching) {
            return
        }
        // The first callback handles recognition failure and the second receives the recognized
        // text; both clear the pressed state first.
        client.start({
            resetAudioInputStatus()
            QSToastUtil.show("识别失败")
        }, {
            resetAudioInputStatus()
            // Blank text shows a retry toast instead of opening the chat.
            if (it.isNullOrBlank()) {
                QSToastUtil.show(" 没有听清，麻烦再说下啦")
            } else {
                trackHelper?.trackButtonClick("press_go")
                trackHelper?.trackSelfActionClick(binding.layoutAudioBtn, null, null, "press_go")
                context.let { ctx -> JDAiMainActivity.startLink(ctx, link = "/artificial/chat?jdxl_utm_source=ai_assistant_lets_talk&channel=consult", inputText = it)
                }
            }
        })
    }

    /**
     * Resetting audioSendOnTouchUp to false means a later release without setTouchMarkStatus(true)
     * would cancel rather than send.
     */
    private fun resetAudioInputStatus() {
        onAudioTouching = false
        audioSendOnTouchUp = false
        binding.layoutAudionTouchMark.visibility = GONE
    }

    /**
     * True is the send state, with the normal hint and skin-dependent colors; false is the cancel
     * state, with a red button and the white animation in both skins.
     */
    private fun setTouchMarkStatus(enable: Boolean) {
        audioSendOnTouchUp = enable
        if (enable) {
            binding.layoutAudionTouchMark.visibility = VISIBLE
            binding.tvAudioMarkHint.setText("松开发送，上滑取消")
            binding.layoutAudioMarkBtn.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
            binding.ivAudioingGif.setSkinSrc(
                R.drawable.jd_consult_ai_main_audioing_white,
                R.drawable.jd_consult_ai_main_audioing_black,
                true
            )
        } else {
            audioSendOnTouchUp = false
            binding.tvAudioMarkHint.setText("松手取消")
            binding.layoutAudioMarkBtn.setSkinBackgroundColor(0xFFE64C4C, 0xFFE64C4C)
            binding.ivAudioingGif.setSkinSrc(
                R.drawable.jd_consult_ai_main_audioing_white,
                R.drawable.jd_consult_ai_main_audioing_white,
                true
            )
        }
    }

    /**
     * Returns false when no helper exists, which sends the press down the request path.
     */
    private fun checkRecordPermission(): Boolean {
        return getPermissionHelper()?.check(Manifest.permission.RECORD_AUDIO) ?: false
    }

    /**
     * On denial, a dialog offers to open the app's system settings page.
     */
    private fun requestRecordPermission() {
        getPermissionHelper()?.request(Manifest.permission.RECORD_AUDIO) {
            if (!it) {
                JDCenterDialogBuilder(context)
                    .setTitle("允许访问麦克风")
                    .setText("请授权设备麦克风，以便给AI发送语音消息")
                    .setCancelBtn {
                        it.dismiss()
                    }
                    .setConfirmBtn("去设置") {
                        it.dismiss()
                        context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.packageName))
                    }
                    .build()
                    .show()
            }
        }
    }

    /**
     * Created lazily and only when the view's context is a FragmentActivity; otherwise it stays
     * null, check returns false and request does nothing.
     */
    private fun getPermissionHelper(): QSPermissionHelper? {
        if (permissionHelper == null) {
            context.let {
                if (it is FragmentActivity) {
                    permissionHelper = QSPermissionHelper(it).apply {
                        addPermissionTip(
                            Manifest.permission.RECORD_AUDIO,
                            "麦克风权限说明",
                            "请授权设备麦克风，以便给AI发送语音消息"
                        )
                    }
                }
            }
        }
        return permissionHelper
    }
}
