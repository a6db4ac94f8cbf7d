/*
 * Wraps a center dialog built once in the constructor, with its close icon and cancelling turned
 * off, so the user leaves it through one of its two buttons. Each button dismisses the dialog
 * before it runs its callback, so the callback may show the dialog again.
 */
package com.valneno.module.msg.videoConsult.view

import android.content.Context
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder

/**
 * Shown when the camera or microphone permission was refused: leave the consult, or ask again.
 */
class JDVideoPermissionsDialog(context: Context, onExit: () -> Unit, onRetry: () -> Unit) {

    private val dialog = JDCenterDialogBuilder(context)
        .setShowClose(false)
        .setCancelAble(false)
        .setTitle("需要开启摄像头和麦克风权限")
        .setText("视频咨询需要使用摄像头和麦克风，请授权后继续")
        .setCancelBtn("退出") {
            it.dismiss()
            onExit()
        }
        .setConfirmBtn("重新授权") {
            it.dismiss()
            onRetry()
        }
        .build()

    val isShowing: Boolean get() = dialog.isShowing

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
