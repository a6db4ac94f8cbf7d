/*
 * Holds an optional array of image addresses and the index shown; images is fixed after
 * construction, while position stays mutable.
 */
package com.valneno.module.common.web.model

class JDJSImageData {
    /**
     * 图片列表地址
     */
    val images: Array<String>?

    /**
     * 当前显示图片位置（下标）
     */
    var position: Int

    constructor(images: Array<String>? = null, position: Int) {
        this.images = images
        this.position = position
    }
}
