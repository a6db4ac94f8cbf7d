/*
 * Three required integer amounts in a plain class, without data-class equality.
 */
package com.valneno.module.course.room.model

class JDClassIntegralData(
  val balance:Int,
  val expireAmount:Int,
  val unConfirmAmount:Int
)
