/*
 * Models one form item that a multi-type list adapter draws through getItemType, with value
 * editable in place. The fields hint, mandatory and maxLength live in the class body, so the
 * data-class equals, copy and toString ignore them.
 */
package com.valneno.smileback.user.listen.feedback.model

import com.chad.old_library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class JDFeedback(val type: String? = null,
                      val title: String? = null,
                      val key: String? = null,
                      var value: String? = null,
                      val options: List<String>? = null): MultiItemEntity, Serializable {

  companion object {
    private const val TYPE_RADIO = "radio"
    private const val TYPE_INPUT = "input"

    const val ITEM_TYPE_RADIO = 1
    const val ITEM_TYPE_INPUT = 2
  }

  var hint: String? = null
  var mandatory = false
  var maxLength: Int = 1000

  fun isFilledOut(): Boolean {
    // An optional item always passes, and a mandatory one fails on a null or empty value.
    return if (mandatory) value.isNullOrEmpty().not() else {true}
  }

  override fun getItemType(): Int {
    // A case-sensitive match, so "Radio" or a null type yields ITEM_TYPE_INPUT.
    return if (TYPE_RADIO == type) {
      ITEM_TYPE_RADIO
    } else {
      ITEM_TYPE_INPUT
    }
  }
}
