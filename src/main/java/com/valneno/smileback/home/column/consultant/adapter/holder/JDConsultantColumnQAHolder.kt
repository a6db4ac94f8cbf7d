/*
 * Binds a question-answer row when the item is a JDConsultantColumnQAAnswer. It shows the question
 * title, the answer content, the creation date and the thanks count. The date is formatted by
 * mill2DateBJ with the pattern yyyy年MM月dd日.
 */
package com.valneno.smileback.home.column.consultant.adapter.holder

import android.view.View
import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.valneno.smileback.R
import com.valneno.smileback.home.column.consultant.adapter.JDConsultantColumnAdapter
import com.valneno.smileback.home.column.consultant.model.JDConsultantColumnQAAnswer
import com.open.qskit.utils.DateUtils

/**
 * 问答的回答
 */
class JDConsultantColumnQAHolder(adapter: JDConsultantColumnAdapter, view: View) :
    JDConsultantColumnBaseHolder(adapter, view) {

    companion object {
        const val layoutId = R.layout.jd_home_item_consultant_column_qa
    }

    override fun convert(item: MultiItemEntity) {
        super.convert(item)
        if (item is JDConsultantColumnQAAnswer) {
            item.let {
                // Title and content are set as given, without the HtmlUtil formatting used for
                // article and audio descriptions.
                setText(R.id.tvQuestion, it.questionTitle)
                setText(R.id.tvAnswer, it.content)
                setText(R.id.tvTime, DateUtils.mill2DateBJ(it.createTime, "yyyy年MM月dd日"))
                // The vote count is shown as is (zero when absent), with the thanks suffix and no
                // view-count style formatting.
                setText(R.id.tvThanksNumber, "${it.votesCount ?: 0}感谢")
            }
        }
    }
}
