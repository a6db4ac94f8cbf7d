/*
 * Shows a small popup menu with an arrow, anchored to a view, with a rate entry and a share entry.
 * Choosing rate closes the popup and opens JDMediaRateDialog. Choosing share closes it and opens
 * the share dialog. The share row and its separator are hidden when shareData is null. The popup
 * is returned so the caller can hold or dismiss it, and onDismiss runs each time it closes.
 */
package com.valneno.module.media.dialog

import android.view.LayoutInflater
import android.view.View

import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackPlayerOperation
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.ui.QSBaseActivity
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

object JDMediaSettingDialog {

    fun show(view: View, shareData: ShareData?, onDismiss: () -> Unit): QMUIPopup {
        val context = view.context
        val contentView = LayoutInflater.from(context).inflate(R.layout.jd_media_dialog_setting, null)
        // The popup is 95dp wide.
        val popup = QMUIPopups.popup(context, dp2px(95))
                .preferredDirection(1)
                .view(contentView)
        val bActivity = context as? QSBaseActivity
        // The skin manager is null when the context is not a QSBaseActivity.
        return popup.skinManager(bActivity?.skinManager)
                .edgeProtection(0, 0, dp2px(20), 0)
                .arrowSize(dp2px(8), dp2px(4))
                .bgColorAttr(com.open.qskit.R.attr.qs_skin_color_background_white)
                .radius(dp2px(4))
                .shadow(true)
                .arrow(true)
                .animStyle(2)
                .onDismiss {
                    // This runs for every dismissal, including the ones the row taps below trigger
                    // before they open their dialogs.
                    onDismiss.invoke()
                }
                .show(view).run {
                    contentView.findViewById<View>(R.id.rate_view).onClick {
                        JDTrackPlayerOperation.trackVideo(context, "竖屏-更多-倍速")
                        dismiss()
                        JDMediaRateDialog.show(context)
                    }
                    // The separator is hidden together with the share row, so no line is left
                    // dangling when sharing is unavailable.
                    contentView.findViewById<View>(R.id.line_view).visibility = if (shareData == null) View.GONE else View.VISIBLE
                    contentView.findViewById<View>(R.id.share_view).run {
                        visibility = if (shareData == null) View.GONE else View.VISIBLE
                        onClick {
                            JDTrackPlayerOperation.trackVideo(context,"竖屏-更多-分享")
                            dismiss()
                            // This row can only be tapped while visible, and it is only visible
                            // when shareData is not null.
                            JDShareDialog.showDialog(context, shareData)
                        }
                    }
                    this
                }
    }

}
