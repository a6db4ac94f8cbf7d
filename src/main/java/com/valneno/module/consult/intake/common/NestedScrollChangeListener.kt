/*
 * Converts a NestedScrollView's vertical offset into a fraction of range, capped at 1, and calls
 * the listener only when that fraction changes.
 */
package com.valneno.module.consult.intake.common

import androidx.core.widget.NestedScrollView

import com.blankj.utilcode.util.SizeUtils

class NestedScrollChangeListener(
  private val range: Int = SizeUtils.dp2px(150F),
  private val listener: (Float) -> Unit
) : NestedScrollView.OnScrollChangeListener {

  var scale = -1F

  override fun onScrollChange(view: NestedScrollView, sx: Int, sy: Int, osx: Int, osy: Int) {
    if (range != 0) {
      // For example, with range 300 and sy 150, x is 0.5.
      var x = sy.toFloat() / range
      if (x > 1) x = 1F
      if (scale != x) {
        scale = x
        listener(x)
      }
    }
  }
}
