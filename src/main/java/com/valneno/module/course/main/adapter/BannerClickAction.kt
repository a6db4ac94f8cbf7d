/*
 * Handles a banner tap by logging a button click and a module click against the banner view, then
 * opening the banner's link URL with the fragment's context.
 */
package com.valneno.module.course.main.adapter

import com.valneno.module.course.main.JDCourseNewMainFragment
import com.valneno.module.course.main.utils.JDCourseUniTrack
import com.valneno.smileback.databinding.JdCourseUniTopViewBinding
import com.valneno.smileback.home.main.host.model.JDHomeBannerEntity
import com.open.qskit.router.QSRouters

internal class BannerClickAction(
    private val binding: JdCourseUniTopViewBinding,
    private val fragment: JDCourseNewMainFragment
) : (JDHomeBannerEntity?, Int) -> Unit {

    override fun invoke(data: JDHomeBannerEntity?, index: Int) {
        // The click event gets a one-based position (index 0 is reported as 1), while the module
        // event below passes the raw index. A null data item still gets tracked, with null banner
        // id and link.
        JDCourseUniTrack.trackButtonClick(binding.bannerView, "banner", null, index + 1)

        JDCourseUniTrack.trackCommonModule(
            binding.bannerView,
            null, null, "ops_2001",
            data?.bannerId,
            "banner", null,
            index
        )
        QSRouters.build(fragment.context).navigation(data?.linkUrl)
    }

}
