/*
 * Keeps the latest vendor push token as a brand/token pair and hands it to one registered
 * callback. Vendor receivers pass a channel number to reportToken, which maps it to the push SDK's
 * brand keyword. setThirdToken stores a non-blank pair and notifies the callback, and
 * registerToken replays any stored pair, so registration order does not matter.
 */
package com.open.qskit.push.thirdpush

import android.content.Context
import android.content.Intent
import com.alibaba.sdk.android.push.register.ThirdPushManager
import com.blankj.utilcode.util.Utils
import com.xiaomi.mipush.sdk.MiPushMessage

object QSThirdPushManager {

  val BRAND_HUAWEI =
    ThirdPushManager.ThirdPushReportKeyword.HUAWEI.thirdTokenKeyword
  val BRAND_XIAOMI =
    ThirdPushManager.ThirdPushReportKeyword.XIAOMI.thirdTokenKeyword
  val BRAND_OPPO =
    ThirdPushManager.ThirdPushReportKeyword.OPPO.thirdTokenKeyword
  val BRAND_VIVO =
    ThirdPushManager.ThirdPushReportKeyword.VIVO.thirdTokenKeyword
  val BRAND_MEIZU =
    ThirdPushManager.ThirdPushReportKeyword.MEIZU.thirdTokenKeyword

  /**
   * Written only by setThirdToken, so it is null until a non-blank pair arrives.
   */
  var thirdPushToken: Pair<String, String>? = null
    private set
  private var tokenCallback: ((Pair<String, String>) -> Unit)? = null

  /**
   * Gets the "ext" of a tapped Xiaomi notification.
   */
  var xiaomiNotificationMessageClickedCallback: ((Context, String) -> Unit)? = null

  fun registerToken(callback: (Pair<String, String>) -> Unit) {
    tokenCallback = callback
    // A new registration replaces the previous callback.
    thirdPushToken?.let(callback)
  }

  internal fun setThirdToken(brand: String?, token: String?) {
    // A blank brand or token is dropped, leaving the stored pair unchanged and the callback
    // silent.
    if (brand.isNullOrBlank() || token.isNullOrBlank()) {
      return
    }
    val value = brand to token
    thirdPushToken = value
    tokenCallback?.invoke(value)
  }

  /**
   * A vendor receiver's token: channel 1 Xiaomi, 2 Huawei, 3 Meizu, 4 OPPO, 5 vivo. It goes to
   * the push SDK's token reporter, which QSPush.init wraps (QSTokenReporter) to keep it here too.
   */
  fun reportToken(channel: Int, token: String?) {
    // Channels outside 1..5 return without reporting; channel 4, for example, reports under the
    // OPPO keyword.
    val brand = when (channel) {
      1 -> BRAND_XIAOMI
      2 -> BRAND_HUAWEI
      3 -> BRAND_MEIZU
      4 -> BRAND_OPPO
      5 -> BRAND_VIVO
      else -> return
    }
    ThirdPushManager.reportToken(Utils.getApp(), brand, token)
  }

  fun getMiPushMessage(intent: Intent?, key: String): String? {
    val result = intent?.getSerializableExtra("key_message")
    // Null when the intent is missing, holds no MiPushMessage, or lacks the key.
    return if (result is MiPushMessage) result.extra?.get(key) else null
  }
}
