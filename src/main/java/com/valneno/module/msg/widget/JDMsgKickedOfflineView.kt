/*
 * A banner that mirrors the IM login state and offers a re-login button. On attach it registers
 * with JDIMHelper and hides itself if QSIM reports success. Otherwise it picks the message and the
 * button visibility from the status code. Listener callbacks then keep it current: forced offline
 * shows it, login success hides it, and login failure shows failure text. Detaching unregisters
 * it.
 */
package com.valneno.module.msg.widget

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.valneno.module.msg.R
import com.valneno.module.msg.databinding.JdMsgViewKickedOfflineBinding
import com.valneno.module.msg.im.JDIMHelper
import com.open.qskit.extension.onClick
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMEventListener
import com.open.qskit.im.QSIMUser
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class JDMsgKickedOfflineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), QSIMEventListener {

    private val binding =
        JdMsgViewKickedOfflineBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The dialog is kept in a field so whichever login callback fires can dismiss it and clear the
     * reference.
     */
    private var loading: Dialog? = null

    init {
        binding.jdMsgLoginView.onClick { reLogin() }
    }

    private fun reLogin() {
        loading = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在登录").create()
        loading?.show()

        // Both outcomes close the dialog, but only success hides the banner. On error the banner
        // and button stay for another try.
        JDIMHelper.reLogin(1, object : QSIM.OnLoginListener {
            override fun onSuccess(user: QSIMUser) {
                loading?.dismiss()
                loading = null
                visibility = View.GONE
            }

            override fun onError() {
                loading?.dismiss()
                loading = null
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The listener is added here and removed in onDetachedFromWindow, so events arrive only
        // while the view is attached.
        JDIMHelper.addListener(this@JDMsgKickedOfflineView)

        // Visibility is decided before the switch. A status other than 0, 1 or 3 leaves the text
        // and button as they were.
        visibility = if (QSIM.isLoginSuccess()) View.GONE else View.VISIBLE

        // 页面打开后，判断IM状态
        when (QSIM.getLoginStatus()) {
            // 未登录
            0 -> {
                binding.jdMsgTipView.setText(R.string.jd_msg_un_login)
                binding.jdMsgLoginView.visibility = View.VISIBLE
            }
            // 正在登陆
            1 -> {
                binding.jdMsgTipView.setText(R.string.jd_msg_logging)
                // INVISIBLE hides the button during login but keeps its space, so the layout does
                // not shift.
                binding.jdMsgLoginView.visibility = View.INVISIBLE
            }
            // 掉线
            3 -> {
                binding.jdMsgTipView.setText(R.string.jd_msg_offline)
                binding.jdMsgLoginView.visibility = View.VISIBLE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        JDIMHelper.removeListener(this@JDMsgKickedOfflineView)
    }

    override fun onForceOffline() {
        super.onForceOffline()
        visibility = View.VISIBLE
        binding.jdMsgTipView.setText(R.string.jd_msg_offline)
        binding.jdMsgLoginView.visibility = View.VISIBLE
    }

    override fun onLoginSuccess() {
        super.onLoginSuccess()
        visibility = View.GONE
    }

    override fun onLoginFail() {
        super.onLoginFail()
        binding.jdMsgTipView.setText(R.string.jd_msg_login_fail)
        binding.jdMsgLoginView.visibility = View.VISIBLE
    }
}
