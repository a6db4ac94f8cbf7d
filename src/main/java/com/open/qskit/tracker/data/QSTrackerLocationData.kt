/*
 * Holds a latitude and longitude pair as an immutable value.
 */
package com.open.qskit.tracker.data

data class QSTrackerLocationData(val latitude: Double, val longitude: Double)
