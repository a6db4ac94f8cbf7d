/*
 * Holds broken-down time fields, each nullable and defaulting to 0.
 */
package com.valneno.module.course.room.model

data class JDClassCreateTime(
  val data: Int? = 0,
  val hours: Int? = 0,
  val minutes: Int? = 0,
  val seconds: Int? = 0,
  val month: Int? = 0,
  val nanos: Int? = 0,
  val time: Int? = 0,
  val year: Int? = 0
)
