/*
 * Builds and sends one click-style analytics record. A constructor resolves the screen tracker
 * from a context or view and captures the element's text. The put methods fill two maps: `map` for
 * top-level fields and `expand` for free-form extras. `track` or `trackOtherEvent` sets the event
 * name and hands off to `invokeTrack`, which merges page properties, element fields, the action id
 * and a timestamp, then posts the map as a one-element "actions" list to `QSTracker.track`. The
 * companion helpers wrap this for common events, and the payment helper also attaches
 * `QSTracker.getOpsList()` and calls `clearOpsList` afterwards.
 */
package com.open.qskit.tracker.track

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.open.qskit.tracker.QSTracker
import com.open.qskit.tracker.base.QSScreenAutoTracker
import com.open.qskit.tracker.base.QSTrackerPageHelper

/**
 * App点击事件(正常、支付、商品点击).
 *
 * @property tracker 追踪页面.
 * @property map 内容map.
 * @property expand 扩展内容.
 * @property elementContent 元素内容.
 * @property elementType 元素种类.
 */
class QSTrackerClick {

    /**
     * In this context-based form no view is inspected, so `elementType` stays null and the content
     * is kept as given, even when blank.
     */
    constructor(context: Context?, content: String?, defaultTracker: QSScreenAutoTracker? = null) {
        tracker = QSTracker.findScreenAutoTracker(context, defaultTracker)
        elementContent = content
    }

    /**
     * With a null view nothing is set, so `tracker` stays null and `invokeTrack` later returns
     * without sending. Otherwise `elementType` is the runtime class's simple name, such as
     * "AppCompatButton", and blank content falls back to the first non-blank text found in the
     * view tree.
     */
    constructor(view: View?, content: String? = null, defaultTracker: QSScreenAutoTracker? = null) {
        view?.let {
            tracker = QSTracker.findScreenAutoTracker(it.context, defaultTracker)
            elementContent = content
            elementType = it::class.java.simpleName
            if (elementContent.isNullOrBlank()) {
                elementContent = findViewText(view)
            }
        }
    }

