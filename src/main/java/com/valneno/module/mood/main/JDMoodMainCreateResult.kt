/*
 * Carries the result of creating a mood entry: flags, mood type, timestamp, display texts, image
 * and share fields, newly offered tags and events, a consultation block and an article list. It
 * and its nested Consultation and Article types implement Serializable, and the helper methods
 * turn the integer flags and the colour string into typed values.
 */
package com.valneno.module.mood.main

import android.graphics.Color
import java.io.Serializable

class JDMoodMainCreateResult(
    val isFirst: Int,
    val isCloseRecommended: Int,
    val moodType: Int,
    val dateStamp: Long,
    val dayDesc: String?,
    val shareDesc: String?,
    val finishDesc: String?,
    val backgroundImage: String?,
    val imageColor: String?,
    val shareImageUrl: String?,
    val shareGolden: String?,
    val count: Int,
    val newTags: List<JDMoodMainData.MoodTag>?,
    val newEvents: List<JDMoodMainData.EventTag>?,
    val consultationBean: Consultation?,
    val contentList: List<Article>?,
    val taskId: String,
    val extraIdInfo: String?,
    val scoreTaskCompleteDesc: String?
) : Serializable {

    /**
     * A flag counts as set only when it equals 1, so 0 or any other number reads as false.
     */
    fun isFirstCreate(): Boolean {
        return isFirst == 1
    }

    // Distinct JVM name so it does not clash with the Int getter of isCloseRecommended
    @JvmName("isCloseRecommended_2")
    fun isCloseRecommended(): Boolean {
        return isCloseRecommended == 1
    }

    /**
     * Returns the parsed colour, or the fixed fallback colour if anything is thrown: a null
     * imageColor fails on the non-null assertion, and a malformed string fails inside
     * Color.parseColor.
     */
    fun parseImageColor(): Int {
        return try {
            Color.parseColor(imageColor!!)
        } catch (t: Throwable) {
            0xFF757EA4.toInt()
        }
    }

    class Consultation(
        val consultationBold: List<String>?,
        val consultation: List<String>?,
        val troubled: List<String>?
    ) : Serializable

    class Article(
        val contentId: String?,
        val avatar: String?,
        val title: String?,
        val subTitle: String?,
        val linkUrl: String?
    ) : Serializable
}
