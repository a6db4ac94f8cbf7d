/*
 * Callback that receives an image once editing has produced it.
 */
package com.open.qskit.image

import com.open.qskit.image.model.QSImage

interface QSImageEditedListener {

    fun onImageEdited(image: QSImage)
}
