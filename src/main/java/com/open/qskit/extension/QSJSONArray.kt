@file:JvmName("QSJSONArrayKt")

package com.open.qskit.extension

import org.json.JSONArray
import org.json.JSONObject

/**
 * The objects of a JSON array (other items are left out); empty for null.
 */
fun JSONArray?.toList(): List<JSONObject> {
    val array = this ?: return emptyList()
    val list = ArrayList<JSONObject>(array.length())
    for (i in 0 until array.length()) {
        array.optJSONObject(i)?.let { list.add(it) }
    }
    return list
}
