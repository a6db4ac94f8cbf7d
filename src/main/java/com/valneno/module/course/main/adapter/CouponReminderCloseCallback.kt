/*
 * Empty response handler, so the reply to closing reminder "1" is ignored.
 */
package com.valneno.module.course.main.adapter

import com.valneno.smileback.net.JDResponse

internal object CouponReminderCloseCallback : (JDResponse<Any>) -> Unit {
    override fun invoke(response: JDResponse<Any>) {
    }

}
