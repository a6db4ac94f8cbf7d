/*
 * Shows a non-cancelable launch dialog whose agreement text carries two tappable links, one
 * opening the service agreement page and one the privacy page in WebActivity. The user can only
 * leave it through the agree button, which dismisses the dialog and then runs the caller's
 * callback; the disagree button just shows a toast.
 */
package com.valneno.smileback.launch.dialog

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.base.BaseDialog
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.main.web.WebActivity
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDAgreementDialog(context: Activity, agreeListener: () -> Unit) : BaseDialog(context) {

    init {
        setContentView(R.layout.jd_launch_dialog_agreement)
        // With cancel turned off, back presses and outside taps do not close the dialog, so agree
        // is the only way out.
        setCancelable(false)

        val textView: QMUIQQFaceView = findViewById(R.id.launch_agree_text_view)

        val text = context.getString(R.string.jd_launch_agreement_text)
        val spanString = SpannableString(text)

        val linkColor = Color.parseColor("#5EA4D4")
        val serviceKey = context.getString(R.string.jd_launch_agreement_service)
        // indexOf takes the first match; if the resource text lacks the key, it returns -1 and
        // that phrase stays plain text.
        val serviceStart = text.indexOf(serviceKey)
        if (serviceStart != -1) {
            // The span covers start up to start plus key length, end exclusive: a key of length 5
            // found at 8 covers characters 8 to 12.
            spanString.setSpan(object : QMUITouchableSpan(linkColor, linkColor, 0, 0) {
                override fun onSpanClick(widget: View?) {
                    WebActivity.showWeb("/landings/service_agreement", context)
                }
            }, serviceStart, serviceStart + serviceKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val privacyKey = context.getString(R.string.jd_launch_agreement_privacy)
        val privacyStart = text.indexOf(privacyKey)
        if (privacyStart != -1) {
            spanString.setSpan(object : QMUITouchableSpan(linkColor, linkColor, 0, 0) {
                override fun onSpanClick(widget: View?) {
                    WebActivity.showWeb("/landings/apple_privacy", context)
                }
            }, privacyStart, privacyStart + privacyKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spanString

        val disagreeView: QMUIRoundButton = findViewById(R.id.launch_disagree_view)
        disagreeView.onClick {
            UIUtils.makeToast(context, R.string.jd_launch_agreement_disagree_tip)
        }

        val agreeView: QMUIRoundButton = findViewById(R.id.launch_agree_view)
        agreeView.onClick {
            dismiss()
            agreeListener()
        }
    }

}
