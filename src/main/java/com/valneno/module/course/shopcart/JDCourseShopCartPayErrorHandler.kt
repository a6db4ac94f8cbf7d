/*
 * Shows each error's message as a toast. An ApiResponseException with code "40050" also closes the
 * activity.
 */
package com.valneno.module.course.shopcart

import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.core.ApiResponseException

internal class JDCourseShopCartPayErrorHandler(private val activity: JDCourseShopCartPayActivity) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        activity.showToast(it.message)
        if (it is ApiResponseException && it.code == "40050") {
            activity.finish()
        }
    }
}
