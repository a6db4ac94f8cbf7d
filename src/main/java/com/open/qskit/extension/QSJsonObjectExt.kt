/*
 * Reads a named member from a possibly null Gson JsonObject and converts it, but only when the
 * member is a JsonPrimitive. If the object is null, the member is absent, or the member is an
 * object, array or JSON null, the getter returns an empty string, false or zero instead. All four
 * getters repeat the same filter-then-convert chain.
 */
package com.open.qskit.extension

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * 获取属性名的字符串属性值
 */
fun JsonObject?.getString(memberName: String): String {
    val v = this?.get(memberName)?.let {
        if (it is JsonPrimitive) {
            it
        } else {
            null
        }
    }?.asString
    return v ?: ""
}

/**
 * 获取属性名的布尔类型属性值
 */
fun JsonObject?.getBoolean(memberName: String): Boolean {
    val v = this?.get(memberName)?.let {
        if (it is JsonPrimitive) {
            it
        } else {
            null
        }
    }?.asBoolean
    return v ?: false
}

/**
 * 获取属性名的整型属性值
 */
fun JsonObject?.getInt(memberName: String): Int {
    // A primitive that cannot be read as a number, such as "abc", is not filtered out, so the
    // conversion error from asInt reaches the caller.
    val v = this?.get(memberName)?.let {
        if (it is JsonPrimitive) {
            it
        } else {
            null
        }
    }?.asInt
    return v ?: 0
}

/**
 * 获取属性名的长整型属性值
 */
fun JsonObject?.getLong(memberName: String): Long {
    val v = this?.get(memberName)?.let {
        if (it is JsonPrimitive) {
            it
        } else {
            null
        }
    }?.asLong
    return v ?: 0
}
