/*
 * Holds one balance value, read by Gson from the JSON key balance as a Long.
 */
package com.valneno.module.course.pay.model

import com.google.gson.annotations.SerializedName

class JDCoursePayBalanceData(@SerializedName("balance") val balance: Long)
