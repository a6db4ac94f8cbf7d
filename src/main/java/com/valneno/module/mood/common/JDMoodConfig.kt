/*
 * Holds the mood module's shared settings and lookups. A start date is stored per user in a
 * private preferences file. A seven-entry mood table is built lazily and kept behind a soft
 * reference. Helpers walk the live activity list to close the mood screens or to fetch the
 * in-progress `PageData` held by `JDMoodMainActivity`. `PageData` carries the editing state
 * between those screens until `reset` clears it.
 */
package com.valneno.module.mood.common

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.mood.calendar.JDMoodCalendarData
import com.valneno.module.mood.edit.JDMoodEditActivity
import com.valneno.module.mood.main.JDMoodMainActivity
import com.valneno.module.mood.main.JDMoodMainData
import com.valneno.module.mood.tag.JDMoodTagEventActivity
import com.valneno.module.mood.tag.JDMoodTagMoodActivity
import com.valneno.smileback.R
import com.valneno.smileback.user.token.JDUserHelper
import java.io.Serializable
import java.lang.ref.SoftReference

object JDMoodConfig {

    /**
     * One preferences file serves all users, so per-user values put the user id in their key.
     */
    private val sp = Utils.getApp().getSharedPreferences("mood_config", Context.MODE_PRIVATE)
    /**
     * The getter and setter each read the current user id, so after a user switch they use that
     * user's key; a user with no stored value reads 0.
     */
    var startDate: Long
        set(value) {
            val key = "startDate_" + JDUserHelper.get.userId()
            sp.edit().putLong(key, value).apply()
        }
        get() {
            val key = "startDate_" + JDUserHelper.get.userId()
            return sp.getLong(key, 0)
        }


    /**
     * The soft reference lets the table be reclaimed under memory pressure; `allMoods` rebuilds it
     * whenever `get()` returns null.
     */
    private var mood: SoftReference<Array<Mood>>? = null

    private fun allMoods(): Array<Mood> {
        // This local shadows the field, which is why the cache is written back through `this.mood`
        // below.
        var mood = mood?.get()
        if (mood == null) {
            // Entries run from type 7 down to 1; types 6 and 2 have image 0 and an empty
            // background string, so `moods()` drops them while `mood(id)` can still return them.
            mood = arrayOf(
                createMood(
                    7,
                    R.drawable.jd_mood_level_7,
                    R.drawable.jd_mood_small_level_7,
                    0xFF6667B0,
                    "#33888AD2_#29888AD2"
                ),
                createMood(
                    6,
                    0,
                    R.drawable.jd_mood_small_level_6,
                    0xFF5872BD,
                    ""
                ),
                createMood(
                    5,
                    R.drawable.jd_mood_level_5,
                    R.drawable.jd_mood_small_level_5,
                    0xFF64A9C4,
                    "#3367B3D1_#2967B3D1"
                ),
                createMood(
                    4,
                    R.drawable.jd_mood_level_4,
                    R.drawable.jd_mood_small_level_4,
                    0xFF5EA193,
                    "#3375AFA3_#2975AFA3"
                ),
                createMood(
                    3,
                    R.drawable.jd_mood_level_3,
                    R.drawable.jd_mood_small_level_3,
                    0xFFDE982C,
                    "#33E1A241_#29E1A241"
                ),

                createMood(
                    2,
                    0,
                    R.drawable.jd_mood_small_level_2,
                    0xFFE9986C,
                    ""
                ),
                createMood(
                    1,
                    R.drawable.jd_mood_level_1,
                    R.drawable.jd_mood_small_level_1,
                    0xFFE68499,
                    "#29E68499_#1FE68499"
                )
            )
            this.mood = SoftReference(mood)
        }
        return mood
    }

    /**
     * Builds a fresh list on each call with the entries whose image is nonzero: types 7, 5, 4, 3
     * and 1, in that order.
     */
    fun moods(): List<Mood> {
        val moods = allMoods()
        val sourceMoods = ArrayList<Mood>()
        for (i in moods.indices) {
            val m = moods[i]
            if (m.image != 0) {
                sourceMoods.add(m)
            }
        }
        return sourceMoods
    }


