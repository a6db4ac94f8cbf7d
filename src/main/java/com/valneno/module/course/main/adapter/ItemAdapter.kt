/*
 * Binds a horizontal row of banner menu entries on the course main page. Each entry gets a width
 * based on the screen and edge margins, then its title, image and optional tag image. Binding
 * reports an exposure through the fragment. A click sends two tracking events and then routes to
 * the link. The recommend path is sent to a form instead when the fragment has no custom
 * recommend.
 */
package com.valneno.module.course.main.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.main.JDCourseMainFragment
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseMainItemServiceMenuBinding
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class ItemAdapter(
    private val fragment: JDCourseMainFragment
) : BaseQuickAdapter<JDHomeBannerEntity, BaseViewHolder>(R.layout.jd_course_main_item_service_menu) {

    override fun convert(helper: BaseViewHolder, item: JDHomeBannerEntity?) {
        item ?: return
        // This position is captured at bind time, and the click handler below uses the same value.
        val position = helper.adapterPosition
        fragment.exposure.display(helper.itemView, "ops_2002", position, item.bannerId, "king_kong")
        val view: JdCourseMainItemServiceMenuBinding = helper.itemView.findBinding()
        // With more than five items, the usable width is divided by 5.1 so that part of the sixth
        // item shows. For example, 1080px screen width minus 120px (40dp at density 3) gives 960 /
        // 5.1 ≈ 188px per item. Three items would get 320px each.
        val columnCount = if (itemCount > 5) 5.1f else itemCount.toFloat()
        helper.itemView.layoutParams?.let {
            it.width = ((mContext.getScreenWidth() - dp2px(40)) / columnCount).toInt()
        }
        view.root.layoutParams?.let {
            if (it is ViewGroup.MarginLayoutParams) {
                // The first item gets a 20dp left margin and the last a 20dp right margin. Every
                // other case sets zero, because recycled views keep their old margins. A single
                // item takes only the position-0 branch.
                if (position == 0) {
                    it.leftMargin = dp2px(20)
                    it.rightMargin = 0
                } else if (position == mData.size - 1) {
                    it.leftMargin = 0
                    it.rightMargin = dp2px(20)
                } else {
                    it.leftMargin = 0
                    it.rightMargin = 0
                }
            }
        }
        view.titleView.text = item.title
        view.imageView.loadImage(item.img)
        val exists = item.subScript.isNullOrBlank().not()
        // Visibility is set on every bind so that a recycled view never shows a stale tag.
        view.tagView.isVisible = exists
        if (exists) {
            view.tagView.loadImage(item.subScript)
        }
        view.root.onClick {
            //神策
            QSTrackerSensorsClick.trackButtonClick(it, "金刚位") {
                put("location_name", item.title)
                // Sensors receives a zero-based position, while trackAppOpsClick below receives
                // position + 1.
                put("location_number", position)
            }
            QSTrackerClick.trackAppOpsClick(it, "ops_2002", item.bannerId, "king_kong", position + 1)
            val context = it.context
            QSRouters.build(context).navigation(item.linkUrl) path@ { uri ->
                if (uri.path == "/learns/recommend" && fragment.hasCustomRecommend().not()) {
                    QSRouters.build(context)
                        .parameter("jdxl_utm_source", "ops_2002")
                        .navigation("/learns/recommend/form")
                    return@path true
                }
                return@path false
            }
        }
    }


}
