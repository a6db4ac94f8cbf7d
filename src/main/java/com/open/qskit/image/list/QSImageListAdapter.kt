/*
 * Grid adapter that draws each picture or video cell and keeps the list of picked items. convert
 * shows the thumbnail and, for videos, the duration, and marks a cell by whether selectImages
 * contains its item. select toggles an item in or out of selectImages and refuses additions past
 * selectMax with a toast. Replacing selectImages as a whole redraws every cell.
 */
package com.open.qskit.image.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.open.qskit.R
import com.open.qskit.extension.showToast
import com.open.qskit.extension.toDuration
import com.open.qskit.image.QSImageManager
import com.open.qskit.image.model.QSImage

class QSImageListAdapter(private val selectMax: Int, private val selectSource: QSImageManager.Source)
    : BaseQuickAdapter<QSImage, BaseViewHolder>(R.layout.qs_image_list_item) {

    var selectImages: ArrayList<QSImage> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: QSImage) {
        val imageView = helper.getView<ImageView>(R.id.qs_image_item)
        Glide.with(imageView).load(item.image).into(imageView)

        val durationView = helper.getView<TextView>(R.id.durationView)
        durationView.visibility = if (item.isVideo) View.VISIBLE else View.GONE
        if (durationView.visibility == View.VISIBLE) {
            durationView.text = item.duration.toDuration()
        }

        // Membership uses equals on QSImage, so a selection handed back by the preview still marks
        // matching cells.
        val isSelect = selectImages.contains(item)
        helper.setGone(R.id.qs_image_mask, isSelect)
        helper.getView<ImageView>(R.id.qs_image_browser_select).isSelected = isSelect

        // Makes taps on the select marker reach the item-child listener instead of the cell's own
        // click.
        helper.addOnClickListener(R.id.qs_image_browser_select)
    }

    fun select(view: View, position: Int) {
        // Out-of-range positions are ignored.
        if (position in 0 until data.size) {
            val image = data[position]
            if (selectImages.contains(image)) {
                selectImages.remove(image)
                notifyItemChanged(position)
            } else {
                // Example: with selectMax 3 and 3 already picked, a fourth tap adds nothing and
                // shows a toast naming the limit 3; removing an item is never blocked.
                if (selectImages.size < selectMax) {
                    selectImages.add(image)
                    notifyItemChanged(position)
                } else {
                    val showMsgRes = when (selectSource) {
                        QSImageManager.Source.IMAGE -> R.string.qs_image_select_limit_image
                        QSImageManager.Source.VIDEO -> R.string.qs_image_select_limit_video
                        QSImageManager.Source.ALL -> R.string.qs_image_select_limit_image_and_video
                    }
                    view.showToast(showMsgRes, selectMax)
                }
            }
        }
    }
}