    private fun createMood(
        type: Int,
        image: Int,
        smallImage: Int,
        color: Long,
        mainBgColor: String
    ): Mood {
        // The tag colours keep the RGB and cut the alpha by masking; for example, 0xFF6667B0 gives
        // 0x336667B0 and 0x1F6667B0. `toInt()` keeps the low 32 bits, so an alpha of 0xFF becomes
        // a negative Int.
        return Mood(
            type,
            image,
            smallImage,
            color.toInt(),
            mainBgColor,
            (color and 0x33FFFFFF).toInt(),
            (color and 0x1FFFFFFF).toInt()
        )
    }

    /**
     * An unknown id falls back to `moods[0]`, the type 7 entry, instead of throwing.
     */
    fun mood(id: Int): Mood {
        val moods = allMoods()
        return moods.firstOrNull { it.type == id } ?: moods[0]
    }

    /**
     * Finishes every tag and edit activity it meets; the first main activity is reset or finished
     * depending on the flag.
     */
    fun finishAll(keepMainActivity: Boolean = false) {
        val activityList: List<Activity> = ActivityUtils.getActivityList()
        for (activity in activityList) {
            if (activity is JDMoodTagMoodActivity || activity is JDMoodTagEventActivity
                || activity is JDMoodEditActivity
            ) {
                activity.finish()
            } else if (activity is JDMoodMainActivity) {
                if (keepMainActivity) {
                    activity.resetUI()
                } else {
                    activity.finish()
                }
                // The loop stops at the first main activity, so activities listed after it stay
                // open.
                break
            }
        }
    }


    /**
     * There is no close button; confirm dismisses the dialog and then runs `block`, while cancel
     * only dismisses it.
     */
    fun showSaveDialog(context: Context, block: () -> Unit) {
        JDCenterDialogBuilder(context)
            .setShowClose(false)
            .setTitle("离开页面所填内容将不会保留哦")
            .setConfirmBtn("仍然离开") {
                it.dismiss()
                block()
            }
            .setCancelBtn("留下") {
                it.dismiss()
            }
            .build()
            .show()
    }

    /**
     * 获取当前页面编辑数据
     */
    fun getCurrentPageData(): PageData? {
        // Returns the page data of the first main activity in the list, or null when none is
        // alive.
        val activityList: List<Activity> = ActivityUtils.getActivityList()
        for (activity in activityList) {
            if (activity is JDMoodMainActivity) {
                return activity.pageData
            }
        }
        return null
    }


    /**
     * `type` is the key that `mood(id)` matches, and an `image` of 0 hides the entry from
     * `moods()`.
     */
    class Mood(
        val type: Int,
        val image: Int,
        val smallImage: Int,
        val color: Int,
        val mainBgColor: String,
        val tagBgColor: Int,
        val smallTagBgColor: Int
    ) : Serializable

    /**
     * `fromType` 1 means calendar and 2 means skip-main; the default 0 matches neither check.
     */
    class PageData {

        var fromType = 0

        var editRecord: JDMoodCalendarData.MoodRecord? = null

        //心情统计数据
        var moodData: JDMoodMainData? = null

        //选择的心情类型
        var moodType = 4

        //写下点什么
        var text: String? = null

        var moodTags: MutableList<JDMoodMainData.MoodTag> = ArrayList()

        var eventTags: MutableList<JDMoodMainData.EventTag> = ArrayList()


        fun isFromSkipMain(): Boolean {
            return fromType == 2
        }

        fun isFromCalendar():Boolean{
            return fromType == 1
        }

        /**
         * Editing needs both a calendar origin and a record; a record alone is not enough.
         */
        fun isEdit(): Boolean {
            return isFromCalendar() && editRecord != null
        }

        /**
         * Mood tags are cleared on every call, even when the same type is passed; event tags and
         * text are kept.
         */
        fun changeMoodType(type: Int) {
            moodTags.clear()
            moodType = type
        }

        /**
         * Restores mood type 4 and clears tags and text, but leaves `fromType`, `editRecord` and
         * `moodData` untouched.
         */
        fun reset() {
            moodType = 4
            moodTags.clear()
            eventTags.clear()
            text = null
        }
    }


}
