/*
 * Plain holder for a reminder bar's show flag, button text and text.
 */
package com.valneno.module.home.main.model

class JDHomeMainReminderGiftData(
  val showBar: Boolean,
  val btnText: String?,
  val text: String?
)
