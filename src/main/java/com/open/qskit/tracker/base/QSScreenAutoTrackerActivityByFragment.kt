/*
 * Declares one method through which an implementer returns its current QSScreenAutoTracker on
 * demand.
 */
package com.open.qskit.tracker.base

interface QSScreenAutoTrackerActivityByFragment {

    fun currentScreenAutoTracker(): QSScreenAutoTracker

}
