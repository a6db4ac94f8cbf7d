package com.valneno.module.msg.videoConsult.view.controler

import android.view.View

/**
 * Taps on the video consult controls (portrait and landscape); onViewClick follows every tap that
 * should keep the controls on screen.
 */
interface JDVideoConsultControllerListener {

    fun onClickLeaveRoom(view: View)

    fun onClickFinishConsult(view: View)

    fun onClickMsg(view: View)

    fun onClickToggleAudio(view: View)

    fun onClickBeautyFace(view: View)

    fun onClickToggleVideo(view: View)

    fun onViewClick(view: View)
}
