/*
 * Click handler for one cart course: flips the imgItemCheck image, copies the new state into the
 * item's editSelected, and reports that course id to the item adapter's listener.
 */
package com.valneno.module.course.shopcart.adapter

import android.view.View
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.shopcart.model.JDCourseShopCartItemData
import com.valneno.smileback.R
import com.open.qskit.skin.view.QSSkinImageView

/**
 * Toggles the check state of a single course and reports it to the listener.
 */
internal class ItemCheckClick(
    private val thisApply: View,
    private val item: JDCourseShopCartItemData,
    private val adapter: JDCourseShopCartAdapter.ItemAdapter,
    private val helper: BaseViewHolder
) : (View) -> Unit {

    override fun invoke(it: View) {
        thisApply.findViewById<QSSkinImageView>(R.id.imgItemCheck).isSelected =
            !thisApply.findViewById<QSSkinImageView>(R.id.imgItemCheck).isSelected
        // Keeps the model's selection equal to what the view now shows.
        item.editSelected = thisApply.findViewById<QSSkinImageView>(R.id.imgItemCheck).isSelected
        val list = mutableListOf<String>()
        list.clear()
        list.add(item.course_id ?: "")
        adapter.run {
            // The listener gets a one-element id list, the state after the flip, the holder's
            // current position and the item adapter's edit flag; with no listener only the view
            // and model change.
            this.onShopCartListener?.checkItems(
                list,
                thisApply.findViewById<QSSkinImageView>(R.id.imgItemCheck).isSelected,
                helper.adapterPosition,
                this.edit
            )
        }
    }



}
