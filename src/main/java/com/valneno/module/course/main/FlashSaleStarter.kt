/*
 * Opens the pay screen for a tapped flash sale item. It converts the main page's nested model into
 * the flash module's page model and attaches fixed tracking parameters.
 */
package com.valneno.module.course.main

import com.blankj.utilcode.util.GsonUtils
import com.valneno.module.course.flash.model.JDCourseFlashSalePageData
import com.valneno.module.course.main.model.JDCourseFlashData
import com.valneno.module.course.pay.JDCoursePayActivity
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.course.pay.pay.model.JDPayProduct

internal class FlashSaleStarter(
    private val fragment: JDCourseMainFragment,
) : (JDCourseFlashData.JDCourseFlashSalePageData) -> Unit {

    override fun invoke(it: JDCourseFlashData.JDCourseFlashSalePageData) {
        // Returns early, doing nothing, when the fragment's context is null.
        val context = fragment.context as JDBaseActivity? ?: return
        fragment.isRefreshFlash = true
        // A JSON round trip copies fields between two different classes whose JSON fields share
        // names; fields with no matching name are left at their defaults.
        val data = GsonUtils.fromJson(GsonUtils.toJson(it), JDCourseFlashSalePageData::class.java)
        JDCoursePayActivity.start(
            context,
            JDPayProduct.createFlashPay(data),
            hashMapOf(
                "jdxl_utm_source" to "ops_2004",
                "jdxl_utm_campaign" to "seckill",
                "jdxl_utm_medium" to "home_service_2"
            )
        )
    }

}
