package com.valneno.module.course.shopcart.adapter

import com.valneno.module.course.flash.view.JDFlashTimeView
import com.valneno.module.course.shopcart.JDCourseShopCartActivity
import com.valneno.module.course.shopcart.model.JDCourseShoppingCartData

/**
 * Counts the full-reduction countdown down by one second and refreshes the cart when it ends.
 */
internal class FullReductionTimerTick(
    private val item: JDCourseShoppingCartData,
    private val adapter: JDCourseShopCartAdapter,
    private val timeView: JDFlashTimeView?,
    private val type: Int,
) : (Long?) -> Unit {

    override fun invoke(it: Long?) {
        // Ticks only while the countdown is positive. Once it reaches zero or is null, later ticks
        // do nothing.
        if ((item.fullReductionData?.countdown ?: 0) > 0) {

            item.fullReductionData?.apply {
                // The countdown is in milliseconds, so each tick removes one second, e.g. 3000
                // becomes 2000.
                countdown = item.fullReductionData?.countdown?.minus(1000)
            }
            // Refresh runs only on the tick that reaches zero. It requires the list's context to be a
            // JDCourseShopCartActivity, or the cast throws.
            if ((item.fullReductionData?.countdown ?: 0) <= 0) {
                (adapter.recyclerView?.context as JDCourseShopCartActivity).refreshData(true)
            }
            timeView?.setTime(
                item.fullReductionData?.countdown ?: 0,
                type,
                true
            )
        }
    }

}
