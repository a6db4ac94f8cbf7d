package com.valneno.smileback.common.track

/**
 * A page whose properties JDTrack adds to every event it sends for that page.
 */
interface JDTrackCommonParam {
    var trackCommonParams: Map<String, Any>?
}
