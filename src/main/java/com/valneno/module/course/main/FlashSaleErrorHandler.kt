/*
 * On a flash sale error, shows the error message as a toast and then refreshes the main fragment.
 */
package com.valneno.module.course.main

import com.open.qskit.utils.QSToastUtil

internal class FlashSaleErrorHandler(
    private val fragment: JDCourseMainFragment,
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        QSToastUtil.show(it.message)
        fragment.refresh()
    }

}
