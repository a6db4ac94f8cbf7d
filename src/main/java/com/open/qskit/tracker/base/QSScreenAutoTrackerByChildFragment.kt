package com.open.qskit.tracker.base

/**
 * Marks a page whose tracking is done by its resumed child fragment instead of itself.
 */
interface QSScreenAutoTrackerByChildFragment
