package com.open.qskit.router

import android.app.Activity
import android.net.Uri
import android.os.Bundle

/**
 * One route: a path format such as "/learns/:courseId" bound to an activity or a method invoker.
 *
 * @param login the route needs a logged-in user (checked by the router callback)
 * @param anim 0 push, 1 modal, 2 fade
 */
class QSMapping private constructor(
    val format: String,
    val activity: Class<out Activity>?,
    val method: QSMethodInvoker?,
    val extraTypes: QSExtraTypes?,
    val login: Boolean,
    val anim: Int
) {

    constructor(
        format: String,
        activity: Class<out Activity>,
        extraTypes: QSExtraTypes?,
        login: Boolean,
        anim: Int
    ) : this(format, activity, null, extraTypes, login, anim)

    constructor(
        format: String,
        method: QSMethodInvoker,
        extraTypes: QSExtraTypes?,
        login: Boolean,
        anim: Int
    ) : this(format, null, method, extraTypes, login, anim)

    private val formatPath = QSPath.create(format)

    fun match(path: List<QSPath>): Boolean {
        return QSPath.match(formatPath, path)
    }

    /**
     * Puts the path arguments and the query parameters of the uri into the bundle, renamed and
     * typed as extraTypes says. A value that does not parse as its type is left out.
     */
    fun parseExtras(bundle: Bundle, uri: Uri) {
        val values = LinkedHashMap<String, String>()
        val path = QSPath.create(uri)
        formatPath.forEachIndexed { index, segment ->
            if (index > 1 && segment.isArgument() && index < path.size) {
                values[segment.argument()] = path[index].value
            }
        }
        if (!uri.isOpaque) {
            uri.queryParameterNames.forEach { name ->
                uri.getQueryParameter(name)?.let { values[name] = it }
            }
        }
        val types = extraTypes
        for ((name, value) in values) {
            val key = types?.transfer?.get(name) ?: name
            when {
                types == null -> bundle.putString(key, value)
                isType(types.intExtra, name, key) -> value.toIntOrNull()?.let { bundle.putInt(key, it) }
                isType(types.longExtra, name, key) -> value.toLongOrNull()?.let { bundle.putLong(key, it) }
                isType(types.booleanExtra, name, key) -> bundle.putBoolean(key, value == "1" || value.equals("true", true))
                else -> bundle.putString(key, value)
            }
        }
    }

    private fun isType(names: Array<String>, name: String, key: String): Boolean {
        return names.contains(name) || names.contains(key)
    }
}
