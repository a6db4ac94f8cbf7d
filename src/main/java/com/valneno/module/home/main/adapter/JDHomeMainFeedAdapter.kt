/*
 * Multi-type feed adapter that picks a delegate for each item by its type key, and falls back to a
 * default delegate when no key matches. Delegates call back into it for shared work: both kinds of
 * tracking, formatting times for subtitles, and style lookups. Style lookups depend on a rotation
 * counter that persists a styleIndex on each item, so the order in which items are first styled
 * decides their styles.
 */
package com.valneno.module.home.main.adapter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.valneno.module.home.main.model.JDHomeMainFeedData
import com.valneno.smileback.R
import com.open.qskit.adapter.BaseMultiTypeAdapter
import com.open.qskit.adapter.delegate.BaseTypeDelegate
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import java.text.SimpleDateFormat
import java.util.Calendar

class JDHomeMainFeedAdapter(owner: LifecycleOwner, private val exposure: QSTrackerExposure) : BaseMultiTypeAdapter<JDHomeMainFeedData>() {

    /**
     * Each delegate reports its own key from getItemType, and getItemType below maps each item to
     * one of those keys.
     */
    init {
        addDelegate(JDHomeMainFeedTestDelegate(this))
        addDelegate(JDHomeMainFeedCourseDelegate(this))
        addDelegate(JDHomeMainFeedVideoDelegate(this))
        addDelegate(JDHomeMainFeedArticleDelegate(this))
        addDelegate(JDHomeMainFeedQaDelegate(this))
        addDelegate(JDHomeMainFeedHomeworkDelegate(this))
        addDelegate(JDHomeMainFeedGuideDelegate(this))
        addDelegate(JDHomeMainFeedToolDelegate(this))
        addDelegate(JDHomeMainFeedLiveDelegate(owner, this))
        addDelegate(JDHomeMainFeedActivityDefaultDelegate(this))
        addDelegate(JDHomeMainFeedActivityCourseDelegate(this))
        addDelegate(JDHomeMainFeedActivityDayDelegate(this))
        addDelegate(JDHomeMainFeedLivePlaybackDelegate(owner, this))
    }

    /**
     * Rotation counter shared by all items of this adapter. It starts at 0, so the first unstyled
     * item gets style 1.
     */
    private var index = 0

    // Items without a style get styles 1..5 in rotation
    fun getStyleIndex(data: JDHomeMainFeedData): Int {
        var styleIndex = data.styleIndex
        if (styleIndex == 0) {
            index += 1
            if (index > 5) index = 1
            styleIndex = index
            data.styleIndex = styleIndex
        }
        return styleIndex
    }

    /**
     * Any index other than 2 to 5, including 0, falls back to the style 1 background.
     */
    fun getStyleBackgroundRes(index: Int): Int {
        return when (index) {
            2 -> R.drawable.jd_home_main_article_bg_2
            3 -> R.drawable.jd_home_main_article_bg_3
            4 -> R.drawable.jd_home_main_article_bg_4
            5 -> R.drawable.jd_home_main_article_bg_5
            else -> R.drawable.jd_home_main_article_bg_1
        }
    }

    /**
     * Returns packed colour ints per style. Indices outside 2 to 5 share the fallback colour.
     */
    fun getStyleTextColor(index: Int): Int {
        return when(index) {
            2 -> -0xefab49
            3 -> -0xb40
            4 -> -0x8bc068
            5 -> -0x90b01
            else -> -0xc7c7c8
        }
    }

    /**
     * Calling getStyleIndex can assign and store a style as a side effect. A null title counts as
     * length 0. Style 5, title of 26 chars: 16. Other styles, 30 chars: 16, and 40 chars: 14.
     */
    fun getStyleTextSize(data: JDHomeMainFeedData): Float {
        val index = getStyleIndex(data)
        val length = data.title?.length ?: 0
        if (index == 5) {
            val ratio = when {
                length <= 24 -> 18
                length <= 28 -> 16
                else -> 14
            }
            return ratio.toFloat()
        } else {
            val ratio = when {
                length <= 24 -> 18
                length <= 35 -> 16
                else -> 14
            }
            return ratio.toFloat()
        }
    }

    /**
     * Uses the same length bands as getStyleTextSize. In style 5, lengths up to 28 both give 4
     * lines and longer titles give 5. In other styles, 30 chars gives 5 and 40 chars gives 6.
     */
    fun getStyleTextLines(data: JDHomeMainFeedData): Int {
        val index = getStyleIndex(data)
        val length = data.title?.length ?: 0
        if (index == 5) {
            val ratio = when {
                length <= 24 -> 4
                length <= 28 -> 4
                else -> 5
            }
            return ratio
        } else {
            val ratio = when {
                length <= 24 -> 4
                length <= 35 -> 5
                else -> 6
            }
            return ratio
        }
    }

    /**
     * Style 5 is narrower, at 65% rather than 77%.
     */
    fun getStyleWidthPercent(index: Int): Float {
        return when {
            index == 5 -> 0.65f
            else -> 0.77f
        }
    }

    override fun getItemType(data: JDHomeMainFeedData, position: Int): String {
        // "enroll" shares the activity layout. A null type matches no delegate (the default one).
        return if (data.type == "enroll") {
            "activity"
        } else {
            data.type.orEmpty()
        }
    }

    /**
     * Used for types that match no registered delegate, such as the empty key produced from a null
     * type.
     */
    override fun getNotSupportDelegate(): BaseTypeDelegate<JDHomeMainFeedData, *> {
        return JDHomeMainFeedDefaultDelegate(this)
    }

    fun trackClick(view: View, data: JDHomeMainFeedData, position: Int) {
        QSTrackerSensorsClick.trackButtonClick(view, "top") {
            put("item_id", data.id)
        }
        // A null type is sent as an empty string here, but display() below receives it as is.
        QSTrackerClick.trackAppOpsClick(view, "ops_0061", data.id, data.type ?: "", position)
    }

    fun trackDisplay(view: View, data: JDHomeMainFeedData, position: Int) {
        QSTrackerSensorsClick.trackServerAction(view, "feed") {
            put("item_id", data.id)
        }
        exposure.display(view, "ops_0061", position, data.id, data.type)
    }

    /**
     * Compares year and day-of-year in the default Calendar time zone, so the same calendar day in
     * another year is not "today". Today at 14:05 gives "今天 14:05", and any other day gives the
     * "MM月dd日 HH:mm" pattern.
     */
    fun getDateTime(time: Long): StringBuilder {
        val text = StringBuilder()
        val calendar = Calendar.getInstance()

        val nowYear = calendar.get(Calendar.YEAR)
        val nowDay = calendar.get(Calendar.DAY_OF_YEAR)

        calendar.timeInMillis = time

        val timeYear = calendar.get(Calendar.YEAR)
        val timeDay = calendar.get(Calendar.DAY_OF_YEAR)

        if (nowYear == timeYear && nowDay == timeDay) {
            text.append("今天")
        } else {
            text.append(SimpleDateFormat("MM月dd日").format(time))
        }

        return text.append(" ").append(SimpleDateFormat("HH:mm").format(time))
    }

}
