/*
 * Groups footprint rows under date headers and switches them between browsing and multi-select
 * editing. Each bind in convert first lays out the header by comparing the item's date text with
 * the previous item's. It then shows the selection marker and sets a click that either toggles the
 * item's id in selectIds or opens the item's link. Subclasses supply the date, id and link, and
 * setting edit rebinds every row.
 */
package com.valneno.module.mine.footprint.adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters

abstract class JDMineFootprintBaseAdapter<T>(layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

    /**
     * Each click checks contains before adding or removing, so an id is stored at most once; items
     * whose id is null all share one entry.
     */
    var selectIds: MutableList<String?> = mutableListOf()
    /**
     * Invoked after every toggle in edit mode, once selectIds has already changed.
     */
    var selectChangedListener: (() -> Unit)? = null
    var edit = false
        set(value) {
            field = value
            // Leaving edit mode drops the selection, and notifyDataSetChanged rebinds every row so
            // select_view visibility follows the new mode.
            if (!value)
                selectIds.clear()
            notifyDataSetChanged()
        }

    abstract fun getDateText(item: T): String?
    abstract fun getDateId(item: T): String?
    abstract fun getJumpLink(item: T): String?
    open fun interceptClickJump(view: View, item: T, position: Int): Boolean {
        return false
    }

    override fun convert(helper: BaseViewHolder, item: T?) {
        item ?: return

        // date
        initDateTextView(helper, item)

        // selection
        val dateId = getDateId(item)
        val view = helper.getView<View>(R.id.select_view)
        view.isVisible = edit
        view.isSelected = selectIds.contains(dateId)

        // click
        helper.itemView.onClick {
            if(edit) {
                if (selectIds.contains(dateId)) {
                    // remove
                    view.isSelected = false
                    selectIds.remove(dateId)
                } else {
                    // add
                    view.isSelected = true
                    selectIds.add(dateId)
                }
                selectChangedListener?.invoke()
            } else {
                // Passes layoutPosition read at click time, not the position the row had when it
                // was bound.
                if (!interceptClickJump(it, item, helper.layoutPosition)) {
                    QSRouters.build(it.context).navigation(getJumpLink(item))
                }
            }
        }
    }

    private fun initDateTextView(helper: BaseViewHolder, item: T) {
        val adapterPosition = helper.adapterPosition
        val newDate = getDateText(item)

        // date is only shown when it differs from the previous item's date
        var date_text: CharSequence? = if(adapterPosition == 0) {
            newDate
        } else {
            // old date
            val oldDate = getDateText(data[adapterPosition - 1])
            // Example: items dated A, A, B show a header on the first and third rows only; the
            // second row shows line_view instead.
            if (newDate == oldDate) {
                null
            } else {
                newDate
            }
        }

        // date layout
        val date_empty = date_text.isNullOrBlank()
        // A header row gets 20 dp of top padding at the top of the list and 10 dp elsewhere; a row
        // without a header gets none.
        val date_padding_top =
            if (date_empty) {
                0
            } else {
                if (adapterPosition == 0) {
                    20
                } else {
                    10
                }.dp2px()
            }
        helper.itemView.setPadding(0,date_padding_top, 0, 0)
        val date_view = helper.getView<TextView>(R.id.date_view)
        date_view.isVisible = !date_empty
        date_view.text = date_text
        val line_view = helper.getView<View>(R.id.line_view)
        line_view.isVisible = date_empty

    }

}
