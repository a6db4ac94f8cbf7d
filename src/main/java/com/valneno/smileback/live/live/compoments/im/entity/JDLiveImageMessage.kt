/*
 * Holds an image's path, an optional scaled Bitmap and V2TIMImage list, and a mutable progress
 * starting at 0.
 */
package com.valneno.smileback.live.live.compoments.im.entity

import android.graphics.Bitmap
import com.tencent.imsdk.v2.V2TIMImageElem

data class JDLiveImageMessage(
    val imagePath: String = "",
    val zoomBitmap: Bitmap? = null,
    val imageInfos: List<V2TIMImageElem.V2TIMImage>? = null,
    var progress: Int = 0
)
