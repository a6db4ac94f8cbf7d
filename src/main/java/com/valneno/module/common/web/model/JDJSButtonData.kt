/*
 * Holds the button fields that a web page sends as JSON and resolves its light and dark text
 * colors.
 */
package com.valneno.module.common.web.model

import android.graphics.Color

class JDJSButtonData(var key: String? = null, var title: String? = null, var src: String? = null, var code: String? = null,
                     var type: String? = null, var lightColor: String? = null, var darkColor: String? = null) {

  companion object {
    const val KEY_SHARE = "share"
    const val KEY_TEXT = "text"
    const val KEY_NEW_SHARE = "newShare"
  }

  /**
   * Returns (light, dark) color ints. An empty lightColor or any parse error gives the fixed
   * default pair, and a missing darkColor reuses the light value, so lightColor "#FF0000" alone
   * gives red for both.
   */
  fun getTextColor(): Pair<Int, Int> {
    val color = lightColor
    if (color.isNullOrEmpty()) {
      return Pair(-0xe6e6e7, -0x50506)
    }
    return try {
      val lightColor = Color.parseColor(color)
      val darkColor = if (darkColor.isNullOrEmpty()) lightColor else Color.parseColor(darkColor)
      Pair(lightColor, darkColor)
    } catch (e: Exception) {
      Pair(-0xe6e6e7, -0x50506)
    }
  }

}
