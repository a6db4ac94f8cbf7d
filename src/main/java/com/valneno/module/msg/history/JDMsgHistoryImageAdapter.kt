/*
 * Binds image history items into a grid. Each cell loads its item's content as an image, and a tap
 * opens the image browser over every item in the adapter, starting at the tapped one.
 */
package com.valneno.module.msg.history

import android.widget.ImageView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.msg.R
import com.open.qskit.extension.getImageViewWidthDip
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.toImageUrl
import com.open.qskit.extension.toThumbnailImageUrl
import com.open.qskit.image.QSImageManager
import com.open.qskit.image.model.QSImage

class JDMsgHistoryImageAdapter : BaseQuickAdapter<JDMsgHistoryBean, BaseViewHolder>(R.layout.jd_msg_history_item_image_grid) {

    override fun convert(helper: BaseViewHolder, item: JDMsgHistoryBean?) {
        // A null item leaves the cell unbound.
        if (item == null) {
            return
        }
        val imageView = helper.getView<ImageView>(R.id.jd_msg_image_view)
        imageView.loadImage(item.content)
        imageView.onClick {
            val images = ArrayList<QSImage>()
            // The list is rebuilt from all adapter data on each tap, so the browser can page
            // through every image.
            data.forEach {
                val originalUrl = it.content.toImageUrl()
                // The thumbnail width comes from the tapped view and is used for every image. If
                // the width is null, the thumbnail URL is null.
                val thumbnailUrl = imageView.getImageViewWidthDip()?.let { width ->
                    originalUrl.toThumbnailImageUrl(width)
                }
                images.add(QSImage(originalUrl, thumbnailUrl))
            }
            // adapterPosition is read at tap time, so the browser opens on the cell's current
            // position.
            QSImageManager.browser(imageView.context, images, helper.adapterPosition)
        }
    }
}
