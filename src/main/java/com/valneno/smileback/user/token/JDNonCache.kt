package com.valneno.smileback.user.token

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Captures a generic type for Gson: `object : JDNonCache<List<X>>() {}.type` is List<X>. A new
 * subclass each time, so nothing is cached between calls.
 */
abstract class JDNonCache<T> {

    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
