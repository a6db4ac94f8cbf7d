/*
 * Collects which items were shown on a screen and uploads them as one batch. It is bound to an
 * Activity or Fragment lifecycle: it reads page properties on resume and flushes on pause. Items
 * enter `displays` in one of two ways. The order-based `display` adds them directly. Otherwise
 * they arrive through cached `Data` entries that hold views weakly and are recorded once the view
 * passes the visibility check, which runs on registration (posted) and again on scroll events.
 * Each key is recorded once per round until `track` empties the map, sorts entries by order and
 * sends them under "displays", and a rate-limited sweep drops `Data` whose views are gone.
 */
package com.open.qskit.tracker.track

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTracker
import com.open.qskit.tracker.base.QSTrackerPageHelper
import java.lang.ref.WeakReference

/**
 * 曝光收集.
 *
 * @property owner 生命周期的管理者. (Activity or Fragment)
 * @property rect 缓存矩形.
 * @property page 页面信息.
 * @property displays 曝光内容. <当前页面唯一ID,内容>
 * @property cacheList 待计算的缓存.
 */
class QSTrackerExposure(private val owner: LifecycleOwner) : LifecycleObserver {

    /**
     * Screen-sized rectangle, created on the first visibility check and reused afterwards.
     */
    private var rect: Rect? = null

    private var page: Map<String, Any?>? = null
    /**
     * Keyed by the order string for manual entries or by `Data.id` for view entries; a present key
     * means the item was already recorded this round.
     */
    private var displays = mutableMapOf<String, Map<String, Any?>>()

    /**
     * Grows with each new view passed to `display`, and only `gc` shrinks it.
     */
    private var cacheList: MutableList<Data> = mutableListOf()

    init {
        // Registering in `init` means construction alone ties this object to the owner's resume
        // and pause.
        owner.lifecycle.addObserver(this)
    }

