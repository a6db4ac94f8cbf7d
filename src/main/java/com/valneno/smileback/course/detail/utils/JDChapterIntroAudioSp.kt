/*
 * Stores a playback rate per course id as a float in its own SPUtils store, defaulting to 1, with
 * a null id mapped to the empty key.
 */
package com.valneno.smileback.course.detail.utils

import com.blankj.utilcode.util.SPUtils

object JDChapterIntroAudioSp {
    private val sp = SPUtils.getInstance("JDChapterIntroAudioSp")

    fun getRate(courseId: String?) = sp.getFloat(courseId ?: "", 1f)

    fun setRate(courseId: String?, rate: Float) = sp.put(courseId ?: "", rate)

    fun clear() = sp.clear()
}
