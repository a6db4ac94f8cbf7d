/*
 * Shows QMUI dialogs. The companion functions build plain message dialogs: a permission-denied
 * prompt with a shortcut to the app's settings page, and a single-button alert. The instance
 * methods inflate custom layouts for an update prompt and an agreement page, so they need a
 * QSDialogUtils object. In both instance methods a true force blocks closing by back press or
 * outside touch. Button clicks are reported to the Sensors tracking helper after the button's own
 * action.
 */
package com.open.qskit.utils

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.IntentUtils
import com.open.qskit.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.smtt.sdk.WebView

class QSDialogUtils {

    companion object {
        /**
         * 权限拒绝提示框
         */
        fun permissionsRejectDialog(context: Context,
                                    title: String? = null, message: String? = null) {
            val builder = QMUIDialog.MessageDialogBuilder(context)
            builder.setTitle(title)
            builder.setMessage(message)
            // Both actions use the neutral style; cancel only closes the dialog.
            builder.addAction(0,context.resources.getString(R.string.qs_cancel), QMUIDialogAction.ACTION_PROP_NEUTRAL) { dialog, _ ->
                dialog.dismiss()
            }
            builder.addAction(0,context.resources
                .getString(R.string.qs_open_settings), QMUIDialogAction.ACTION_PROP_NEUTRAL) { dialog, _ ->
                dialog.dismiss()
                // The dialog is closed first, then this app's details settings screen opens, where
                // the user can grant the denied permissions.
                context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.packageName))
            }
            builder.show()
        }
        
        /**
         * 弹出框
         */
        fun alertDialog(context: Context, title: String? = null, msg: String? = null,
                                    enter: String = context.resources.getString(R.string.qs_enter)) {
            val builder = QMUIDialog.MessageDialogBuilder(context)
            builder.setTitle(title)
            builder.setMessage(msg)
            // Back press cannot close this dialog, so the enter button is the way out.
            builder.setCancelable(false)
            builder.addAction(0,enter, QMUIDialogAction.ACTION_PROP_POSITIVE) { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()
        }
    }

    fun updateDialog(context: Context, content: String, url: String, force: Boolean = false) {
        val builder = QMUIDialog.CustomDialogBuilder(context)
        // With force true the user cannot cancel the dialog and must use a button inside the
        // layout.
        builder.setCancelable(!force)
        builder.setCanceledOnTouchOutside(!force)
        builder.setLayout(R.layout.qs_dialog_update)
        // The dialog is created before the lookups so the layout's views exist; each lookup is
        // null-safe, so a missing id simply skips that setup.
        val dialog = builder.create()
        val title = dialog.findViewById<TextView>(R.id.qs_update_title)
        val contentContainer = dialog.findViewById<View>(R.id.qs_update_content_container)
        val downloadContainer = dialog.findViewById<View>(R.id.qs_update_download_container)
        dialog.findViewById<TextView>(R.id.qs_update_content)?.let { contentView ->
            contentView.text = content
        }
        dialog.findViewById<Button>(R.id.qs_update_download)?.let { downloadButton ->
            downloadButton.setOnClickListener {
                // Pressing download hides the text area and shows the download area inside the
                // same dialog.
                contentContainer?.visibility = View.GONE
                downloadContainer?.visibility = View.VISIBLE
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        dialog.findViewById<Button>(R.id.qs_update_next)?.let { next ->
            next.setOnClickListener {
                // "next" closes the dialog even when force is true, so force only blocks back
                // press and outside touch.
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        dialog.show()
    }

    fun agreementDialog(context: Context, url: String, force: Boolean = false) {
        val builder = QMUIDialog.CustomDialogBuilder(context)
        builder.setCancelable(!force)
        builder.setCanceledOnTouchOutside(!force)
        builder.setLayout(R.layout.qs_dialog_agreement)
        val dialog = builder.create()
        dialog.findViewById<WebView>(R.id.qs_agreement_content)?.let { content ->
            JSHookAop.loadUrl(content, url)
            content.loadUrl(url)
        }
        dialog.findViewById<Button>(R.id.qs_agreement_enter)?.let { next ->
            next.setOnClickListener {
                // The confirm button only closes the dialog; no other result is passed back to the
                // caller.
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        dialog.show()
    }
}
