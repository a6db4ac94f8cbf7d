/*
 * Tab indicator that draws at its drawable's own width, centred in the tab.
 */
package com.valneno.smileback.live.live.liveRoom.view

import android.graphics.drawable.Drawable
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator

class JDLiveIndicator(val drawable:Drawable,
                             indicatorTop: Boolean,
                             isIndicatorWidthFollowContent: Boolean):QMUITabIndicator(drawable,indicatorTop,isIndicatorWidthFollowContent){
    override fun updateInfo(left: Int, width: Int, color: Int) {
        // Example: left 100, width 80 and a 20-pixel drawable give left 130 and width 20.
        super.updateInfo(left + (width - drawable.intrinsicWidth)/2, drawable.intrinsicWidth, color)
    }
}
