/*
 * Routes an external launch to a screen by checking, in order, for a data URI from a link, then a
 * push payload, then an IM message, and finishes itself in every case. When it is the task root,
 * it starts the launch or main screen so the target does not open alone. Otherwise it navigates or
 * opens the chat directly.
 */
package com.valneno.smileback.launch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.smileback.main.main.JDMainActivity
import com.open.qskit.im.chat.QSIMMessageDispatcher
import com.open.qskit.push.QSPush
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.track.QSTrackerLauncher
import com.open.qskit.ui.QSBaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

/**
 * 第三方 App 启动拉起
 */
@SensorsDataIgnoreTrackAppViewScreen
class JDLinkHandlerActivity : QSBaseActivity() {

  companion object {
    /**
     * A null or blank url starts the activity without data, so onCreate falls through to the push
     * and IM checks.
     */
    fun start(context: Context, url: String?) {
      context.startActivity(Intent(context, JDLinkHandlerActivity::class.java).apply {
        if (!url.isNullOrBlank()) data = Uri.parse(url)
      })
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // 记录 url 信息
    val data = intent.data
    if (data != null) {
      // ---- urlscheme
      val buildUpon = data.buildUpon()
      // The scheme is replaced by https while host, path and query are kept, before the URL is
      // recorded and routed.
      buildUpon.scheme("https")
      val url = buildUpon.build()
      QSTracker.putLinkUrl(url)
      // 如果当前不在主界面,就去启动主界面
      if (isTaskRoot) {
        QSTrackerLauncher().track(6)
        JDLaunchActivity.start(this, url)
      } else {
        QSRouters.build(this).navigation(url)
      }
      finish()
      return
    }
    // ---- push
    val pushUrl = QSPush.parsePush(intent)
    if (pushUrl != null) {
      QSTrackerLauncher().putUrl(pushUrl).track(1)
      if (isTaskRoot) {
        JDMainActivity.start(this)
      }
      // The push URL is navigated to whether or not the main screen was started first.
      QSRouters.build(this).navigation(pushUrl)
      finish()
      return
    }
    // ---- im
    val imMessage = QSIMMessageDispatcher.parseIMMessage(intent)
    if (imMessage != null) {
      if (isTaskRoot) {
        QSTrackerLauncher().track(4)
        JDMainActivity.start(this)
      }
      JDIMHelper.startChat(this, imMessage)
      finish()
      return
    }
    // An intent that matches none of the three sources closes the activity without showing
    // anything.
    finish()
  }

  override fun hasTopBar(): Boolean = false

}
