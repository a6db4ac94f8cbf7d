/*
 * Shows a non-cancelable dialog that verifies a fixed phone number by SMS code. The user must pick
 * an area code first, then request a code, then type and submit it. Picking an area code stores it
 * in areaCode. A successful send copies it into sendSuccessAreaCode and starts a 60-second
 * countdown held in disposable. Commit checks that both codes still match before calling
 * verifyByPhone. The dialog ends only through onNext followed by dismiss: either from the skip
 * link, or after a successful verification.
 */
package com.valneno.module.consult.intake.appointment.area_code

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.valneno.module.common.dialog.center.JDCenterBaseDialog
import com.valneno.module.user.helper.JDVerificationHelper
import com.valneno.smileback.R
import com.valneno.smileback.module.auth.model.AuthInfo
import com.valneno.smileback.databinding.DialogConsultIntakeCompleteAreaCodeBinding
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.login.JDAuthVM
import com.valneno.smileback.user.login.dialog.AreaCodeSelectDialog
import com.valneno.smileback.module.auth.model.AreaCode
import com.valneno.smileback.module.auth.model.CodeInfo
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.span.QMUITouchableSpan
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * onNext gets the view that ended the dialog, with clickJump true when the skip link was tapped
 * and false after a successful verification.
 */
class JDIntakeCompleteAreaCodeDialog(
    private val mContext: Context,
    private val phone: String,
    val onNext: (view: View, clickJump: Boolean) -> Unit,
    private val authVm: JDAuthVM = JDAuthVM()
) : JDCenterBaseDialog(mContext) {

    private val binding = DialogConsultIntakeCompleteAreaCodeBinding.inflate(LayoutInflater.from(context))
    /**
     * Holds the running resend countdown, and null means no countdown is active.
     * showAreaCodeSelectDialog reads it to decide whether it may re-enable the send button.
     */
    private var disposable: Disposable? = null

    private val helper = JDVerificationHelper()

    private var areaCode: AreaCode? = null

    /**
     * Records the area code that was selected when the last send succeeded, so commit can tell
     * whether the user switched codes afterwards.
     */
    private var sendSuccessAreaCode: AreaCode? = null

    init {
        addContentView(binding.root)

        with(binding.viewJump) {
            val source = "注册账号无法接收验证码，跳过此步"
            val spannableString = SpannableStringBuilder(source)
            val color = Color.parseColor("#FF999999")

            // The clickable span covers only the trailing phrase, whose length is four characters,
            // hence end = start + 4.
            val start = source.indexOf("跳过此步")
            val end = start + 4
            spannableString.setSpan(
                object : QMUITouchableSpan(color, color, 0, 0) {
                    override fun onSpanClick(widget: View) {
                        onNext(widget, true)
                        dismiss()
                    }
                }.apply {
                    setIsNeedUnderline(true)
                },
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = spannableString
        }

        binding.tvPhone.text = phone
        // Disposing on dismiss stops the interval from writing to the button after the dialog is
        // gone.
        setOnDismissListener { disposable?.dispose() }
        binding.layoutAreaCode.onClick {
            showAreaCodeSelectDialog()
        }
        binding.btnGetVerifyCode.onClick {
            getVerifyCode()
        }
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                judgeClearShow()
                judgeCommitBtnStatus()
            }
        })
        binding.ivClear.onClick {
            binding.etVerifyCode.setText(null)
        }
        binding.btnCommit.onClick {
            commitVerifyCode()
        }
        // With cancel disabled and the close button hidden, the skip span and a successful commit
        // are the only ways out.
        this.setCancelable(false)
        hideClose()
        judgeClearShow()
        judgeAreaCodeStatus()
        judgeCommitBtnStatus()
    }

    private fun showAreaCodeSelectDialog() {
        AreaCodeSelectDialog.show(areaCode) { _, area ->
            areaCode = area
            binding.tvAreaCode.text = "+${area?.code}"
            // While a countdown runs, the send button stays disabled even if the user picks a new
            // area code. The countdown's own completion handler re-enables it later.
            if (disposable == null) {
                setGetVerifyBtnStatus(areaCode != null)
            }
            judgeAreaCodeStatus()
            judgeCommitBtnStatus()
        }
    }

    private fun getVerifyCode() {
        val areaCode = areaCode?.code
        if (areaCode.isNullOrEmpty()) {
            QSToastUtil.show("请选择区号")
            return
        }
        // When the helper reports true, the send request is skipped for this tap.
        if (helper.checkShowCodeDialog()) {
            return
        }
        authVm.sendPhoneCode(areaCode, phone, helper, object : JDObserver<CodeInfo>() {

            override fun onStart() {
                super.onStart()
                (mContext as? QSBaseActivity)?.showLoadingDialog(R.string.jd_user_auth_tip_send)
            }

            override fun onSuccess(data: CodeInfo) {
                (mContext as? QSBaseActivity)?.hideLoadingDialog()
                // The qualifier is needed because the local val areaCode (a String) shadows the
                // AreaCode field inside getVerifyCode.
                sendSuccessAreaCode = this@JDIntakeCompleteAreaCodeDialog.areaCode
                startVerifyCodeCountDown()
            }

            override fun onFail(error: Throwable) {
                (mContext as? QSBaseActivity)?.hideLoadingDialog()
                // For a code error, the helper's dialog callback calls getVerifyCode again, so the
                // whole send path, including the area-code check, is retried.
                if (helper.isCodeError(error)) {
                    helper.showCodeDialog {
                        getVerifyCode()
                    }
                } else {
                    QSToastUtil.show(error.message)
                }
            }
        })
    }

    private fun commitVerifyCode() {
        // Suppose the code was sent under +86 and the user then chose +852. The two codes differ,
        // so the submit is refused until a new code is requested.
        if (sendSuccessAreaCode != null && sendSuccessAreaCode?.code != areaCode?.code) {
            QSToastUtil.show("账号已变更，请您重新获取验证信息")
            return
        }
        // If no send has succeeded yet, the currently selected area code is used instead.
        val areaCode = sendSuccessAreaCode?.code ?: areaCode?.code
        if (areaCode.isNullOrEmpty()) {
            return
        }
        val verifyCode = binding.etVerifyCode.text?.trim()?.toString()
        if (verifyCode.isNullOrEmpty()) {
            return
        }
        authVm.verifyByPhone(areaCode, phone, verifyCode, object : JDObserver<AuthInfo>() {

            override fun onStart() {
                super.onStart()
                (mContext as? QSBaseActivity)?.showLoadingDialog(R.string.jd_user_auth_tip_verification)
            }

            override fun onSuccess(data: AuthInfo) {
                (mContext as? QSBaseActivity)?.hideLoadingDialog()
                onNext(binding.btnCommit, false)
                dismiss()
            }

            override fun onFail(error: Throwable) {
                (mContext as? QSBaseActivity)?.hideLoadingDialog()
                QSToastUtil.show(error.message)
            }
        })
    }

    private fun startVerifyCodeCountDown() {
        disposable?.dispose()
        setGetVerifyBtnStatus(false)
        val countDownTime = 60
        binding.btnGetVerifyCode.setText("重新发送(${countDownTime})")

        // take(60) lets interval emit 0..59, one per second, and the map turns these into 59..0.
        // The label therefore goes 60 (set above), 59, …, 0. After that, completion restores the
        // plain label and clears disposable.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .take(countDownTime.toLong())
            .io()
            .main()
            .map { (59 - (it)) }
            .subscribe(
                {
                    binding.btnGetVerifyCode.text = "重新发送($it)"
                },
                {
                    // The error path resets the button exactly like completion does, so the user
                    // can always request again.
                    setGetVerifyBtnStatus(areaCode != null)
                    binding.btnGetVerifyCode.text = "重新发送"
                    disposable = null
                },
                {
                    setGetVerifyBtnStatus(areaCode != null)
                    binding.btnGetVerifyCode.text = "重新发送"
                    disposable = null
                }
            )
    }

    private fun judgeClearShow() {
        // trim means whitespace-only input still hides the clear icon.
        binding.ivClear.isVisible = !binding.etVerifyCode.text?.trim().isNullOrEmpty()
    }

    private fun setGetVerifyBtnStatus(enable: Boolean) {
        // 0x66171D33 fits in a positive Int, while 0xFF-prefixed literals exceed Int.MAX_VALUE and
        // are Long, which is why those need toInt(). The disabled text color uses the same base
        // color as the border.
        binding.btnGetVerifyCode.isEnabled = enable
        if (enable) {
            binding.btnGetVerifyCode.setBorderColor(0x66171D33)
            binding.btnGetVerifyCode.setTextColor(0xFF171D33.toInt())
        } else {
            binding.btnGetVerifyCode.setBorderColor(0x66171D33)
            binding.btnGetVerifyCode.setTextColor(0x66171D33)
        }
    }

    private fun judgeCommitBtnStatus() {
        // The commit button only looks disabled here; it stays clickable. commitVerifyCode itself
        // returns early when the area code or the trimmed verification code is empty.
        if (areaCode == null || binding.etVerifyCode.text?.trim().isNullOrEmpty()) {
            binding.btnCommit.setBackgroundColor(0x66171D33)
            binding.btnCommit.setTextColor(0x66FAFAFA)
        } else {
            binding.btnCommit.setBackgroundColor(0xFF171D33.toInt())
            binding.btnCommit.setTextColor(0xFFFAFAFA.toInt())
        }
    }

    private fun judgeAreaCodeStatus() {
        // This dims the area-code row until a code is chosen. It is called again after each
        // selection from the select dialog.
        if (areaCode == null) {
            binding.ivAreaArrow.imageTintList = ColorStateList.valueOf(0xFF999999.toInt())
            binding.tvAreaCode.setTextColor(0xB2999999.toInt())
        } else {
            binding.ivAreaArrow.imageTintList = ColorStateList.valueOf(0xFF191919.toInt())
            binding.tvAreaCode.setTextColor(0xFF191919.toInt())
        }
    }
}
