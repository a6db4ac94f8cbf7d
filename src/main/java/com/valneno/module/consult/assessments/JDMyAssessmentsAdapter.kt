/*
 * Binds each JDIntakeVo row to the item layout, showing its service name, its buy time, and an
 * icon loaded from the URL that JDNetwork.getImageURL builds from the image field.
 */
package com.valneno.module.consult.assessments

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.assessments.bean.JDIntakeVo
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImg

class JDMyAssessmentsAdapter(data: MutableList<JDIntakeVo>) : BaseQuickAdapter<JDIntakeVo, BaseViewHolder>(
    R.layout.consult_item_my_assessments,
    data
) {

    /**
     * The item is nullable; a null item passes null for every field.
     */
    override fun convert(helper: BaseViewHolder, item: JDIntakeVo?) {
        helper.setText(R.id.tvAssessmentName, item?.serviceName)
            .setText(R.id.tvAssessmentBuyTime, item?.buyTime)
            .loadImg(R.id.ivAssessmentIcon, JDNetwork.getImageURL(item?.image))
    }
}
