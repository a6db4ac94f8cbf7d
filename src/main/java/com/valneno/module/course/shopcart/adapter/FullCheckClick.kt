/*
 * Flips the selected state of the group's imgItemFullCheck image in the bound row view, then
 * reports the new state to the adapter's listener.
 */
package com.valneno.module.course.shopcart.adapter

import android.view.View
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.open.qskit.skin.view.QSSkinImageView

/**
 * Toggles the check state of a whole full-reduction group.
 */
internal class FullCheckClick(
    private val thisApply: View,
    private val adapter: JDCourseShopCartAdapter,
    private val helper: BaseViewHolder
) : (View) -> Unit {

    override fun invoke(it: View) {
        thisApply.findViewById<QSSkinImageView>(R.id.imgItemFullCheck).isSelected =
            !thisApply.findViewById<QSSkinImageView>(R.id.imgItemFullCheck).isSelected
        // Sends the state read after the flip, with the holder's current position and the edit
        // flag; with no listener the image still flips but nothing is reported.
        adapter.onInnerShopCartListener1?.checkVhAllFull(
            helper,
            helper.adapterPosition,
            thisApply.findViewById<QSSkinImageView>(R.id.imgItemFullCheck).isSelected,
            adapter.edit
        )
    }

}
