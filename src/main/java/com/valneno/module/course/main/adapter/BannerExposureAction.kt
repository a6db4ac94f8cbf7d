/*
 * Reports that a banner item was shown to the fragment's exposure tracker, tagging it with the
 * same "ops_2001" module code the click action logs, plus the zero-based index and banner id.
 */
package com.valneno.module.course.main.adapter

import android.view.View
import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity

internal class BannerExposureAction(
    private val fragment: JDCourseNewMainFragment
) : (View, Int, JDHomeBannerEntity) -> Unit {
    override fun invoke(view: View, index: Int, data: JDHomeBannerEntity) {
        fragment.exposure.display(
            view,
            "ops_2001",
            index,
            data.bannerId,
            "banner"
        )
    }

}
