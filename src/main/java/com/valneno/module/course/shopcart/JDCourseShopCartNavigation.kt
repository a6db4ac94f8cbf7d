/*
 * Routes after a cart calculation, and msg is never read.
 */
package com.valneno.module.course.shopcart

import com.valneno.module.course.shopcart.model.JDCourseShopCartCalculateData
import com.open.qskit.router.QSRouters

private class JDCourseShopCartNavigation(private val activity: JDCourseShopCartActivity) :
    (Boolean, JDCourseShopCartCalculateData?, String?) -> Unit {

    override fun invoke(p1: Boolean, data: JDCourseShopCartCalculateData?, msg: String?) {
        // On success it opens goto_url, using the class list when data or the url is null; on
        // failure it opens the class list.
        if (p1) {
            QSRouters.build(activity)
                .navigation(data?.goto_url ?: "/uni/classlist")
        } else {
            QSRouters.build(activity)
                .navigation("/uni/classlist")
        }
    }
}
