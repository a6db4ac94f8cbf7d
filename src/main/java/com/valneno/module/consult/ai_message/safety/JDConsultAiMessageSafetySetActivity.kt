/*
 * Shows a settings screen with a switch that turns safety-code checking for Freud messages on or
 * off, using JDConsultSafetyCodeHelper for both reading and writing the setting. On view creation
 * it wires the back button and the switch listener, then loads the current status, making the
 * content visible only once that load succeeds. Each toggle is sent to the server through the
 * helper, and the switch is updated and an explanatory dialog shown only inside the success
 * callback.
 */
package com.valneno.module.consult.ai_message.safety

import android.view.View
import androidx.core.view.isVisible
import com.valneno.module.common.dialog.center.JDSkinCenterDialog
import com.valneno.module.consult.archives.viewmodel.JDConsultSafetyCodeHelper
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdConsultAiMessageSafetySetActivityBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.skin.view.QSSkinCustomSwitchView

class JDConsultAiMessageSafetySetActivity: JDBaseActivity() {

    private val mBinding by lazyCreateBinding(JdConsultAiMessageSafetySetActivityBinding::class.java, this)

    /**
     * One helper instance serves both the status read and the status write for this screen.
     */
    private val helper = JDConsultSafetyCodeHelper()

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun isEnableSkin(): Boolean {
        return true
    }

    override fun isNeedElevation(): Boolean {
        return false
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        mBinding.navLeftBack.onClick {
            doOnBackPressed()
        }
        mBinding.stateSwitch.setOnCheckedChangeListener(object : QSSkinCustomSwitchView.OnCheckedChangeListener{
            // The switch only changes after the server accepted the new state
            override fun onInterceptToggle(target: Boolean): Boolean {
                helper.setFreudMsgStatus(this@JDConsultAiMessageSafetySetActivity, target) {
                    onSuccess {
                        // Setting the state here is what actually moves the switch; no onFail is
                        // registered for this request, so this code leaves the switch as it was
                        // when the request is rejected.
                        mBinding.stateSwitch.setChecked(target)
                        // target is the state the server just confirmed: true shows a confirmation
                        // dialog, and false shows a note that only Freud messages stop asking for
                        // the code.
                        if (target) {
                            JDSkinCenterDialog.titleTextBuilder(this@JDConsultAiMessageSafetySetActivity)
                                .setTitle("安全码验证开启成功")
                                .setText("安全码在以下场景通用：我的咨询室-我的档案、咨询订单-我的申请单、AI咨询助理- Freud来信。")
                                .setRightButton("知道了")
                                .show()
                        } else {
                            JDSkinCenterDialog.titleTextBuilder(this@JDConsultAiMessageSafetySetActivity)
                                .setTitle("关闭后，仅在查看「Freud来信」时不再需要输入安全码。在查看「我的档案、我的申请单」时，安全码可继续使用。")
                                .setRightButton("知道了")
                                .show()
                        }
                    }
                }
                return true
            }
        })
        helper.getFreudMsgStatus {
            // The status view follows this request's loading and failure states.
            addCallback(UiStatusStateCallback(mBinding.vStatus))
            onSuccess {
                mBinding.content.isVisible = true
                // A null open flag counts as off, since only an explicit true checks the switch.
                mBinding.stateSwitch.setChecked(it.open == true,false)
            }
            onFail {
                // A failed load also shows its error message as a toast.
                showToast(it.message)
            }
        }
    }

}
