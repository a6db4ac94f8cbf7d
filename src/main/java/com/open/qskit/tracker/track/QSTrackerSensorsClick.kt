/*
 * Builds and sends a single SensorsData event from one short-lived object. A constructor picks the
 * page tracker, either given directly or found through QSTracker.findScreenAutoTracker from a
 * Context or View. The put methods collect properties in a map, and track then merges page
 * properties, common params and the map into one JSONObject. The companion helpers create the
 * object, run the caller's block, add their own fixed keys and call track, in that order.
 */
package com.open.qskit.tracker.track

import android.content.Context
import android.view.View
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTracker
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.tracker.base.QSTrackCommonParam
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

class QSTrackerSensorsClick {

    /**
     * Properties from the put overloads. A repeated key keeps only its last value, and null values
     * are stored and later passed on to JSONObject.put unchanged.
     */
    private val map = mutableMapOf<String, Any?>()
    /**
     * Page object whose properties are merged in track. When it is null, only the map entries are
     * sent.
     */
    private var tracker: QSScreenAutoTracker? = null

    private constructor(
        context: Context?,
        tracker: QSScreenAutoTracker? = null,
    ) {
        // The explicit tracker is handed to QSTracker.findScreenAutoTracker together with the
        // context, and that call's result becomes the page tracker.
        this.tracker = QSTracker.findScreenAutoTracker(
            context,
            tracker
        )
    }

    private constructor(
        view: View?,
        tracker: QSScreenAutoTracker? = null,
    ) {
        // Same lookup as the Context constructor, but using the view's context. A null view passes
        // a null context.
        this.tracker = QSTracker.findScreenAutoTracker(
            view?.context,
            tracker
        )
    }

    /**
     * Takes the tracker without any lookup. Inside this class, only the internal trackPageBrowser
     * uses this constructor.
     */
    private constructor(
        tracker: QSScreenAutoTracker?,
    ) { this.tracker = tracker }

    fun put(key: String, value: Int) {
        map[key] = value
    }

    fun put(key: String, value: Boolean) {
        map[key] = value
    }

    fun put(key: String, value: Float) {
        map[key] = value
    }

    fun put(key: String, value: Double) {
        map[key] = value
    }

    fun put(key: String, value: String?) {
        map[key] = value
    }

    fun put(key: String, value: List<String>?) {
        map[key] = value
    }

    fun putContent(
        id: String?,
        title: String? = null,
        type: String? = null,
    ) {
        // All three keys are written even when title or type is null, so a value put earlier under
        // the same key is replaced.
        put("content_id", id)
        put("content_title", title)
        put("content_type", type)
    }

    /**
     * Fills the JSON in three steps: page properties, then common params, then map entries. A
     * later write wins, so if the page gives content_id "a" and the map holds "b", the event sends
     * "b".
     */
    fun track(eventName: String) {
        // Only a QSScreenAutoTrackerDefault contributes properties. A tracker of any other type is
        // treated as if there were none.
        val defaultTracker = tracker as? QSScreenAutoTrackerDefault
        val jsonObject =
            defaultTracker?.getSensorsTrackProperties() ?: JSONObject()
        (defaultTracker as? QSTrackCommonParam)?.trackCommonParams?.forEach {
            jsonObject.put(it.key, it.value)
        }
        map.forEach {
            jsonObject.put(it.key, it.value)
        }
        // Sent under whatever name the caller passed, for example "ButtonClick" from
        // trackButtonClick.
        SensorsDataAPI.sharedInstance().track(eventName, jsonObject)
    }

