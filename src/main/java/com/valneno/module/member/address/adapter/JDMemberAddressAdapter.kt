/*
 * Shows each address as a list row and reports row taps and edit-icon taps through the two
 * constructor callbacks. The checkbox is ticked when a row's id equals the id of `select`, so
 * setting `select` redraws every row. Default addresses get a badge image drawn in front of their
 * text. With `hideCheck` the checkbox is removed from the layout for every row.
 */
package com.valneno.module.member.address.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.member.address.model.JDMemberAddressItemData
import com.valneno.smileback.R
import com.open.qskit.extension.onClick

class JDMemberAddressAdapter(
    private val hideCheck: Boolean = false,
    private val itemClick: (JDMemberAddressItemData) -> Unit,
    private val editClick: (JDMemberAddressItemData) -> Unit,
) : BaseQuickAdapter<JDMemberAddressItemData, BaseViewHolder>(
    R.layout.jd_member_address_item_address,
) {

    /// 当前选中
    var select: JDMemberAddressItemData? = null
        set(value) {
            // Store first, then redraw all rows, so the old row loses its tick and the new one
            // gains it in one pass.
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: JDMemberAddressItemData?) {
        if (item == null) {
            return
        }

        val view = helper.getView<View>(R.id.line_view)
        // The separator sits above each row, so the first row hides it. INVISIBLE keeps its space,
        // so row heights stay equal.
        view.visibility =
            if (helper.adapterPosition == 0) View.INVISIBLE else View.VISIBLE

        val checkBoxView = helper.getView<CheckBox>(R.id.check_box_view)

        if (hideCheck) {
            checkBoxView.visibility = View.GONE
        } else {
            checkBoxView.visibility = View.VISIBLE
            // Matching is by id, not by instance, so a fresh copy of the selected address still
            // shows as ticked.
            checkBoxView.isChecked = item.id == select?.id
        }
        helper.setText(R.id.name_view, item.name)
        helper.setText(R.id.mobile_view, item.mobile)

        val addressView = helper.getView<TextView>(R.id.address_view)
        if (item.isDefault) {
            // the leading "A" is replaced by the default-address badge image
            val string = "A ${item.address_details}"
            // For example, "Home 5" becomes "A Home 5"; the span covers index 0 to 1, only the
            // placeholder character, and the space keeps the badge apart from the text.
            val spannableString = SpannableString(string)
            spannableString.setSpan(
                ImageSpan(
                    addressView.context,
                    R.drawable.jd_member_address_default
                ),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            addressView.setText(spannableString)
        } else {
            // Both branches set the text, so a reused row never keeps a badge from an earlier
            // default item.
            addressView.text = item.address_details
        }

        // Listeners are set again on each bind, so a reused row always reports its current item.
        helper.itemView.onClick {
            itemClick(item)
        }

        val imageView = helper.getView<View>(com.valneno.module.R.id.image_view)
        imageView.onClick {
            editClick(item)
        }
    }
}
