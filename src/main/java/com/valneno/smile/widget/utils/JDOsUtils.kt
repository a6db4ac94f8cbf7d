/*
 * Tells whether the device runs HarmonyOS by calling a system class through reflection.
 */
package com.valneno.smile.widget.utils

/**
 * HarmonyOS reports itself through com.huawei.system.BuildEx.getOsBrand().
 */
object JDOsUtils {

    fun isHarmonyOs(): Boolean {
        return try {
            val buildEx = Class.forName("com.huawei.system.BuildEx")
            "harmony".equals(buildEx.getMethod("getOsBrand").invoke(buildEx)?.toString(), ignoreCase = true)
        } catch (e: Throwable) {
            // A missing class or method, or any error thrown by the call, counts as not HarmonyOS.
            false
        }
    }
}
