/*
 * Plain holder for a reminder coupon's id, text and link, each possibly null.
 */
package com.valneno.module.home.main.model

class JDHomeMainReminderCouponData(
  val couponId: String?,
  val htText: String?,
  val linkUrl: String?
)
