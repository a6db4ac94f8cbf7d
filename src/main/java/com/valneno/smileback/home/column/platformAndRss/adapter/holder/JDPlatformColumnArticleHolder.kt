/*
 * Fills an article row with its title, HTML-formatted subtitle, creation date and view count,
 * hiding each view that has no value. The row's bottom divider is hidden when it is the last data
 * row.
 */
package com.valneno.smileback.home.column.platformAndRss.adapter.holder

import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.home.column.platformAndRss.adapter.JDPlatformColumnAdapter
import com.valneno.smileback.home.main.recommend.model.JDHomeMediaEntity
import com.open.qskit.utils.DateUtils

class JDPlatformColumnArticleHolder(
    adapter: JDPlatformColumnAdapter,
    view: View
) : JDPlatformColumnBaseHolder(adapter, view) {

    companion object {
        const val layoutId = R.layout.jd_home_item_platform_column_article
    }

    override fun convert(item: JDHomeMediaEntity?) {
        super.convert(item)
        // setGone here takes a visible flag: false hides the view when the value is empty, and
        // true shows it before the text is set.
        if (item?.title.isNullOrEmpty()) {
            setGone(R.id.tvArticleTitle, false)
        } else {
            setGone(R.id.tvArticleTitle, true)
            setText(R.id.tvArticleTitle, item?.title ?: "")
        }
        if (item?.subTitle.isNullOrEmpty()) {
            setGone(R.id.tvArticleDesc, false)
        } else {
            setGone(R.id.tvArticleDesc, true)
            setText(R.id.tvArticleDesc, HtmlUtil.sampleFormatHtml(item?.subTitle))
        }
        // A missing or non-positive createTime hides the date rather than formatting zero.
        if ((item?.createTime ?: 0L) > 0L) {
            setGone(R.id.tvTime, true)
            setText(R.id.tvTime, DateUtils.mill2YMD(item?.createTime))
        } else {
            setGone(R.id.tvTime, false)
        }
        if ((item?.viewCount ?: 0L) > 0L) {
            setGone(R.id.tvViewCount, true)
            setText(R.id.tvViewCount, adapter.formatViewCount(item?.viewCount))
        } else {
            setGone(R.id.tvViewCount, false)
        }
        // Layout positions include header rows. With 1 header and 5 items, the last item sits at
        // position 5 = 5 - 1 + 1, so only that row hides its divider.
        getView<View>(R.id.bottomLine).visibility =
            if (layoutPosition == adapter.data.size - 1 + adapter.headerLayoutCount) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
    }

}
