/*
 * Plain holder for a title, a count and a list of Item entries, each a menu name with an object
 * id.
 */
package com.valneno.module.home.main.model

class JDHomeMainScienceData(
  val title: String?,
  val lastCount: Int,
  val initList: List<Item>?
) {
  class Item(
    val menuName: String?,
    val objectId: String?
  )
}
