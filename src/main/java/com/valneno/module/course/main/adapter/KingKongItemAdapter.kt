/*
 * Old-style quick adapter for the horizontal icon row. On each bind it reports exposure under
 * ops_2002 and sizes the cell to a share of the screen width minus 40dp. It gives the first and
 * last cells 20dp outer margins, then fills the title, the icon and an optional corner badge. A
 * click sends button and module tracking, then routes to the item's link.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import android.view.ViewGroup

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdCourseMainItemServiceMenuBinding
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters

/**
 * 金刚区 Adapter
 */
class KingKongItemAdapter(private val fragment: JDCourseNewMainFragment) :
    BaseQuickAdapter<JDHomeBannerEntity, BaseViewHolder>(R.layout.jd_course_main_item_service_menu) {


    override fun convert(helper: BaseViewHolder, item: JDHomeBannerEntity?) {
        item ?: return
        // The position is read once per bind. Both the exposure call and the click handler use
        // this value.
        val currentAdapterPosition = helper.adapterPosition
        fragment.exposure.display(
            helper.itemView,
            "ops_2002",
            currentAdapterPosition,
            item.bannerId,
            "king_kong"
        );
        helper.itemView.findBinding(JdCourseMainItemServiceMenuBinding::class.java).run {
            // 超过 5 个时按 5.1 个均分屏宽，露出下一项的一部分
            val number = if (itemCount > 5) 5.1f else itemCount.toFloat()
            // The 40dp matches the two 20dp outer margins. On a 1080px screen at density 3 with
            // six items, (1080 - 120) / 5.1 gives about 188px per cell. With four items it gives
            // 960 / 4 = 240px.
            helper.itemView.layoutParams?.width = ((getScreenWidth(mContext) - dp2px(40)) / number).toInt()
            (root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Both margins are set in every branch because rows are recycled. With a single
                // item, position 0 wins, so only the left margin is applied.
                when (currentAdapterPosition) {
                    0 -> {
                        it.leftMargin = dp2px(20)
                        it.rightMargin = 0
                    }
                    mData.size - 1 -> {
                        it.leftMargin = 0
                        it.rightMargin = dp2px(20)
                    }
                    else -> {
                        it.leftMargin = 0
                        it.rightMargin = 0
                    }
                }
            }
            titleView.text = item.title
            imageView.loadImage(item.img)
            // A null or blank subScript hides the badge. The image loads only when the badge is
            // shown.
            val hasSubScript = item.subScript.isNullOrBlank().not()
            tagView.visibility = if (hasSubScript) View.VISIBLE else View.GONE
            if (hasSubScript) tagView.loadImage(item.subScript)
            root.onClick {
                // This order is one-based, while opsOrder below stays zero-based.
                JDCourseUniTrack.trackButtonClick(it, "diamond_position", order = currentAdapterPosition + 1)
                JDCourseUniTrack.trackCommonModule(
                    view = it,
                    opsId = "ops_2002", itemId = item.bannerId ?: "",
                    itemType = "king_kong", opsOrder = currentAdapterPosition
                )
                // Navigation uses the clicked view's context and the item's raw link.
                QSRouters.build(it.context).navigation(item.linkUrl)
            }
        }
    }
}
