/*
 * Binds consultant entities to list rows that show the name and thumbnail, with a border on the
 * row tapped last. Tapping a row reports the item through onItemClick, stores its id in
 * preClickRmdConsultantId and redraws the whole list, so only the row with that id is drawn with a
 * border. Tapping the add button inside a row reports through onItemAddClick and leaves the
 * highlight unchanged.
 */
package com.valneno.module.consult.intake.center.page.program.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.intake.center.bean.JDIntakeConsultantEntity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImg
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUIFrameLayout

class JDIntakeCenterProgramRmdConsultAdapter: BaseQuickAdapter<JDIntakeConsultantEntity,BaseViewHolder>(com.valneno.smileback.R.layout.consult_item_good_at_list_item) {
    /**
     * Id of the last tapped row, compared in convert against each item's id. Null or empty means
     * no row gets a border.
     */
    var preClickRmdConsultantId : String? = null

    var onItemClick : ((item: JDIntakeConsultantEntity?)->Unit)? = null
    var onItemAddClick : ((item: JDIntakeConsultantEntity?)->Unit)? = null

    override fun convert(helper: BaseViewHolder, item: JDIntakeConsultantEntity?) {
        val layoutCoursePrice = helper.getView<QMUIFrameLayout>(com.valneno.smileback.R.id.layoutCoursePrice)
        // A row is highlighted only when the stored id is non-empty and equal to the item's id;
        // for example, stored "a" and item "a" gives a 3dp border. Every other row is set back to
        // 0 because row views are reused.
        if (!preClickRmdConsultantId.isNullOrEmpty() && preClickRmdConsultantId == item?.id) {
            layoutCoursePrice.setBorderWidth(3.dp2px())
        }else {
            layoutCoursePrice.setBorderWidth(0)
        }
        helper.setText(com.valneno.module.R.id.ivDownload,item?.realName)
            .loadImg(com.valneno.smileback.R.id.ivDividerRecordQA,
                JDNetwork.getImageURL(item?.thumbUrl),
                com.valneno.module.R.drawable.cucc_selector_button_cucc)
        helper.getView<View>(com.valneno.module.consult.intake.center.R.id.ivVerticalBookLeft).onClick {
            onItemAddClick?.invoke(item)
        }
        helper.itemView.onClick {
            onItemClick?.invoke(item)
            // The callback runs before this assignment, so a listener reading
            // preClickRmdConsultantId still sees the previous id.
            preClickRmdConsultantId = item?.id
            // Rebinds every row so the previously highlighted row drops its border.
            notifyDataSetChanged()
        }
    }
}