    /**
     * Each helper builds a fresh instance, so properties from one event never carry over to the
     * next.
     */
    companion object {

        /**
         * 传内容字段
         */
        const val KEY_CONTENT_ID = "content_id"

        /**
         * Same key strings that putContent writes.
         */
        const val KEY_CONTENT_TITLE = "content_title"

        const val KEY_CONTENT_TYPE = "content_type"

        /**
         * 触发事件
         *
         * @param event 事件名
         * @param tracker 页面对象
         * @param block 参数编辑
         */
        fun trackEvent(
            view: View?,
            event: String,
            tracker: QSScreenAutoTracker? = null,
            block: (QSTrackerSensorsClick.(QSTrackerSensorsClick) -> Unit)? = null,
        ) {
            QSTrackerSensorsClick(
                view = view,
                tracker = tracker,
            ).apply {
                // The block gets the instance both as receiver and as argument, so callers can
                // write put(...) or it.put(...).
                block?.invoke(this, this)
                track(event)
            }
        }

        /**
         * 触发事件
         *
         * @param event 事件名
         * @param tracker 页面对象
         * @param block 参数编辑
         */
        fun trackEvent(
            context: Context?,
            event: String,
            tracker: QSScreenAutoTracker? = null,
            block: (QSTrackerSensorsClick.(QSTrackerSensorsClick) -> Unit)? = null,
        ) {
            QSTrackerSensorsClick(
                context = context,
                tracker = tracker,
            ).apply {
                block?.invoke(this, this)
                track(event)
            }
        }

        /**
         * 触发【广告】事件
         *
         * @param action 广告事件
         * @param block 参数编辑
         */
        fun trackAdvertisingClick(
            view: View?,
            action: String?,
            tracker: QSScreenAutoTracker? = null,
            block: (QSTrackerSensorsClick.(QSTrackerSensorsClick) -> Unit)? = null,
        ) {
            // Forwards with the view's context. A null view gives a null context, which is then
            // left to the tracker lookup.
            trackAdvertisingClick(
                context = view?.context,
                action = action,
                tracker = tracker,
                block = block
            )
        }

        /**
         * 触发【广告】事件
         *
         * @param action 广告事件
         * @param block 参数编辑
         */
        fun trackAdvertisingClick(
            context: Context?,
            action: String?,
            tracker: QSScreenAutoTracker? = null,
            block: (QSTrackerSensorsClick.(QSTrackerSensorsClick) -> Unit)? = null,
        ) {
            QSTrackerSensorsClick(
                context = context,
                tracker = tracker,
            ).apply {
                block?.invoke(this, this)
                // This put runs after the block, so a "$element_content" set inside the block is
                // overwritten by action. The backslash makes the key a literal dollar-prefixed
                // string rather than a template.
                put("\$element_content", action)
                track("AdvertisingClick")
            }
        }

        /**
         * 触发【按钮】事件
         *
         * @param action 模块事件
         * @param block 参数编辑
         */
        fun trackButtonClick(
            view: View?,
            action: String?,
            tracker: QSScreenAutoTracker? = null,
            block: (QSTrackerSensorsClick.(QSTrackerSensorsClick) -> Unit)? = null,
        ) {
            trackButtonClick(
                context = view?.context,
                action = action,
                tracker = tracker,
                block = block
            )
        }

        /**
         * 触发【按钮】事件
         *
         * @param block 参数编辑
         */
        fun trackButtonClick(
            context: Context?,
            action: String?,
            tracker: QSScreenAutoTracker? = null,
            block: (QSTrackerSensorsClick.(QSTrackerSensorsClick) -> Unit)? = null,
        ) {
            QSTrackerSensorsClick(
                context = context,
                tracker = tracker,
            ).apply {
                block?.invoke(this, this)
                // As in the advertising helper, action overwrites any "$element_content" set by
                // the block.
                put("\$element_content", action)
                track("ButtonClick")
            }
        }

        /**
         * 触发【ServerAction】事件
         *
         */
        fun trackServerAction(
            view: View?,
            sectionName: String,
            tracker: QSScreenAutoTracker? = null,
            block: (QSTrackerSensorsClick.(QSTrackerSensorsClick) -> Unit)? = null,
        ) {
            // Wraps the single name in a one-element list, so the empty-list check in the list
            // overload never stops this call.
            trackServerAction(
                view = view,
                sectionNames = listOf(sectionName),
                tracker = tracker,
                block = block
            )
        }

        /**
         * 触发【ServerAction】事件，sectionNames 为空时不触发
         *
         */
        fun trackServerAction(
            view: View?,
            sectionNames: List<String>?,
            tracker: QSScreenAutoTracker? = null,
            block: (QSTrackerSensorsClick.(QSTrackerSensorsClick) -> Unit)? = null,
        ) {
            // The check happens before any instance exists, so for a null or empty list the block
            // is not run and nothing is sent.
            if (sectionNames.isNullOrEmpty()) return
            QSTrackerSensorsClick(
                view = view,
                tracker = tracker,
            ).apply {
                block?.invoke(this, this)
                // Written after the block, so the caller's section_name is replaced by the list
                // passed in.
                put("section_name", sectionNames)
                track("ServerAction")
            }
        }

        /**
         * 触发【ServerAction】事件
         *
         */
        fun trackServerAction(
            context: Context?,
            sectionName: String,
            tracker: QSScreenAutoTracker? = null,
            block: (QSTrackerSensorsClick.(QSTrackerSensorsClick) -> Unit)? = null,
        ) {
            trackServerAction(
                context = context,
                sectionNames = listOf(sectionName),
                tracker = tracker,
                block = block
            )
        }

        /**
         * 触发【ServerAction】事件，sectionNames 为空时不触发
         *
         */
        fun trackServerAction(
            context: Context?,
            sectionNames: List<String>?,
            tracker: QSScreenAutoTracker? = null,
            block: (QSTrackerSensorsClick.(QSTrackerSensorsClick) -> Unit)? = null,
        ) {
            // As in the View overload, an empty or null list ends the call before the block runs.
            if (sectionNames.isNullOrEmpty()) return
            QSTrackerSensorsClick(
                context = context,
                tracker = tracker,
            ).apply {
                block?.invoke(this, this)
                put("section_name", sectionNames)
                track("ServerAction")
            }
        }

        /**
         * 触发【PageBrowser】事件
         *
         */
        fun trackPageBrowser(
            context: Context?,
            defaultTracker: QSScreenAutoTracker? = null,
            block: (QSTrackerSensorsClick.(QSTrackerSensorsClick) -> Unit)? = null,
        ) {
            // The defaultTracker argument goes through the same context lookup as every other
            // Context helper.
            QSTrackerSensorsClick(
                context = context,
                tracker = defaultTracker,
            ).apply {
                block?.invoke(this, this)
                track("PageBrowser")
            }
        }

        internal fun trackPageBrowser(
            tracker: QSScreenAutoTracker?,
        ) {
            // Sends only the properties the tracker itself supplies, because nothing is ever put
            // into the map here.
            QSTrackerSensorsClick(
                tracker = tracker
            ).track("PageBrowser")
        }

        @Deprecated(
            "del",
            ReplaceWith(
                "trackEvent(view, event, default, block)",
                "com.open.qskit.tracker.track.QSTrackerSensorsClick.Companion.trackEvent"
            )
        )
        /**
         * Kept only as an alias: it forwards every argument unchanged to trackEvent.
         */
        fun track(
            view: View?,
            event: String,
            tracker: QSScreenAutoTracker? = null,
            block: (QSTrackerSensorsClick.(QSTrackerSensorsClick) -> Unit)? = null,
        ) {
            trackEvent(view, event, tracker, block)
        }

    }

}
