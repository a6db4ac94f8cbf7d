/*
 * Reports a banner item as displayed, through the fragment's exposure helper, whenever the banner
 * list calls it with the item's view, position and data.
 */
package com.valneno.module.course.main.view

import android.view.View
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity

internal class JDCourseUniTopViewBannerExposureListener(val fragment: JDCourseNewMainFragment) : Function3<View, @ParameterName(name = "position") Int, @ParameterName(name = "item") JDHomeBannerEntity, Unit> {

    override fun invoke(view: View, position: Int, data: JDHomeBannerEntity) {

        // Passes the banner id with a fixed event code and a "banner" type tag; the position is
        // passed as given, without the +1 the click tracker adds.
        fragment.exposure.display(view, "ops_2001", position, data.bannerId, "banner")
    }
}
