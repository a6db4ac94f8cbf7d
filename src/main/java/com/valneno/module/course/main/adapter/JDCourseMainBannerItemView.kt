/*
 * Binds the banner row: it reports an exposure for each banner entry, sizes the JDBanner from a
 * ratio, wires display and click tracking plus navigation, then loads the list and starts or stops
 * the banner.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.smileback.R
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.valneno.smileback.main.main.banner.JDBanner
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDCourseMainBannerItemView(view: View) : BaseItemView(view) {

    /**
     * TYPE equals the layout ID, matching the adapter's use of layout IDs as view types.
     */
    companion object {
        const val LAYOUT_ID = R.layout.jd_course_main_item_banner
        const val TYPE = LAYOUT_ID
    }

    override fun convert(context: Context, item: CourseUniContentVo) {
        val banner: List<JDHomeBannerEntity> =
            item.bannerData?.banner ?: ArrayList()
        // Positions sent to tracking are 1-based: the entry at index 0 is reported as "1".
        banner.forEachIndexed { index, jdHomeBannerEntity ->
            fragment.sensorExposure.exposure(
                itemView,
                "banner",
                jdHomeBannerEntity.title,
                (index + 1).toString()
            )
        }
        val view = getView<JDBanner>(R.id.bannerView)
        val ratio = item.bannerData?.ratio ?: "0.32"
        // The ratio is cached in the view's tag, so layout params and page margin are rewritten
        // only when it changes; the tag starts null, so the first bind always applies it.
        if (view.tag != ratio) {
            view.tag = ratio
            if (view.layoutParams is ConstraintLayout.LayoutParams) {
                (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The "H," prefix makes ConstraintLayout derive the height from the width
                    // using this ratio.
                    dimensionRatio = "H,$ratio"
                    view.setPageMargin(marginStart)
                }
            }
        }
        view.setOnDisplayListener({ viewSub, pos, itemSub ->
            fragment.exposure.display(
                viewSub,
                "ops_2001",
                pos,
                itemSub.bannerId,
                "banner"
            )
        })
        view.setOnBannerClickListener { entity, pos ->
            QSTrackerSensorsClick.trackButtonClick(view, "banner") {
                put("location_name", entity?.title)
                // Uses pos + 1, the same 1-based numbering as the exposure loop.
                put("location_number", pos + 1)
            }
            QSTrackerClick.trackAppOpsClick(
                view,
                "ops_2001",
                entity?.bannerId,
                "banner",
                pos
            )
            QSRouters.build(context).navigation(entity?.linkUrl)
        }
        view.setNewData(banner)
        // An empty list stops the banner instead of starting it.
        if (banner.isNotEmpty()) {
            view.start()
        } else {
            view.stop()
        }
    }
}
