/*
 * Counts down deposit timers once per invocation. For each course with a positive countdown and a
 * matching deposit status, it takes 1000 off that countdown, stored directly on the shared cart
 * data objects. The Long argument is ignored. When a countdown reaches zero or below, the activity
 * reloads without a loading dialog, and each changed course's row is redrawn.
 */
package com.valneno.module.course.shopcart

import com.valneno.module.course.shopcart.model.JDCourseShoppingCartData

private class JDCourseShopCartDepositRefresh(
    private val list: List<JDCourseShoppingCartData>?,
    private val activity: JDCourseShopCartActivity
) : (Long?) -> Unit {

    override fun invoke(p1: Long?) {
        list?.forEach { cartData ->
            cartData.courses?.forEachIndexed { index, data ->
                if ((data.deposit_info?.balance_start_countdown?:0) > 0) {
                    if (data.deposit_info?.status == 0) {
                        data.deposit_info.balance_start_countdown = data.deposit_info.balance_start_countdown?.minus(1000)
                        if ((data.deposit_info.balance_start_countdown?: 0) <= 0) {
                            activity.refreshData(showLoadingDialog = false)
                        }
                        // Type 1 groups notify the full adapter and type 2 groups the normal one;
                        // for any other type the value still changes but no row is redrawn. The
                        // index is the position inside this group's courses.
                        when(cartData.type){
                            1-> {
                                activity.adapter.fullItemAdapter?.notifyItemChanged(index,0)
                            }
                            2-> {
                                activity.adapter.normalItemAdapter?.notifyItemChanged(index,0)
                            }
                        }
                    }
                }
                // Ticks only while status is 1, so at most one of the two countdowns moves for a
                // course per call.
                if ((data.deposit_info?.balance_end_countdown?:0) > 0) {
                    if (data.deposit_info?.status == 1) {
                        data.deposit_info.balance_end_countdown = data.deposit_info.balance_end_countdown?.minus(1000)
                        if ((data.deposit_info.balance_end_countdown?: 0) <= 0) {
                            activity.refreshData(showLoadingDialog = false)
                        }
                        when(cartData.type){
                            1-> {
                                activity.adapter.fullItemAdapter?.notifyItemChanged(index,0)
                            }
                            2-> {
                                activity.adapter.normalItemAdapter?.notifyItemChanged(index,0)
                            }
                        }
                    }
                }
            }
        }
    }
}
