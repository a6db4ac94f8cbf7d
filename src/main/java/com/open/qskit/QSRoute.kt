/*
 * Describes one route: a path pattern, a target page and flags for login gating and
 * single-instance handling. The page string is split on dots: the first piece is used as a
 * fragment class name, and the second piece, when present, goes to QSRouterSubDelegate.router
 * along with the URL. handle acts only on the first QSFragmentActivity it finds.
 */
package com.open.qskit

import com.blankj.utilcode.util.ActivityUtils
import com.open.qskit.ui.QSFragmentActivity
import com.qmuiteam.qmui.arch.QMUIFragment

class QSRoute {

    var regex: String? = null
    var page: String? = null
    var login: Boolean = false
    var single: Boolean = false

    /**
     * Any activity met before the first QSFragmentActivity is finished. With single set, that
     * activity pops back to each fragment whose class matches. Otherwise a new fragment is created
     * and started.
     */
    fun handle(url: String) {
        // A route with no page does nothing.
        val clazz = page ?: return
        val lsClass = clazz.split('.')
        for (activity in ActivityUtils.getActivityList()) {
            if (activity !is QSFragmentActivity) {
                activity.finish()
                continue
            }
            if (single) {
                val fragments = activity.supportFragmentManager.fragments
                for (others in fragments) {
                    if (others.javaClass.name != lsClass[0]) {
                        continue
                    }
                    others as QMUIFragment
                    activity.popBackStack(others.javaClass)
                    if (lsClass.size > 1 && others is QSRouterSubDelegate) {
                        others.router(lsClass[1], url)
                    }
                }
            } else {
                // Reflection needs a public no-argument constructor, and it throws if the class
                // name is not found.
                val fragment = Class.forName(lsClass[0]).newInstance()
                if (fragment is QMUIFragment) {
                    activity.startFragment(fragment)
                    if (lsClass.size > 1 && fragment is QSRouterSubDelegate) {
                        fragment.router(lsClass[1], url)
                    }
                }
            }
            // The loop stops after the first QSFragmentActivity, so later activities are left
            // open.
            break
        }
    }

    override fun hashCode(): Int {
        return regex?.hashCode() ?: super.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Routes with the same regex count as equal, so QSRouter.add skips a second route for a
        // pattern it already holds.
        return super.equals(other) || (other is QSRoute && other.regex == regex)
    }
}
