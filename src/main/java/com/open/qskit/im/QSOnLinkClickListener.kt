/*
 * Handles taps on phone, mail and web links in a link text view. A phone number gets a
 * confirmation dialog before the dial screen opens, a mail address opens a send-to intent, and a
 * web url goes to the app router.
 */
package com.open.qskit.im

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class QSOnLinkClickListener(private val context: Context) : QMUILinkTextView.OnLinkClickListener {

    override fun onTelLinkClick(phoneNumber: String?) {
        AlertDialog.Builder(context)
            .setTitle(R.string.qs_im_call_title)
            .setMessage(StringUtils.getString(R.string.qs_im_call_text, phoneNumber))
            .setPositiveButton(R.string.qs_im_ok) { di, i ->
                context.startActivity(IntentUtils.getDialIntent(phoneNumber.orEmpty()))
                // The button click is reported to the analytics tracker after the dial intent
                // starts.
                SensorsDataAutoTrackHelper.trackDialog(di, i)
            }
            .setNegativeButton(R.string.qs_im_cancel, null)
            .show()
    }

    override fun onMailLinkClick(mailAddress: String?) {
        if (mailAddress == null) {
            return
        }

        try {
            context.startActivity(Intent(Intent.ACTION_SENDTO).apply {
                // The tapped string is used as the intent's URI unchanged.
                data = Uri.parse(mailAddress)
            })
        } catch (t: Throwable) {
            // Starting the activity throws when no app handles the intent, so a short toast is
            // shown instead.
            ToastUtils.showShort(R.string.qs_im_open_not_support)
        }
    }

    override fun onWebUrlLinkClick(url: String?) {
        // The url is passed to navigation as received, including null.
        QSRouters.build(context).navigation(url)
    }
}
