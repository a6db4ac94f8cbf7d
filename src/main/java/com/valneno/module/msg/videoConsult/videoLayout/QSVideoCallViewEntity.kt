/*
 * Pairs a user id with its QSCloudVideoLayout and a changeable float-window flag, and forwards
 * view lookups and the camera placeholder toggle to that layout.
 */
package com.valneno.module.msg.videoConsult.videoLayout

import android.view.ViewGroup
import android.widget.FrameLayout

import com.valneno.module.msg.videoConsult.view.QSCloudVideoLayout

data class QSVideoCallViewEntity(
    val userId: String,
    val layout: QSCloudVideoLayout,
    var isFloatWindow: Boolean = false
) {

    fun getSdkVideoLayout(): ViewGroup {
        return layout.sdkVideoLayout
    }

    fun getVideoLayout(): FrameLayout {
        return layout.videoLayout
    }

    fun setCameraHolderShow(show: Boolean) {
        layout.setCameraHolderShow(show)
    }

}
