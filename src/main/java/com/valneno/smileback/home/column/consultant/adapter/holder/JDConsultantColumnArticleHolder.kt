/*
 * Binds an article row from a JDHomeMediaEntity. Title and description are each hidden when null
 * or empty. The description passes through HtmlUtil.sampleFormatHtml first. The row also shows the
 * creation date as year-month-day and the adapter-formatted view count with the 阅读 suffix.
 */
package com.valneno.smileback.home.column.consultant.adapter.holder

import android.view.View
import com.chad.old_library.adapter.base.entity.MultiItemEntity
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.home.column.consultant.adapter.JDConsultantColumnAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.open.qskit.utils.DateUtils

/**
 * 专栏图文
 */
class JDConsultantColumnArticleHolder(adapter: JDConsultantColumnAdapter, view: View) :
    JDConsultantColumnBaseHolder(adapter, view) {

    companion object {
        const val layoutId = R.layout.jd_home_item_consultant_column_article
    }

    /**
     * super.convert is not called here, which changes nothing because the base convert is empty.
     */
    override fun convert(item: MultiItemEntity) {
        if (item is JDHomeMediaEntity) {
            item.let {

                val title = it.title
                if (title == null || title.isEmpty()) {
                    // setGone gets true only when there is text to show, so a recycled row never
                    // keeps the previous item's title.
                    setGone(R.id.tvArticleTitle, false)
                } else {
                    setGone(R.id.tvArticleTitle, true)
                    setText(R.id.tvArticleTitle, title)
                }

                val subTitle = it.subTitle
                if (subTitle == null || subTitle.isEmpty()) {
                    setGone(R.id.tvArticleDesc, false)
                } else {
                    setGone(R.id.tvArticleDesc, true)
                    setText(R.id.tvArticleDesc, HtmlUtil.sampleFormatHtml(it.subTitle))
                }

                setText(R.id.tvArticleTime, DateUtils.mill2YMD(it.createTime))
                // The count is formatted by the adapter's formatViewCount, the same helper the
                // audio and video rows use, so all three rows show counts alike.
                setText(R.id.tvViewCount, "${this.adapter.formatViewCount(it.viewCount)}阅读")

            }
        }
    }
}
