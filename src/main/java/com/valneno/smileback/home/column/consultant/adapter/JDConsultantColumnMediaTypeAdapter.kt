/*
 * Draws a horizontal row of media-type tabs as skinned buttons, each one fifth of the screen wide,
 * and highlights the tab whose type equals currentType. Assigning currentType redraws every row,
 * so both the old and the new selection update.
 */
package com.valneno.smileback.home.column.consultant.adapter

import android.view.ViewGroup
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.home.column.platformAndRss.model.ColumnTypeBean
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.view.QSSkinButtonView
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDConsultantColumnMediaTypeAdapter(tabs: List<ColumnTypeBean>) :
    BaseQuickAdapter<ColumnTypeBean, BaseViewHolder>(R.layout.jd_home_item_consultant_column_media_type, tabs) {


    /**
     * Starts at -1, which highlights no tab unless a bean's type is -1.
     */
    var currentType: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Computed once, on first use, from the screen width, so a later rotation keeps the old width.
     */
    private val itemWidth by lazy { QMUIDisplayHelper.getScreenWidth(mContext) / 5 }

    override fun convert(helper: BaseViewHolder, item: ColumnTypeBean?) {
        item?.let { tagBean ->
            (helper.itemView as QSSkinButtonView).apply {
                text = "# ${tagBean.showText}"
                layoutParams.width = itemWidth
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    (layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                        if (helper.layoutPosition == 0) {
                            20.dp2px()
                        } else {
                            12.dp2px()
                        }
                }

                // The selected tab gets a stronger border and text colour pair, and the others get
                // a muted pair.
                if (currentType == tagBean.type) {
                    setSkinBorderColor(0xFF171D33, 0xFFF5B9BE)
                    setSkinTextColor(0xFF171D33, 0xFFF5B9BE)
                } else {
                    setSkinBorderColor(0x33999999, 0x33999999)
                    setSkinTextColor(0xff808080, 0xff999999)
                }
            }
        }
    }

}
