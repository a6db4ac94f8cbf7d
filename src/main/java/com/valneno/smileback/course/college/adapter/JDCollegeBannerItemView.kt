/*
 * Binds a banner row. It sets up the JDBanner's size and page margin once, rewires exposure and
 * click tracking plus router navigation on each bind, then loads the banner list and starts or
 * stops the banner depending on whether the list is empty.
 */
package com.valneno.smileback.course.college.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.smileback.R
import com.valneno.smileback.common.AppTrackHelper
import com.valneno.smileback.course.college.model.JDCourseCollegeItem
import com.valneno.smileback.main.main.banner.JDBanner
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

@Suppress("UNCHECKED_CAST")
class JDCollegeBannerItemView(view: View) : BaseItemView(view) {

    companion object {
        @JvmField
        val LAYOUT_ID = R.layout.jd_course_college_view_banner
        @JvmField
        val TYPE = R.layout.jd_course_college_view_banner
    }

    override fun convert(context: Context, item: JDCourseCollegeItem) {
        // A missing bannerData or banner list falls back to an empty list, so the bind still runs
        // and ends in stop().
        val list = item.bannerData?.banner ?: arrayListOf()
        getView<JDBanner>(R.id.course_banner_view).let {
            // The view tag marks one-time setup, so ratio and page margin apply only on the first
            // bind of this view, not when it is rebound to a later item.
            if (it.tag == null) {
                it.tag = "init"

                // A non-empty ratio becomes a height-from-width dimension ratio; for example "2:1"
                // becomes "H,2:1".
                item.bannerData?.ratio?.takeIf { r -> r.isNotEmpty() }?.let { r ->
                    (it.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                        lp.dimensionRatio = "H,$r"
                    }
                }
                // The page margin reuses the banner's own start margin; this hard cast throws
                // ClassCastException when the params are not margin params.
                it.setPageMargin((it.layoutParams as ViewGroup.MarginLayoutParams).marginStart)
            }
            // Listeners are replaced on every bind so their closures use this bind's context and
            // fragment.
            it.setOnDisplayListener({ v, i, data ->
                fragment.exposure.display(v, "ops_2001",
                    i, data.bannerId, "banner")
            })
            // A click reports to both trackers, then navigates to linkUrl.
            it.setOnBannerClickListener { entity, i ->
                AppTrackHelper.track(fragment as ScreenAutoTracker)
                    .trackAdvertisingClick(entity?.contentId, entity?.title, entity?.contentType,
                        entity?.linkUrl, "banner", 15, i)
                QSTrackerClick.trackAppOpsClick(it,
                    "ops_2001", entity?.bannerId,
                    "banner", i)
                QSRouters.build(context).navigation(entity?.linkUrl)
            }
            it.setNewData(list)
            if (list.isNotEmpty()) {
                it.start()
            } else {
                it.stop()
            }
        }
    }

}
