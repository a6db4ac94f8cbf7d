/*
 * Shows the cover image of a media item, inside a layout inflated once when the view is built;
 * callers update the image by passing a new item to change.
 */
package com.open.qskit.media.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.open.qskit.extension.loadImage
import com.open.qskit.media.R
import com.open.qskit.media.player.QSMediaItem
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class QSVideoAudioView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.qs_media_video_audio, this)
    }

    fun change(item: QSMediaItem?) {
        // A null item returns early and keeps whatever cover was loaded before.
        item ?: return

        val imageView = findViewById<QMUIRadiusImageView>(R.id.image_view)
        imageView.loadImage(item.cover, false, 250)
    }
}
