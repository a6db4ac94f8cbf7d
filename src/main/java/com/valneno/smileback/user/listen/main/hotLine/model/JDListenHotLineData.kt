/*
 * Mutable holder for a recommended feedback list, service time and user data, each null until
 * assigned.
 */
package com.valneno.smileback.user.listen.main.hotLine.model

class JDListenHotLineData {
    var recommendList: List<JDListenHotLineShowFeedback>? = null
    var serviceTime: JDListenServiceTimeData? = null
    var user: JDListenUserData? = null
}
