package com.valneno.module.common.update

import com.open.qskit.QSApp

/**
 * A release offered by the server: android is the APK address, version its name (e.g. "v1.1.1"),
 * message the release note, is_force a forced update, is_notice whether it is offered on its own
 * at start, is_show_link whether the download address may be shown.
 */
data class JDCommonUpdateVersion(
    val android: String? = null,
    val version: String? = null,
    val is_force: Boolean = false,
    val is_notice: Boolean = false,
    val is_show_link: Boolean = false,
    val message: String? = null
) {

    val downloadAddress: String? get() = android

    val downloadVersion: String? get() = version

    val versionNote: String? get() = message

    val forceUpdate: Boolean get() = is_force

    /**
     * True when there is an APK and its version is newer than the running one.
     */
    fun canUpdate(): Boolean {
        if (android.isNullOrBlank() || version.isNullOrBlank()) return false
        return compare(version, QSApp.getAppVersionName()) > 0
    }

    private fun compare(a: String, b: String): Int {
        val left = parts(a)
        val right = parts(b)
        for (i in 0 until maxOf(left.size, right.size)) {
            val diff = left.getOrElse(i) { 0 } - right.getOrElse(i) { 0 }
            if (diff != 0) return diff
        }
        return 0
    }

    // "v1.10.2-beta" -> [1, 10, 2]
    private fun parts(name: String): List<Int> {
        return Regex("\\d+").findAll(name).map { it.value.toIntOrNull() ?: 0 }.toList()
    }
}
