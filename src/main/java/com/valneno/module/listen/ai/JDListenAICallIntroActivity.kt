/*
 * Shows the intro page for the AI call. It loads intro data through the view model, renders an
 * HTML agreement and the call duration, and puts the call button behind a permission check and, in
 * some cases, an acknowledgment checkbox. requestData serves two paths. On first load and on
 * retry, the response fills in the page. After the button's checks pass, a fresh response either
 * opens the capacity dialog or closes this page and opens the call screen with that data.
 */
package com.valneno.module.listen.ai

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import com.valneno.module.listen.ai.model.JDListenAIIntroData
import com.valneno.module.listen.ai.utils.JDListenAIHelper
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdListenAiCallIntroActivityBinding
import com.valneno.smileback.user.listen.JDListenPermissionHelper
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.QSToastUtil
import java.io.Serializable

/**
 * AI倾听介绍页
 */
class JDListenAICallIntroActivity : JDBaseActivity() {
    private val binding by lazyCreateBinding<JdListenAiCallIntroActivityBinding>()
    private val viewModel: JDListenAIVM by viewModels()
    /**
     * Holds the latest successful response, which is passed on to the call activity.
     */
    private var data: JDListenAIIntroData? = null

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        requestData()
        initView()
    }

    private fun initView() {
        binding.textWarnCheck.setButtonDrawable(R.drawable.jd_listen_ai_rule_uncheck)
        binding.textWarnCheck.setTextColor(Color.parseColor("#808080"))
        // Only the style changes with the check state. The button stays clickable, and checkWarn
        // decides whether an unchecked box blocks the call.
        binding.textWarnCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.textWarnCheck.setButtonDrawable(R.drawable.jd_listen_ai_rule_check)
                binding.textWarnCheck.setTextColor(Color.parseColor("#191919"))
                binding.btCallAI.setBackgroundColor(0xFF171D33)
                binding.btCallAI.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                binding.textWarnCheck.setButtonDrawable(R.drawable.jd_listen_ai_rule_uncheck)
                binding.textWarnCheck.setTextColor(Color.parseColor("#808080"))
                binding.btCallAI.setBackgroundColor(0x66171D33)
                binding.btCallAI.setTextColor(Color.parseColor("#BDBDC7"))
            }
        }
        // The order of checks is permission, then acknowledgment, then a new data request.
        // Granting permission in the dialog continues through the same checkWarn path.
        binding.btCallAI.onClick {
            if (JDListenPermissionHelper.hasPermission(this@JDListenAICallIntroActivity)) {
                checkWarn()
            } else {
                JDListenPermissionHelper.showRequestPermissionDialog(this@JDListenAICallIntroActivity, false, object :
                    JDListenPermissionHelper.OnNextTask {
                    override fun onNext() {
                        checkWarn()
                    }

                    override fun onDenied() {
                        QSToastUtil.show("AI倾诉通话需要开启应用的录音"+"、电话及文件读写权限，否则无法正常使用，请开启后再使用")
                    }

                })
            }
        }
        binding.textCallRecord.onClick {
            // The call record list opens only for a logged-in user. Otherwise the tap does
            // nothing.
            if (JDUserHelper.isLogin()) {
                QSRouters.build(this@JDListenAICallIntroActivity)
                    .navigation("/activity/ai_call_list")
            }
        }
        binding.statusView.onClick {
            requestData()
        }
    }

    private fun checkWarn() {
        // setPageInfo shows the checkbox only when noSign() is true. When it is hidden, no
        // acknowledgment is needed.
        if (binding.textWarnCheck.visibility == View.VISIBLE) {
            if (binding.textWarnCheck.isChecked) {
                requestData(true)
            } else {
                QSToastUtil.show("请先勾选“阅读并知晓上述内容”")
            }
        } else {
            requestData(true)
        }
    }

    /**
     * Only an explicit true takes the call path. Both false and null refill the page instead.
     */
    private fun requestData(clickBt: Boolean? = false) {
        showLoadingDialog()
        // The result is observed with this activity as the lifecycle owner, so delivery stops once
        // the activity is destroyed.
        viewModel.aiInit().observe(this) {
            addCallback(UiStatusStateCallback(binding.statusView))
            onSuccess {
                this@JDListenAICallIntroActivity.data = it
                hideLoadingDialog()
                if (clickBt == true) {
                    if (it.qpsFull()) {
                        JDListenAIHelper.showQpsFullDialog(this@JDListenAICallIntroActivity)
                    } else {
                        // Finishing first means the call screen is opened without this intro page
                        // left behind it.
                        finish()
                        JDListenAICallActivity.start(this@JDListenAICallIntroActivity, this@JDListenAICallIntroActivity.data)
                    }
                } else {
                    // The page is refreshed only on the load or retry path. A button-path response
                    // is only stored in data.
                    setPageInfo(it)
                }
            }
            onFail {
                hideLoadingDialog()
                QSToastUtil.show(it.message)
            }
        }
    }

    private fun setPageInfo(introData: JDListenAIIntroData) {
        title = introData.aiAgreementMsg?.title ?: "AI倾诉（Beta版本）"
        // A color value of 0 is fully transparent, so the page background shows through the HTML.
        binding.introWeb.setBackgroundColor(0)
        binding.introWeb.loadDataWithBaseURL(
            null,
            introData.aiAgreementMsg?.info,
            "text/html",
            "utf-8",
            null
        )
        // The dimmed button style set here matches the unchecked style in initView, so the button
        // looks disabled until the box is checked.
        if (introData.noSign()) {
            binding.textWarnCheck.visibility = View.VISIBLE
            binding.btCallAI.setBackgroundColor(0x66171D33)
            binding.btCallAI.setTextColor(Color.parseColor("#BDBDC7"))
        } else {
            binding.textWarnCheck.visibility = View.GONE
            binding.btCallAI.setBackgroundColor(0xFF171D33)
            binding.btCallAI.setTextColor(Color.parseColor("#FFFFFF"))
        }
        if (introData.duration != null) {
            binding.textCallDuration.visibility = View.VISIBLE
            binding.textCallDuration.text =
                "通话时长" + introData.duration!!.toInt() / 60 + "分钟，结束后自动挂断"
        } else {
            binding.textCallDuration.visibility = View.GONE
        }
    }

    companion object {
        private const val AI_CALL_DATA = "aiCallData"

        @JvmStatic
        fun start(context: Context, data: JDListenAIIntroData? = null) {
            val intent = Intent(context, JDListenAICallIntroActivity::class.java)
            // The cast selects the Serializable overload of putExtra. When no data is given, null
            // is stored.
            intent.putExtra(AI_CALL_DATA, data as Serializable?)
            context.show(intent)
        }
    }
}
