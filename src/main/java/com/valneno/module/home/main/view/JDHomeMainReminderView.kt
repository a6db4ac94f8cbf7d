/*
 * A home-page banner that, for a logged-in user, shows either a new-user gift reminder or a
 * coupon-expiry reminder. setFragment must run before refresh, because refresh reads the lateinit
 * fragment and exposureHelper. refresh loads the pair from the fragment's view model and drops any
 * answer whose request id is no longer current. Both show methods reuse the same text, button and
 * close views and replace their click handlers each time.
 */
package com.valneno.module.home.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.valneno.module.home.main.model.JDHomeMainReminderCouponData
import com.valneno.module.home.main.model.JDHomeMainReminderGiftData
import com.valneno.smileback.databinding.JdHomeMainViewReminderBinding
import com.valneno.smileback.home.main.host.JDHomeFragment
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.inflateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDHomeMainReminderView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding = inflateBinding<JdHomeMainViewReminderBinding>(LayoutInflater.from(context), this, true)
    private lateinit var fragment: JDHomeFragment
    private lateinit var exposureHelper: QSTrackerExposure
    /**
     * True while a request is pending, so further refresh calls return early until it succeeds or
     * fails.
     */
    internal var refresh = false
    /**
     * Request counter: a request starts with id 0, the user changes so this becomes 1, and the
     * late answer tagged 0 is then ignored.
     */
    private var requestId = 0

    init {
        // Stays hidden until reminder data arrives, but is visible in the layout editor preview.
        visibility = View.GONE
        if (isInEditMode) {
            visibility = View.VISIBLE
        }
    }

    fun setFragment(fragment: JDHomeFragment, exposureHelper: QSTrackerExposure) {
        this.fragment = fragment
        this.exposureHelper = exposureHelper
        // On a user change, clearing refresh lets the new user's request start even if the old
        // user's request never answered.
        JDUserHelper.liveUserChanged(fragment) {
            visibility = View.GONE
            requestId++
            refresh = false
            refresh()
        }
    }

    fun refresh() {
        // When logged out nothing is loaded, and the current visibility is left unchanged.
        if (!JDUserHelper.isLogin()) return
        // 避免重复请求
        if (refresh) return
        refresh = true
        val id = requestId
        val data = fragment.viewModel.reminder()
        data.observe(fragment) {
            onSuccess {
                // Drops answers from a request made before the last user change.
                if (id != requestId) return@onSuccess
                refresh = false
                val gift = it.first
                val coupon = it.second
                // 优先提示新人礼
                // 其次才提示优惠券过期提示
                if (gift != null) {
                    showGiftReminder(gift)
                } else if (coupon != null) {
                    showCouponReminder(coupon)
                } else {
                    // With neither a gift nor a coupon, the banner is hidden.
                    visibility = View.GONE
                }
            }
            onFail {
                if (id != requestId) return@onFail
                // Failure only clears the flag so a later refresh can retry, and the banner keeps
                // its current visibility.
                refresh = false
            }
        }
    }

    // 首页提醒（新人礼）：曝光 ops_0036，点击“领取”跳转新人礼页面
    internal fun showGiftReminder(data: JDHomeMainReminderGiftData) {
        visibility = View.VISIBLE
        // Exposure and the server action are reported each time this method runs.
        exposureHelper.display(this, "ops_0036", 0, "get_gift", "banner")
        QSTrackerSensorsClick.trackServerAction(this, "get_gift_reminder") {
            put("content", data.text)
        }
        // The coupon view is hidden here and shown again by showCouponReminder, because both
        // reminders share one layout.
        binding.couponView.visibility = View.GONE
        binding.textView.text = data.text
        binding.useView.text = data.btnText
        // Setting the handler again replaces the previous one, so the clicks always use the latest
        // data.
        binding.closeView.onClick {
            QSTrackerClick.track(it, "get_gift_close")
            QSTrackerSensorsClick.trackButtonClick(it, "get_gift_reminder_close")
            visibility = View.GONE
            fragment.viewModel.closeGiftReminder()
        }
        binding.useView.onClick {
            QSTrackerClick.trackAppOpsClick(it, "ops_0036", "get_gift", "banner", 0)
            QSTrackerSensorsClick.trackButtonClick(it, "get_gift") {
                put("content", data.text)
            }
            // The gift button opens a fixed route, while the coupon button opens the link carried
            // in its data.
            QSRouters.build(context).navigation("/activity/new_user_prize")
        }
    }

    // 首页提醒（优惠券过期）：曝光 ops_0037，点击跳转优惠券链接
    internal fun showCouponReminder(data: JDHomeMainReminderCouponData) {
        visibility = View.VISIBLE
        exposureHelper.display(this, "ops_0037", 0, data.couponId, "banner")
        QSTrackerSensorsClick.trackServerAction(this, "coupon_expired_reminder") {
            put("item_id", data.couponId)
        }
        binding.couponView.visibility = View.VISIBLE
        binding.textView.text = data.htText
        // Button text is fixed here instead of coming from the data as in the gift case.
        binding.useView.text = "立即使用"
        binding.closeView.onClick {
            QSTrackerClick.track(it, "coupon_expired_close") {
                put("item", data.couponId)
            }
            QSTrackerSensorsClick.trackButtonClick(it, "coupon_expired_reminder_close")
            visibility = View.GONE
            fragment.viewModel.closeCouponReminder()
        }
        binding.useView.onClick {
            QSTrackerClick.trackAppOpsClick(it, "ops_0037", data.couponId, "banner", 0)
            QSTrackerSensorsClick.trackButtonClick(it, "coupon_expired_reminder_to_use") {
                put("item_id", data.couponId)
            }
            // 去使用
            QSRouters.build(context).navigation(data.linkUrl)
        }
    }

}
