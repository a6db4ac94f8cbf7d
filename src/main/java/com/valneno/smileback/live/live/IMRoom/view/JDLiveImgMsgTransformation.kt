/*
 * Glide target that scales each loaded bitmap to a fixed width of 80dp, keeping its aspect ratio,
 * and resizes the ImageView to match before showing it. A null resource leaves the view unchanged.
 */
package com.valneno.smileback.live.live.IMRoom.view

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.target.ImageViewTarget

class JDLiveImgMsgTransformation(private val target: ImageView) : ImageViewTarget<Bitmap>(target) {
    override fun setResource(resource: Bitmap?) {
        resource?.let {
            // 按 80dp 宽度等比缩放
            val maxWidth = SizeUtils.dp2px(80f).toFloat()
            // Smaller images are scaled up as well. At 160px a 400x300 bitmap gives a ratio of
            // 0.4, so the view becomes 160x120.
            val ratio = maxWidth / it.width
            val width = (it.width * ratio).toInt()
            val height = (it.height * ratio).toInt()
            val params: ViewGroup.LayoutParams = target.layoutParams
            params.height = height
            params.width = width
            // Assigning the params back is what makes the view lay out again at the new size.
            target.layoutParams = params
            target.setImageBitmap(it)
        }

    }

}
