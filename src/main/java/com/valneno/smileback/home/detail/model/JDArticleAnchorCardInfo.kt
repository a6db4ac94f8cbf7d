/*
 * Pairs an anchor card's source data with the bitmap generated from it.
 */
package com.valneno.smileback.home.detail.model

import android.graphics.Bitmap

data class JDArticleAnchorCardInfo(
    var imgData: String? = null,//数据
    var bitmap: Bitmap? = null //生成的图片
)
