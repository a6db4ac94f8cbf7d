package com.open.qskit.router

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Opens a route link from a Context, View or Fragment.
 */
fun Context.navigation(url: String?): Boolean {
    return QSRouters.build(this).navigation(url)
}

fun View.navigation(url: String?): Boolean {
    return context.navigation(url)
}

fun Fragment.navigation(url: String?): Boolean {
    return context?.navigation(url) ?: false
}

/**
 * @param from a Context, View or Fragment; anything else opens nothing
 */
fun navigation(from: Any?, url: String?): Boolean {
    return when (from) {
        is Context -> from.navigation(url)
        is View -> from.navigation(url)
        is Fragment -> from.navigation(url)
        else -> false
    }
}
