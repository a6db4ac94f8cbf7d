/*
 * Binds an advert item in the consult room list. It sizes the image by the item's aspect ratio, or
 * by the layout's original ratio when there is none, loads the item's image, and navigates to the
 * item's link on tap.
 */
package com.valneno.module.consult.center.room.holder

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.consult.center.room.JDConsultRoomAdapter
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.databinding.ItemRoomAdvertBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation

class JDRoomAdvertHolder(
    parent: ViewGroup,
    val adapter: JDConsultRoomAdapter
) :
    JDConsultRoomBaseHolder<ItemRoomAdvertBinding>(
        ItemRoomAdvertBinding::inflate, parent
    ) {

    /**
     * Captured once at construction, before any bind changes it, so it can be restored later.
     */
    private val defaultRatio =
        (binding.ivAdvert.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio

    override fun covert(
        entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?,
        position: Int
    ) {
        val aspectRatio = entity?.advertVo?.aspectRatio
        if (!aspectRatio.isNullOrEmpty()) {
            (binding.ivAdvert.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // The "H," prefix makes ConstraintLayout derive the height from the width; for
                // example "16:9" becomes "H,16:9".
                it.dimensionRatio = "H," + aspectRatio
                binding.ivAdvert.layoutParams = it
            }
        } else {
            (binding.ivAdvert.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // Restoring the captured ratio stops a ratio set for an earlier item from carrying
                // over when this view is bound again.
                it.dimensionRatio = defaultRatio
                binding.ivAdvert.layoutParams = it
            }
        }
        binding.ivAdvert.loadImage(entity?.advertVo?.img)
        binding.ivAdvert.onClick {
            navigation(it, entity?.advertVo?.link)
        }
    }


}
