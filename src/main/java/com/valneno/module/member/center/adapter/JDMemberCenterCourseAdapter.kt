/*
 * Shows course rows with cover image, title, description, chapter text and two prices. Tapping a
 * row records a click event with the course link and the row position, then routes to the course
 * URL. The adapter keeps no state, so every field comes from the item bound to that row.
 */
package com.valneno.module.member.center.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.member.center.model.JDMemberCenterCourseData
import com.valneno.smileback.R
import com.valneno.smileback.common.track.JDTrackAdvertisingClick
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.extension.setImageURL
import com.open.qskit.router.QSRouters
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDMemberCenterCourseAdapter : BaseQuickAdapter<JDMemberCenterCourseData, BaseViewHolder>(R.layout.jd_member_center_item_course) {

    override fun convert(helper: BaseViewHolder, item: JDMemberCenterCourseData?) {
        if (item == null) {
            return
        }
        val imageView = helper.getView<ImageView>(R.id.jd_member_center_image_view)
        imageView.setImageURL(JDNetwork.getImageURL(item.index_image_url))
        helper.setText(R.id.title_view, item.course_name)
        helper.setText(R.id.jd_member_center_text_view, item.course_description)
        helper.setText(R.id.chapter_view, item.time_or_chapters)
        // The yen sign is prefixed here around the formatted member price, and the next line does
        // the same for the original price.
        helper.setText(R.id.price_view, "¥${FormatUtil.formatPrice(item.member_price)}")
        helper.setText(R.id.original_price_view, "¥${FormatUtil.formatPrice(item.member_origin_price)}")
        // The listener captures this bind's item and is replaced whenever the row is rebound, so a
        // reused row never opens a stale course.
        helper.itemView.onClick {
            // 点击埋点
            (it.context as? ScreenAutoTracker)?.let { tracker ->
                JDTrackAdvertisingClick.track(tracker) {
                    // 通用字段
                    putContent(item.course_id, item.course_name, "课程")
                    // 独有字段
                    put("jump_link", item.course_url)
                    // Read at click time rather than bind time, so it reflects the row's current
                    // place. It is RecyclerView.NO_POSITION, which is -1, if the row is being
                    // removed when tapped.
                    put("content_sort", helper.adapterPosition)
                }
            }
            // 跳转课程
            QSRouters.build(it.context).navigation(item.course_url)
        }
    }

}