    /**
     * 曝光注册(需要在滑动的时候重新触发检验).
     */
    fun register(scrollView: NestedScrollView) {
        // Replaces any scroll listener already on the view, and every scroll change rechecks all
        // cached views.
        scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            checkDisplay()
        }
    }

    /**
     * For a list's scroll listener: the rows shown are checked when the list comes to rest.
     */
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkDisplay()
        }
    }

    /**
     * 生命周期onResume(获取page).
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        var autoTracker: QSScreenAutoTracker? = null
        // For other owner types, or when no tracker is found, `page` keeps its earlier value,
        // which starts as null and blocks recording and sending.
        when (owner) {
            is Activity -> {
                autoTracker = QSTracker.findScreenAutoTracker(owner)
            }
            is Fragment -> {
                autoTracker = QSTracker.findScreenAutoTracker(owner.context)
            }
        }
        if (autoTracker != null) {
            page = QSTrackerPageHelper.getPageProperties(autoTracker)
        }
    }

    /**
     * 生命周期onPause(上传曝光).
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        track()
    }

    /**
     * 手动设置曝光.
     *
     * @param order 顺序.
     * @param item 对象id.
     * @param itemType (选填).
     * @param displayType (选填).
     */
    fun display(order: Int, item: String?, itemType: String? = null, displayType: String? = null) {
        // Nothing is recorded before a successful `onResume`, and a blank item is ignored.
        val page = page ?: return
        if (item.isNullOrBlank()) {
            return
        }
        // Uniqueness is by order alone, so a second item at the same order is dropped until
        // `track` clears the map.
        val uniqueId = order.toString()
        if (displays[uniqueId] != null) {
            return
        }
        //特殊参数处理
        val type = displayType ?: page["page_item_type"]
        // Both `display_type` and a missing `item_type` fall back to the page's `page_item_type`.
        val map = mapOf(
            "order" to order,//顺序
            "item" to item,//显示区域
            "item_type" to (itemType ?: type),//区域类型
            "display_type" to type,//操作方式
            "ts" to System.currentTimeMillis()
        )
        displays[uniqueId] = map
    }

    /**
     * 判断是否在屏幕区域.
     *
     * 更多请参考[View类的源码getGlobalVisibleRect]方法.
     */
    fun isLocalVisible(view: View?): Boolean {
        // Null, non-visible and detached views are rejected first. The result then comes from
        // `getLocalVisibleRect`, for which the cached rectangle serves as the output buffer.
        if (view == null) {
            return false
        }
        //view是否显示
        if (view.visibility != View.VISIBLE) {
            return false
        }
        if (!view.isAttachedToWindow) {
            return false
        }
        var r = rect
        if (r == null) {
            //屏幕缓存区域
            r = Rect()
            with(view.resources.displayMetrics) {
                r.set(0, 0, widthPixels, heightPixels);
            }
            rect = r
        }
        //是否在屏幕内找到嵌套父直到View顶层的沙盒区域(Decor)
        return view.getLocalVisibleRect(r)
    }

    /**
     * 设置在收集数据的顺序.
     * @param view 对应节点视图.
     * @param order 顺序.
     * @param itemId 内容Id.
     * @param itemType (选填).
     */
    fun display(view: View, opsId: String, order: Int, itemId: String?, itemType: String?) {
        //查找缓存的Data
        var data = cacheList.find {
            // Each view keeps one cached `Data`. Rebinding the same view, as happens with a reused
            // list row, replaces its values and id.
            it.getView() == view
        }
        //没找到
        if (data == null) {
            data = Data(view)
            cacheList.add(data)
        }
        //设置缓存正文
        data.setValue(opsId, order, itemId, itemType)
        //检查曝光
        checkDisplay(data, true)
    }

    /**
     * 更新单个曝光.
     */
    fun displayAndReport(opsId: String, order: Int, itemId: String?, itemType: String?) {
        val page = page ?: return
        // No view is attached: the item is sent at once on its own and never enters `displays`, so
        // it is not deduplicated.
        val data = Data(null)
        data.setValue(opsId, order, itemId, itemType)
        //发送
        val actions = listOf(data.toMap())
        QSTracker.track("/lg/et", page, "displays", actions)
    }

    /**
     * 检查曝光.
     */
    fun checkDisplay() {
        // Checks every cached view synchronously, then runs the rate-limited sweep.
        cacheList.forEach {
            checkDisplay(it, false)
        }
        gc()
    }

    /**
     * 检查曝光.
     * @param data 缓存数据.
     * @param post 是否使用post检查.
     */
    private fun checkDisplay(data: Data, post: Boolean) {
        //已经上传过
        if (displays[data.id] != null) {
            return
        }
        // A collected view ends the check here, while its `Data` stays cached until `gc`.
        val view = data.getView() ?: return
        if (post) {
            // Posting runs the check on a later pass of the view's message queue. The key is
            // tested again there because another check may have recorded it meanwhile.
            view.post {
                if (displays[data.id] != null) {
                    return@post
                }
                if (isLocalVisible(view)) {
                    displays[data.id] = data.toMap()
                    LogUtils.i("display-post-->" + data.toMap())
                }
            }
        } else {
            if (isLocalVisible(view)) {
                displays[data.id] = data.toMap()
                LogUtils.i("display-->" + data.toMap())
            }
        }
    }

    /**
     * Data缓存GC.
     */
    private var lastGcTime: Long = 0
    private fun gc() {
        // Uptime drives the interval, so the sweep runs at most once per 10 000 ms. Because
        // `lastGcTime` starts at 0, the first call sweeps unless the device has been up for under
        // 10 s.
        val currentTime = SystemClock.uptimeMillis()
        //10s回收一次Data
        if (currentTime - lastGcTime < 10_000) {
            return
        }
        lastGcTime = currentTime
        //清除GC了的View
        cacheList.removeAll {
            // Removes entries whose view has been garbage-collected.
            it.getView() == null
        }
    }

    /**
     * 上传对应信息.
     */
    fun track() {
        //检查参数
        val page = page ?: return
        //发送
        val displays = displays
        // An empty round sends nothing and leaves the map as is.
        if (displays.isEmpty()) {
            return
        }
        //重新填充
        this.displays = mutableMapOf()
        //数据排序
        val actions = displays.toList().sortedBy { (_, value) ->
            value["order"] as? Int
        }.map {
            it.second
        }
        // The map was swapped for a fresh one before sending, so items can be recorded again in
        // the next round. Entries are sorted by order, and a non-Int order sorts first as null.
        QSTracker.track("/lg/et", page, "displays", actions)
    }

    //外部缓存正文
    internal class Data(candidate: View?) {
        /**
         * Held weakly so cached entries do not keep views alive.
         */
        private var weakReference: WeakReference<View>? = null
        private var opsId: String? = null
        private var order: Int = 0
        private var itemId: String? = null
        private var itemType: String? = null

        /**
         * Empty until `setValue` runs, then built as opsId-order-itemId-itemType. For example,
         * "ops1", 3, "42" and null give "ops1-3-42-null", which serves as the `displays` key.
         */
        var id = ""
            private set

        init {
            if (candidate != null) {
                weakReference = WeakReference(candidate)
            }
        }

        fun getView(): View? {
            return weakReference?.get()
        }

        fun setValue(opsId: String, order: Int, itemId: String?, itemType: String?) {
            id = "$opsId-$order-$itemId-$itemType"
            this.opsId = opsId
            this.order = order
            this.itemId = itemId
            this.itemType = itemType
        }

        /**
         * `opsId` is sent as `display_type`. `ts` is taken on each call, so a stored record
         * carries the time it passed the check.
         */
        fun toMap(): Map<String, Any?> {
            //组成参数
            return mapOf(
                "display_type" to opsId,
                "order" to order,//对应id的位置
                "item" to itemId,//id
                "item_type" to itemType,//item类型
                "ts" to System.currentTimeMillis()
            )
        }
    }

}