    /**
     * Depth-first search: a `TextView` yields its text, which may be blank, and any other
     * non-group view gives null. A `ViewGroup` recurses over its children in order and stops at
     * the first non-blank result. For example, a layout holding an `ImageView` and then a
     * `TextView` "Buy" returns "Buy".
     */
    private fun findViewText(view: View): String? {
        return when (view) {
            is TextView -> {
                view.text.toString()
            }
            is ViewGroup -> {
                var text: String? = null
                // The `find` lambda assigns `text` as a side effect. The `?: return null` is what
                // handles the no-match case, because `text` would then still hold the last child's
                // blank or null result.
                view.children.find {
                    text = findViewText(it)
                    return@find !text.isNullOrBlank()
                } ?: return null
                return text
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Stays null until a constructor resolves it, and `invokeTrack` sends nothing while it is
     * null.
     */
    private var tracker: QSScreenAutoTracker? = null
    /**
     * This is the object actually sent, so calling `track` twice on one instance resends it with
     * the stamped fields overwritten.
     */
    private val map = mutableMapOf<String, Any?>()
    /**
     * Filled only by `put`, and nested under "expand" only when it is non-empty.
     */
    private val expand = mutableMapOf<String, Any?>()

    private var elementContent: String? = null
    private var elementType: String? = null

    fun putElementContent(value: String) {
        elementContent = value
    }

    fun putElementType(value: String) {
        elementType = value
    }

    /**
     * Blank or null values are dropped rather than stored, so a later blank value leaves an
     * earlier value for the same key in place.
     */
    fun put(key: String, value: String?): QSTrackerClick {
        if (!value.isNullOrBlank()) {
            expand[key] = value
        }
        return this
    }

    /**
     * Applies the same blank-dropping rule as `put` but writes top-level fields; every named
     * helper below uses it except `putOrder`.
     */
    private fun putMap(key: String, value: String?): QSTrackerClick {
        if (!value.isNullOrBlank()) {
            map[key] = value
        }
        return this
    }

    /**
     * 点击元素在列表中的顺序.
     */
    fun putOrder(value: Int): QSTrackerClick {
        // Written directly, so zero and negative orders are kept.
        map["order"] = value
        return this
    }

    /**
     * [ITEM_TYPE_.*](点击区域的类型)
     */
    fun putItemType(itemType: String?): QSTrackerClick {
        // If this is never set, `invokeTrack` fills `item_type` from the page's `page_item_type`.
        return putMap("item_type", itemType)
    }

    /**
     * 点击元素的ID.
     */
    fun putItemId(itemId: String?): QSTrackerClick {
        return putMap("item", itemId)
    }

    /**
     * (商品价格)根据不同业务方传入.
     */
    fun putPrice(price: String?): QSTrackerClick {
        return putMap("price", price)
    }

    /**
     * (商品原价).
     */
    fun putOriginalPrice(originalPrice: String?): QSTrackerClick {
        return putMap("original_price", originalPrice)
    }

    /**
     * (优惠金额).
     */
    fun putDiscountAmt(discount_amt: String?): QSTrackerClick {
        return putMap("discount_amt", discount_amt)
    }

    /**
     * (从appops到pay的集合).
     */
    fun putOpsList(): QSTrackerClick {
        // Stored only when `QSTracker.getOpsList()` returns a non-blank string.
        return putMap("ops_list", QSTracker.getOpsList())
    }

    /**
     * (订单id).
     */
    fun putOrderId(orderId: String?): QSTrackerClick {
        return putMap("order_id", orderId)
    }

    /**
     * (支付渠道和方式).
     */
    fun putPaymentMethod(paymentMethod: String?): QSTrackerClick {
        return putMap("payment_method", paymentMethod)
    }

    /**
     * (使用余额).
     */
    fun putUseBalanceAmt(useBalanceAmt: String?): QSTrackerClick {
        return putMap("use_balance_amt", useBalanceAmt)
    }

    /**
     * Ordinary clicks use the fixed name "AppClick"; `trackOtherEvent` lets the caller pick the
     * event name instead.
     */
    fun track(action: String) {
        map["event"] = "AppClick"
        invokeTrack(action)
    }

    fun trackOtherEvent(event: String, action: String) {
        map["event"] = event
        invokeTrack(action)
    }

    private fun invokeTrack(action: String) {
        // Without a resolved tracker the record is silently dropped.
        val tracker = tracker ?: return
        //点击需要一整套内容
        val page = QSTrackerPageHelper.getPageProperties(tracker)
        //特殊处理
        if (map["item_type"] == null) {
            // Only a missing `item_type` is replaced. Since `putMap` never stores blanks, an
            // explicitly blank type also falls back to the page value.
            map["item_type"] = page["page_item_type"]
        }
        // These fields overwrite any same-named keys set earlier, and `element_content` or
        // `element_type` may be null.
        map["element_content"] = elementContent
        map["element_type"] = elementType
        map["action_id"] = action
        map["ts"] = System.currentTimeMillis()
        if (expand.isNotEmpty()) {
            map["expand"] = expand
        }
        // The page properties travel as separate context, while the action goes as a
        // single-element list under "actions".
        QSTracker.track("/lg/et", page, "actions", listOf(map))
    }

    companion object {
        const val ITEM_TYPE_BANNER = "banner"
        const val ITEM_TYPE_COLUMN = "column"
        const val ITEM_TYPE_KING_KONG = "king_kong"
        const val ITEM_TYPE_COURSE = "course"
        const val ITEM_TYPE_FLOATING = "floating"
        const val ITEM_TYPE_POPUP = "popup"
        const val ITEM_TYPE_CONSULT = "consult"
        const val ITEM_TYPE_CONTENT = "content"
        const val ITEM_TYPE_TESTING = "testing"
        const val ITEM_TYPE_LAUNCH = "launch"

        /**
         * The block runs after the view-based constructor, so it can override element content or
         * type before "AppClick" is sent.
         */
        fun track(view: View?, action: String, defaultTracker: QSScreenAutoTracker? = null, block: (QSTrackerClick.() -> Unit)? = null) {
            QSTrackerClick(view, defaultTracker = defaultTracker).apply {
                block?.invoke(this)
                track(action)
            }
        }

        /**
         * The ops id is appended to `QSTracker`'s list before the event is sent, and it doubles as
         * the action id.
         */
        fun trackAppOpsClick(view: View?, opsId: String, itemId: String?, itemTye: String, order: Int, defaultTracker: QSScreenAutoTracker? = null) {
            //追加操作id
            QSTracker.appendOpsId(opsId)
            QSTrackerClick(view, defaultTracker = defaultTracker).apply {
                //商品id
                putItemId(itemId)
                //类型
                putItemType(itemTye)
                //顺序
                putOrder(order)
                trackOtherEvent("AppOpsClick", opsId)
            }
        }

        fun trackAppPurchase(view: View?, actionId: String, itemId: String?, itemTye: String, price: String?, defaultTracker: QSScreenAutoTracker? = null) {
            QSTrackerClick(view, defaultTracker = defaultTracker).apply {
                //商品id
                putItemId(itemId)
                //类型
                putItemType(itemTye)
                //商品价格
                putPrice(price)
                trackOtherEvent("Purchase", actionId)
            }
        }

        fun trackAppPayment(
            view: View?,
            actionId: String,
            itemId: String?,
            itemTye: String,
            original_price: String? = null,
            discount_amt: String? = null,
            use_balance_amt: String? = null,
            payment_method: String? = null,
            order_id: String? = null,
            defaultTracker: QSScreenAutoTracker? = null
        ) {
            // `putOpsList` reads the list as it stands when this record is built, before it is
            // cleared below.
            QSTrackerClick(view, defaultTracker = defaultTracker).apply {
                //商品id
                putItemId(itemId)
                //类型
                putItemType(itemTye)
                //(商品原价)
                putOriginalPrice(original_price)
                //(优惠金额)
                putDiscountAmt(discount_amt)
                //(使用余额)
                putUseBalanceAmt(use_balance_amt)
                //(支付渠道和方式)
                putPaymentMethod(payment_method)
                //(订单id)
                putOrderId(order_id)
                //(从appops到pay的集合)
                putOpsList()
                trackOtherEvent("Payment", actionId)
            }
            // Runs after the apply block finishes, so the list is cleared even when no tracker was
            // found and nothing was sent.
            QSTracker.clearOpsList()
        }

        fun trackAppPaySuccess(view: View?, actionId: String, itemId: String?, itemTye: String, defaultTracker: QSScreenAutoTracker? = null) {
            QSTrackerClick(view, defaultTracker = defaultTracker).apply {
                //商品id
                putItemId(itemId)
                //类型
                putItemType(itemTye)
                trackOtherEvent("PaySuccess", actionId)
            }
        }
    }
}
