/*
 * Menu that lists the player's subtitle tracks by name; picking one closes the menu and switches
 * the player to that track.
 */
package com.valneno.module.media.view

import android.content.Context
import android.view.View
import com.open.qskit.media.player.QSMediaSubtitleTrack
import com.open.qskit.media.player.QSTXPlayer

class JDVideoSubtitleTrackView(context: Context, player: QSTXPlayer) :
    JDVideoBaseMenuView<QSMediaSubtitleTrack>(context, player) {
    override fun getItemText(view: View, data: QSMediaSubtitleTrack, position: Int) = data.name

    override fun onItemClick(view: View, data: QSMediaSubtitleTrack, position: Int) {
        hide()
        player.switchSubtitleTrack(data)
    }
}
