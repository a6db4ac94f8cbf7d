package com.open.qskit.tracker.base

/**
 * Extra properties a page adds to every Sensors event it sends.
 */
interface QSTrackCommonParam {

    val trackCommonParams: Map<String, Any?>?
}
