/*
 * Builds the bottom action bar of a course detail screen from a JDCourseDetail and the user's
 * member status: the buy or activate buttons, the cart entry and badge, the question entry, and
 * the member, deposit and flash-sale banners. setData is the entry point. It stops any running
 * timers, stores the detail, then either hides the whole bar or runs initView, which picks one
 * button layout from the activation state and status_code and then wires the cart, main click and
 * banners. Click paths first pass isLogin and showProductLimitationUrl, then call payment methods
 * on the host JDCourseDetailActivity. Two Rx disposables hold the deposit countdown and the
 * 20-second answer-dialog timer, and both are released on new data and on detach.
 */
package com.valneno.smileback.course.detail.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils.getColor
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.course.detail.dialog.JDCourseCounselorForPartyDialog
import com.valneno.module.course.plan.dialog.JDCourseQRCodeDialog
import com.valneno.module.course.plan.model.PlanPopBean
import com.valneno.module.member.center.model.JDMemberCenterStatusData
import com.valneno.qskit_umeng.PlatformUtil
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.StringUtils
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.JDCourseVM
import com.valneno.smileback.course.detail.dialog.JDSelectSpecificationDialog
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDCourseDetail
import com.valneno.smileback.course.detail.model.JDPriceInfo
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.extension.task
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.view.QSSkinConstraintLayout
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.valneno.smileback.course.detail.model.JDGroupBuying
import kotlin.jvm.internal.Ref

/**
 * The same child views are reused across every setData call, so each show* method resets
 * visibility, enabled state, alpha and colours itself rather than relying on inflated defaults.
 * Several click handlers are separate classes that receive this view so they can call its internal
 * methods.
 */
class JDCourseDetailFooterView : ConstraintLayout {

    /**
     * Last detail passed to setData. buy, showActivateDialog, showAnswerDialog,
     * showMiniProgramDialog and refreshShopCart read it, and most of them return early while it is
     * still null.
     */
    private var detail: JDCourseDetail? = null
    var vm: JDCourseVM? = null
    /**
     * Subscription of the deposit countdown started by setDepositTime; setData and
     * onDetachedFromWindow dispose it.
     */
    private var disposable: Disposable? = null
    /**
     * Subscription of the 20-second timer from countDownShowAnswerDialog; internal so code outside
     * this class in the module can reach it.
     */
    internal var countDownDisposable: Disposable? = null
    /**
     * Holds the dialog most recently built by showMiniProgramDialog, which hands it to the
     * activity's task helper instead of showing it directly.
     */
    var dialog: AppCompatDialog? = null

    /**
     * Delegates with no attribute set, so code-created and XML-inflated footers share one
     * constructor body.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(
        context,
        attributeSet
    ) {
        // Inflates the footer layout into this view; every findViewById id below must exist in
        // that layout.
        inflate(context, R.layout.jd_course_view_course_detail_footer, this)
    }


    /**
     * Call again for each new detail or member status. The old timers are disposed first so a
     * countdown from a previous render cannot keep writing into the reused price text after the
     * buttons are rebuilt.
     */
    fun setData(detail: JDCourseDetail, statusData: JDMemberCenterStatusData) {
        countDownDisposable?.dispose()
        disposable?.dispose()
        this.detail = detail
        val button = detail.course_base_info?.course_status_info
        // Missing base info, missing status info or a false display flag hides the whole bar, and
        // initView is skipped, so no child view or listener is refreshed in that case.
        if (detail.course_base_info == null || null == button || !button.bottom_button_is_display) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            initView(detail.hasAudition(), detail, button, statusData)
        }
    }

    private fun initView(
        hasAudition: Boolean,
        detail: JDCourseDetail,
        button: JDCourseBaseInfo.CourseStatusInfo,
        statusData: JDMemberCenterStatusData
    ) {
        // The footer only works inside JDCourseDetailActivity; the cast fails in any other host.
        val activity = context as JDCourseDetailActivity
        // After this check course_base_info is used below without null checks, and the three
        // button handlers are built around it.
        detail.course_base_info ?: return
        findViewById<AppCompatTextView>(R.id.course_hall_view).onClick(
            block = CourseHallClickListener(activity, this, detail.course_base_info)
        )
        // The cart entry shows only when can_add_cart is exactly true; null counts as hidden.
        findViewById<QMUIConstraintLayout>(R.id.courseShopCartView).visibility =
            if (detail.course_base_info.price_info?.can_add_cart == true) View.VISIBLE else View.GONE

        // Only a count equal to 0 hides the badge. A null shopCartNum or valid_num takes the else
        // branch, where it becomes 0 and the badge shows "0".
        if (detail.shopCartNum?.valid_num == 0) {
            findViewById<QMUILinearLayout>(R.id.layoutShopCartNum).visibility = View.GONE
            findViewById<QSSkinImageView>(R.id.courseShopCart).setSkinSrc(
                R.drawable.jd_course_shopcart_light, R.drawable.jd_course_shopcart_dark
            )
        } else {
            findViewById<QMUILinearLayout>(R.id.layoutShopCartNum).visibility = View.VISIBLE
            // The badge text is capped: 150 shows "99+", 99 shows "99", and 7 shows "7".
            findViewById<QSSkinTextView>(R.id.textShopCartNum).text =
                if ((detail.shopCartNum?.valid_num ?: 0) > 99) "99+" else (detail.shopCartNum?.valid_num
                    ?: 0).toString()
            findViewById<QSSkinImageView>(R.id.courseShopCart).setSkinSrc(
                R.drawable.jd_course_shopcart_has_light, R.drawable.jd_course_shopcart_has_dark
            )
        }
        // Navigation and both tracking calls run only for a logged-in user; otherwise isLogin
        // opens the login flow.
        findViewById<QMUIConstraintLayout>(R.id.courseShopCartView).onClick {
            if (isLogin()) {
                QSRouters.build(context).navigation(detail.course_base_info.cart_link_url)

                JDTrackButtonClick.track(activity, "查看购物车")
                QSTrackerClick(it).putItemId(activity.courseId).track("look_shop_cart")

            }
        }

        // The question entry and its click handler depend on question_answer_button.is_display
        // being exactly true; countDownShowAnswerDialog later checks this same visibility.
        if (button.question_answer_button?.is_display == true) {
            findViewById<QMUIConstraintLayout>(R.id.course_question_view).visibility =
                View.VISIBLE
            findViewById<QMUIConstraintLayout>(R.id.course_question_view).onClick(
                block = AnswerQuestionsClickListener(activity, this)
            )
        } else {
            findViewById<QMUIConstraintLayout>(R.id.course_question_view).visibility =
                View.GONE
        }
        // Reads the two visibilities set just above, so it must stay after both steps. The left
        // group hides only when both the cart entry and the question entry are gone.
        findViewById<QMUIConstraintLayout>(R.id.footLeftButton).visibility =
            if (findViewById<QMUIConstraintLayout>(R.id.courseShopCartView).visibility == View.VISIBLE ||
                findViewById<QMUIConstraintLayout>(R.id.course_question_view).visibility == View.VISIBLE
            ) View.VISIBLE else View.GONE



        // Inside apply the receiver is the JDCourseBaseInfo, so bare names such as product_info
        // and deposit_balance come from it, and this@JDCourseDetailFooterView is needed wherever
        // the view itself is meant.
        detail.course_base_info.apply {
            // A course that is not yet activated always shows the activate button, whatever its
            // status_code, and the member banner is not touched in this branch.
            if (isNotOpenActive()) {
                showActivateButton()
            } else {
                val sale = product_info?.flash_sale
                val deposit = deposit_balance
                // Any status_code other than 1 to 8 matches no branch and leaves the button as the
                // previous render left it.
                when (button.status_code) {
                    1 -> {
                        val grouponData = product_info?.getGrouponData()
                        // For status 1 the order decides which wins. With both a flash sale and a
                        // deposit the flash-sale single button is shown. With a deposit and a
                        // groupon the deposit buttons are shown.
                        when {
                            sale != null -> {
                                showOneBuyButton(detail, statusData)
                            }
                            deposit != null -> {
                                // A deposit whose balance is still unpaid gets one balance button.
                                // false or null unpaid_balance gets the two-button deposit layout.
                                if (deposit.unpaid_balance == true) {
                                    showOneDepositButton(deposit)
                                } else {
                                    showTwoDepositButton(this, statusData)
                                }
                            }
                            grouponData != null -> {
                                // A groupon that has not started yet falls back to a single button
                                // via showNoOpenGroupButton rather than the group layout.
                                if (product_info?.groupon?.isGrouponStart() == true) {
                                    showGroupButton(this, grouponData, activity, statusData)
                                } else {
                                    showNoOpenGroupButton(detail, statusData)
                                }
                            }
                            else -> {
                                showOneBuyButton(detail, statusData)
                            }
                        }
                    }
                    2, 5 -> {
                        showOneButton(button, detail)
                        // Must run after showOneButton. For status 2 that call sets a red
                        // background, which this line replaces.
                        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow)
                            .setSkinBackgroundColor(
                                getColor(R.color.jd_skin_course_main_new_light),
                                getColor(R.color.jd_skin_course_main_new_dark)
                            )
                    }
                    3, 4, 6 -> {
                        showOneButton(button, detail)
                        // showOneButton only greys the text for 3, 4 and 6; the disabled
                        // background comes from here.
                        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow)
                            .setBackgroundResource(R.color.course_bt_unclick)
                    }
                    7 -> {
                        showOneButton(button, detail)
                        // Overrides the red background that showOneButton sets for status 7.
                        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow)
                            .setBackgroundColor(activity.resources.getColor(R.color.course_bt_orange_group))
                    }
                    8 -> {
                        showOneButton(button, detail)
                        // Overrides the background that showOneButton sets for status 8.
                        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow)
                            .setBackgroundColor(activity.resources.getColor(R.color.course_bt_red))
                    }
                }
                // The member banner can appear only for status 1, 3 and 4. Every other code calls
                // hideOrShowOpenMemberView with false, which hides it.
                if (button.status_code == 1 || button.status_code == 3 || button.status_code == 4) {
                    hideOrShowOpenMemberView(detail, statusData, true)
                } else {
                    hideOrShowOpenMemberView(detail, statusData, false)
                }


            }

            // Runs for both activated and not-activated courses, so the add-to-cart button is
            // always refreshed.
            setShopCartView(this)
            // The main button gets a fresh handler on every render. It is built with the current
            // info and statusData, so an old render's values are not reused.
            findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).onClick(
                block = ActivateOrBuyClickListener(this, this@JDCourseDetailFooterView, activity, statusData)
            )

            // Runs after the member banner step on purpose: a shown deposit bar hides the
            // non-member banner even if hideOrShowOpenMemberView just showed it.
            if (deposit_balance?.show_bar == true) {
                findViewById<QSSkinConstraintLayout>(R.id.layoutDepositBar).visibility =
                    View.VISIBLE
                findViewById<QSSkinConstraintLayout>(R.id.layoutNonVip).visibility = View.GONE
                findViewById<QSSkinTextView>(R.id.textDepositBar).text =
                    deposit_balance.bar_text.orEmpty()
                findViewById<QSSkinTextView>(R.id.textDepositBarRule).text =
                    deposit_balance.bar_rule.orEmpty()
            } else {
                findViewById<QSSkinConstraintLayout>(R.id.layoutDepositBar).visibility =
                    View.GONE
            }

            // Last step, so a flash sale hides the open-member, non-member and deposit banners
            // regardless of what the earlier steps decided.
            if (product_info?.flash_sale != null) {
                findViewById<QMUIConstraintLayout>(R.id.layoutOpenVip).visibility = View.GONE
                findViewById<QSSkinConstraintLayout>(R.id.layoutNonVip).visibility = View.GONE
                findViewById<QSSkinConstraintLayout>(R.id.layoutDepositBar).visibility =
                    View.GONE
            }

        }
    }

    /**
     * Shows two buttons side by side for a paid-deposit presale. The member path puts the deposit
     * on the left and the member purchase on the right. The other path puts a price purchase on
     * the left and the deposit on the right.
     */
    private fun showTwoDepositButton(info: JDCourseBaseInfo, statusData: JDMemberCenterStatusData) {
        val activity = context as JDCourseDetailActivity
        findViewById<QMUILinearLayout>(R.id.course_two_bt_view).visibility = View.VISIBLE
        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).visibility = View.GONE
        val leftView = findViewById<QSSkinLinearLayout>(R.id.course_group_left_view)
        val rightView = findViewById<QSSkinLinearLayout>(R.id.course_group_right_view)
        // Both children are detached and re-added at fixed indices because showGroupButton may
        // have re-inserted the left view at index 1 in an earlier render; this restores left at 0
        // and right at 1.
        findViewById<QMUILinearLayout>(R.id.course_two_bt_view).removeView(leftView)
        findViewById<QMUILinearLayout>(R.id.course_two_bt_view).removeView(rightView)
        val productInfo = info.product_info
        val deposit = info.deposit_balance
        deposit ?: return
        // With no deposit or an amount of 0 or less the method returns while both children are
        // still detached and the container is visible.
        if ((deposit.deposit_amount ?: 0L) <= 0L) return
        findViewById<QMUILinearLayout>(R.id.course_two_bt_view).addView(leftView, 0)
        findViewById<QMUILinearLayout>(R.id.course_two_bt_view).addView(rightView, 1)
        // The member path needs both a member course and isMemberOrOldBoy; a member course for a
        // non-member takes the else branch.
        if (productInfo?.isMemberCourse() == true && statusData.isMemberOrOldBoy()) {
            findViewById<AppCompatTextView>(R.id.course_group_left_price).text = "支付定金"
            findViewById<AppCompatTextView>(R.id.course_group_left_text).text =
                "¥${FormatUtil.formatPrice(deposit.deposit_amount ?: 0)}"
            leftView.setBackgroundColor(Color.parseColor("#E64C4C"))
            findViewById<AppCompatTextView>(R.id.course_group_left_price).setTextColor(
                Color.parseColor(
                    "#FFFFFF"
                )
            )
            findViewById<AppCompatTextView>(R.id.course_group_left_text).setTextColor(
                Color.parseColor(
                    "#FFFFFF"
                )
            )
            // A consult discount sends the deposit button to a normal pay call instead of
            // payDeposit.
            leftView.onClick {
                if (isLogin()) {
                    if (showProductLimitationUrl(info)) return@onClick
                    if (info.consult_discount?.is_consult_discount == true) {
                        activity.pay(it, info)
                    } else {
                        activity.payDeposit(it, info, "Deposit")
                    }
                }
            }
            findViewById<AppCompatTextView>(R.id.course_group_right_price).text = "会员购买"
            findViewById<AppCompatTextView>(R.id.course_group_right_text).text =
                "¥${FormatUtil.formatPrice(productInfo.member_price)}"
            rightView.setSkinBackgroundGradient(
                "#393D4C_#0F1526",
                "#FFEBE3_#F5BF9F",
                GradientDrawable.Orientation.BL_TR
            )
            findViewById<AppCompatTextView>(R.id.course_group_right_price).skin(
                false, ShowTwoDepositButtonVipLabelSkin
            )
            findViewById<AppCompatTextView>(R.id.course_group_right_text).skin(
                false, ShowTwoDepositButtonVipPriceSkin
            )
            rightView.onClick {
                if (isLogin()) {
                    if (showProductLimitationUrl(info)) return@onClick
                    // The third argument is the vipBuy flag, as named in buy; 1 requests the
                    // member purchase.
                    activity.pay(it, info, 1)
                }
            }
        } else {
            // Left label priority: the full-reduction price when it is non-empty and is_preheat is
            // exactly false, then the original price when there is no coupon, then the coupon
            // price. For example full_reduction.price "9900" with is_preheat false becomes
            // formatPrice(9900). A null is_preheat skips the full-reduction label.
            if (!info.price_info?.full_reduction?.price.isNullOrEmpty() &&
                info.price_info?.full_reduction?.is_preheat == false) {
                findViewById<AppCompatTextView>(R.id.course_group_left_price).text = "到手价"
                findViewById<AppCompatTextView>(R.id.course_group_left_text).text =
                    "¥${FormatUtil.formatPrice(info.price_info.full_reduction.price?.toInt() ?: 0)}"
            } else if (info.price_info?.coupon_price.isNullOrEmpty()) {
                findViewById<AppCompatTextView>(R.id.course_group_left_price).text = "原价购买"
                findViewById<AppCompatTextView>(R.id.course_group_left_text).text =
                    "¥${FormatUtil.formatPrice(productInfo?.price ?: 0)}"
            } else {
                findViewById<AppCompatTextView>(R.id.course_group_left_price).text = "券后价"
                findViewById<AppCompatTextView>(R.id.course_group_left_text).text =
                    "¥${FormatUtil.formatPrice(info.price_info?.coupon_price?.toInt() ?: 0)}"
            }
            leftView.setBackgroundColor(Color.parseColor("#FBBD98"))
            findViewById<AppCompatTextView>(R.id.course_group_left_price).setTextColor(
                Color.parseColor(
                    "#FFFFFF"
                )
            )
            findViewById<AppCompatTextView>(R.id.course_group_left_text).setTextColor(
                Color.parseColor(
                    "#FFFFFF"
                )
            )
            // After the login and limitation checks, any coupon or full-reduction price routes the
            // click to checkAndGetCoupon, passing 1 for members or old users and 0 otherwise.
            leftView.onClick {
                if (isLogin()) {
                    if (showProductLimitationUrl(info)) return@onClick
                    // Without a coupon or a full reduction price the course is paid directly
                    if (info.price_info?.coupon_price.isNullOrEmpty() &&
                        info.price_info?.full_reduction?.price.isNullOrEmpty()
                    ) {
                        activity.pay(it, info)
                        return@onClick
                    }
                    activity.checkAndGetCoupon(it, info, if (statusData.isMemberOrOldBoy()) 1 else 0)
                }
            }
            // The right button always pays the deposit in this path, with the same
            // consult-discount rule as the member path.
            findViewById<AppCompatTextView>(R.id.course_group_right_price).text = "支付定金"
            findViewById<AppCompatTextView>(R.id.course_group_right_text).text =
                "¥${FormatUtil.formatPrice(deposit.deposit_amount ?: 0)}"
            rightView.setBackgroundColor(Color.parseColor("#E64C4C"))
            findViewById<AppCompatTextView>(R.id.course_group_right_price).setTextColor(
                Color.parseColor(
                    "#FFFFFF"
                )
            )
            findViewById<AppCompatTextView>(R.id.course_group_right_text).setTextColor(
                Color.parseColor(
                    "#FFFFFF"
                )
            )
            rightView.onClick {
                if (isLogin()) {
                    if (showProductLimitationUrl(info)) return@onClick
                    if (info.consult_discount?.is_consult_discount == true) {
                        activity.pay(it, info)
                    } else {
                        activity.payDeposit(it, info, "Deposit")
                    }
                }
            }
        }
    }

    /**
     * Single red button for the balance stage of a deposit order. When the balance can be paid it
     * is enabled at full opacity with a countdown to the end. Otherwise it is disabled at 0.4
     * alpha with a countdown to the start. Either countdown calls refreshData(true) when it
     * completes, so the server state replaces this button.
     */
    private fun showOneDepositButton(depositBalance: JDCourseBaseInfo.JDDepositBalance) {
        findViewById<AppCompatTextView>(R.id.course_buy_now_price).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.course_buy_now_view).setTextColor(
            getColor(R.color.white)
        )
        findViewById<AppCompatTextView>(R.id.course_buy_now_price).setTextColor(
            getColor(R.color.white)
        )
        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).visibility =
            View.VISIBLE
        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow)
            .setBackgroundColor(context.resources.getColor(R.color.course_bt_red))
        findViewById<QMUILinearLayout>(R.id.course_two_bt_view).visibility = View.GONE
        if (depositBalance.can_pay_balance == true) {
            // Opacity and enabled state are set in both branches because the same views may still
            // be dimmed from an earlier render.
            findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).alpha = 1F
            findViewById<AppCompatTextView>(R.id.course_buy_now_view).alpha = 1F
            findViewById<AppCompatTextView>(R.id.course_buy_now_price).alpha = 1F
            findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).isEnabled = true
            findViewById<AppCompatTextView>(R.id.course_buy_now_view).text =
                "支付尾款¥${FormatUtil.formatPrice(depositBalance.balance_amount ?: 0)}"
            // A missing end countdown becomes 0, which still produces one tick and then the
            // refresh.
            val time = depositBalance.balance_end_countdown ?: 0L
            findViewById<AppCompatTextView>(R.id.course_buy_now_price).setDepositTime(time, "后结束") {
                (context as JDCourseDetailActivity).refreshData(true)
            }
        } else {
            findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).isEnabled = false
            findViewById<AppCompatTextView>(R.id.course_buy_now_view).text =
                "等待支付尾款"
            val time = depositBalance.balance_start_countdown ?: 0L
            findViewById<AppCompatTextView>(R.id.course_buy_now_price).setDepositTime(time, "后开始") {
                (context as JDCourseDetailActivity).refreshData(true)
            }
            findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).alpha = 0.4F
            findViewById<AppCompatTextView>(R.id.course_buy_now_view).alpha = 0.4F
            findViewById<AppCompatTextView>(R.id.course_buy_now_price).alpha = 0.4F
        }
    }

    // Ticks once per second down to zero, then calls finish
    private fun AppCompatTextView.setDepositTime(time: Long, unit: String, finish: () -> Unit) {
        // Emits time/1000 + 1 values, the first at once and then one per second. For example time
        // 5500 gives 6 ticks; the map turns them into 5500, 4500 and so on down to 500, then
        // completes and finish runs. A negative time gives one tick and then finish. The result
        // overwrites disposable without disposing it, which relies on setData having disposed the
        // previous one.
        disposable = Observable.intervalRange(
            0, (if (time < 0) 0 else time / 1000) + 1, 0, 1, TimeUnit.SECONDS
        ).map {
            // Converts the tick index into remaining milliseconds, so the displayed value steps
            // down by 1000 each second.
            time - (it * 1000)
        }.io().main().subscribe({
            // Each remaining-time value goes to a new DepositCountdownRenderer bound to this text
            // view and the suffix text.
            DepositCountdownRenderer(this, unit)(it)
        }, {
            // Under Rx rules an error ends the stream without calling the completion block, so
            // finish and the page refresh do not run after an error.
            DepositTimeIgnoreError(it)
        }, {
            finish()
        })
    }

    /**
     * Unlike the other methods this uses a checked cast and returns quietly if the host is not
     * JDCourseDetailActivity.
     */
    private fun setShopCartView(info: JDCourseBaseInfo) {
        val activity = context as? JDCourseDetailActivity ?: return
        findViewById<QSSkinLinearLayout>(R.id.layoutShopCartButton).visibility =
            if (info.price_info?.show_add_cart == true) View.VISIBLE else View.GONE
        // An already-added course gets a disabled, greyed button and no new click handler. The
        // else branch enables it and attaches the add handler. refreshShopCart applies the same
        // disabled look after a successful add.
        if (info.product_info?.is_added_cart == true) {
            findViewById<QSSkinLinearLayout>(R.id.layoutShopCartButton).isEnabled = false
            findViewById<QSSkinLinearLayout>(R.id.layoutShopCartButton).setSkinBackgroundColor(
                Color.parseColor("#EBEBEB"), Color.parseColor("#383D4D")
            )
            findViewById<QSSkinTextView>(R.id.textShopCart).text = "已加购"
            findViewById<QSSkinTextView>(R.id.textShopCart).setSkinTextColor(
                Color.parseColor("#CACACA"),
                Color.parseColor("#5F6372")
            )
        } else {
            findViewById<QSSkinLinearLayout>(R.id.layoutShopCartButton).isEnabled = true
            findViewById<QSSkinLinearLayout>(R.id.layoutShopCartButton).setSkinBackgroundColor(
                Color.parseColor("#F7B03E"), Color.parseColor("#CB943E")
            )
            findViewById<QSSkinTextView>(R.id.textShopCart).text = "加入购物车"
            findViewById<QSSkinTextView>(R.id.textShopCart).setSkinTextColor(
                Color.parseColor("#FAFAFA"),
                Color.parseColor("#FAFAFA")
            )
            findViewById<QSSkinLinearLayout>(R.id.layoutShopCartButton).onClick {
                if (isLogin()) {
                    // A null courseId is sent as an empty string.
                    activity.addShopCart(activity.courseId ?: "")
                    JDTrackButtonClick.track(activity, "加入购物车")
                    QSTrackerClick(it).putItemId(activity.courseId).trackOtherEvent(
                        "AppAddCart",
                        "add_shop_cart"
                    )
                }
            }
        }
    }

    /**
     * Shows a confirm dialog for activating the course. Cancel dismisses and tracks, and confirm
     * is delegated to ActivateDialogConfirmListener. The buy-click tracking runs as soon as the
     * dialog is shown, not when the user confirms, and it reads the base info stored by setData
     * rather than the info argument.
     */
    internal fun showActivateDialog(activity: JDCourseDetailActivity, info: JDCourseBaseInfo) {
        activity.apply {
            JDCenterDialogBuilder(this)
                .setTitle(activateTitle(activity, info))
                .setCancelBtn(btnName = "稍后激活") {
                    it.dismiss()
                    QSTrackerSensorsClick.trackButtonClick(
                        this@JDCourseDetailFooterView, "later_activate"
                    )
                }
                .setConfirmBtn(
                    btnName = "确定激活",
                    onClick = ActivateDialogConfirmListener(activity, this@JDCourseDetailFooterView)
                ).build().show()
            trackBuyClick(
                this@JDCourseDetailFooterView.detail?.course_base_info,
                0,
                sellingPrice = 0,
                isActive = true,
                buttonType = "激活课程"
            )
        }
    }

    /**
     * Compares start_time, read as epoch milliseconds by Date, with the current time. Only a
     * future start is printed as a date; a past, current or missing (0) start uses the fixed today
     * text. That text is passed to getColorSpan with the warning colour. In SimpleDateFormat three
     * y letters still print the full year.
     */
    private fun activateTitle(activity: JDCourseDetailActivity, info: JDCourseBaseInfo): Spannable {
        val date = info.period_info?.start_time ?: 0L
        val text = if (Date(date).compareTo(Date()) > 0) {
            SimpleDateFormat("yyy-MM-dd", Locale.getDefault()).format(date)
        } else {
            "今天"
        }
        return StringUtils.getColorSpan(
            "课程被激活后，课程开课时间为$text，确认激活课程吗？",
            text,
            ContextCompat.getColor(activity, R.color.warning)
        )
    }

    /**
     * Hides the price line and the two-button container, so only the activate label shows on the
     * main button.
     */
    private fun showActivateButton() {
        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).visibility =
            View.VISIBLE
        findViewById<AppCompatTextView>(R.id.course_buy_now_view).visibility =
            View.VISIBLE
        findViewById<AppCompatTextView>(R.id.course_buy_now_price).visibility =
            View.GONE
        findViewById<QMUILinearLayout>(R.id.course_two_bt_view).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.course_buy_now_view).text =
            "激活课程"
        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow)
            .setSkinBackgroundColor(
                getColor(R.color.jd_skin_course_main_new_light),
                getColor(R.color.jd_skin_course_main_new_dark)
            )
    }

    /**
     * The banner is shown only when show is true, the course is a member course, and the user is
     * logged out or not a member. Every other case, including a true show for a non-member course,
     * hides it. This uses isMember, while the buy buttons use isMemberOrOldBoy.
     */
    private fun hideOrShowOpenMemberView(detail: JDCourseDetail,
                                         statusData: JDMemberCenterStatusData,
                                         show: Boolean) {
        if (show) {
            val productInfo = detail.course_base_info?.product_info
            // A logged-out user counts as a non-member here even if statusData says otherwise.
            if (productInfo?.isMemberCourse() == true && (!JDUserHelper.get.isLogin() || !statusData.isMember())) {
                showNonVipTips(detail, context as JDCourseDetailActivity, statusData)
                return
            }
        }
        findViewById<QSSkinConstraintLayout>(R.id.layoutNonVip).visibility = View.GONE
    }

    /**
     * Single main button for status 1. A null bottom_button_is_enable disables it. The alpha reset
     * undoes the 0.4 dimming that showOneDepositButton may have left from an earlier render.
     */
    private fun showOneBuyButton(detail: JDCourseDetail, statusData: JDMemberCenterStatusData) {
        val courseBaseInfo = detail.course_base_info ?: return
        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).visibility =
            View.VISIBLE
        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).isEnabled =
            courseBaseInfo.course_status_info?.bottom_button_is_enable ?: false
        findViewById<AppCompatTextView>(R.id.course_buy_now_price).visibility =
            View.GONE
        findViewById<QMUILinearLayout>(R.id.course_two_bt_view).visibility = View.GONE
        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).alpha = 1F
        findViewById<AppCompatTextView>(R.id.course_buy_now_view).alpha = 1F
        findViewById<AppCompatTextView>(R.id.course_buy_now_price).alpha = 1F
        // Branch order: a flash sale first, then the member price for members on a member course,
        // then ordinary pricing.
        if (courseBaseInfo.product_info?.flash_sale != null) {
            findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow)
                .setBackgroundColor(context.resources.getColor(R.color.course_bt_red))
            findViewById<AppCompatTextView>(R.id.course_buy_now_view)
                .setTextColor(getColor(R.color.white))
            findViewById<AppCompatTextView>(R.id.course_buy_now_price)
                .setTextColor(getColor(R.color.white))
            findViewById<AppCompatTextView>(R.id.course_buy_now_view).text =
                "秒杀价"
            findViewById<AppCompatTextView>(R.id.course_buy_now_price).visibility =
                View.VISIBLE
            findViewById<AppCompatTextView>(R.id.course_buy_now_price).text =
                "¥${FormatUtil.formatPrice(courseBaseInfo.product_info.flash_sale.price)}"
        } else if (courseBaseInfo.product_info?.isMemberCourse() == true && statusData.isMemberOrOldBoy()) {
            // For members, a course without specifications shows the member price directly. With
            // specifications, a null member_specification_index shows the not-for-sale state on
            // the disabled-style background.
            if (courseBaseInfo.product_info.specifications.isNullOrEmpty()) {
                showVipBuyButton(courseBaseInfo)
            } else {
                if (null == courseBaseInfo.product_info.member_specification_index) {
                    findViewById<AppCompatTextView>(R.id.course_buy_now_price).visibility =
                        View.GONE
                    findViewById<AppCompatTextView>(R.id.course_buy_now_view).text =
                        "未开售"
                    findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow)
                        .setBackgroundResource(R.color.course_bt_unclick)
                } else {
                    showVipBuyButton(courseBaseInfo)
                }
            }
        } else {
            // Zero or one specification uses the single-price button. Two or more show a price
            // range.
            if (courseBaseInfo.product_info?.specifications.isNullOrEmpty() || (courseBaseInfo.product_info?.specifications?.size
                    ?: 0) <= 1
            ) {
                setNormalPriceButton(detail, courseBaseInfo)
            } else {
                findViewById<AppCompatTextView>(R.id.course_buy_now_price).visibility =
                    View.VISIBLE
                findViewById<AppCompatTextView>(R.id.course_buy_now_view).setTextColor(
                    getColor(R.color.white)
                )
                findViewById<AppCompatTextView>(R.id.course_buy_now_price).setTextColor(
                    getColor(R.color.white)
                )
                // The range is appended only when last_price is not 0 and differs from price. For
                // example price 100 and last_price 300 give formatPrice(100) " ~ "
                // formatPrice(300). When the two are equal only one price shows.
                val sb = StringBuilder().apply {
                    append("¥${FormatUtil.formatPrice(courseBaseInfo.product_info?.price ?: 0)}")
                    if (courseBaseInfo.product_info != null && courseBaseInfo.product_info.last_price != 0 && courseBaseInfo.product_info.last_price != courseBaseInfo.product_info.price) {
                        append(" ~ ")
                        append("¥${FormatUtil.formatPrice(courseBaseInfo.product_info.last_price ?: 0)}")
                    }
                }
                if (courseBaseInfo.price_info != null) {
                    // With a coupon the range is replaced by the coupon price followed by the
                    // starting-at suffix, since it is the lowest of several specifications.
                    if (courseBaseInfo.price_info.coupon_price.isNullOrEmpty()) {
                        findViewById<AppCompatTextView>(R.id.course_buy_now_view).text = "立即购买"
                        findViewById<AppCompatTextView>(R.id.course_buy_now_price).text =
                            sb.toString()
                    } else {
                        findViewById<AppCompatTextView>(R.id.course_buy_now_view).text = "领券购买"
                        findViewById<AppCompatTextView>(R.id.course_buy_now_price).visibility =
                            View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.course_buy_now_price).text =
                            "券后¥${FormatUtil.formatPrice(
                                courseBaseInfo.price_info.coupon_price?.toInt() ?: 0
                            )}起"
                    }
                } else {
                    findViewById<AppCompatTextView>(R.id.course_buy_now_view).text = "立即购买"
                    findViewById<AppCompatTextView>(R.id.course_buy_now_price).text =
                        sb.toString()
                }
                findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow)
                    .setBackgroundColor(context.resources.getColor(R.color.course_bt_red))
            }
        }

    }

    /**
     * Price text for a single-price purchase. A coupon always wins and shows the coupon price.
     * Without one, the full-reduction price is shown only when full_reduction_price is non-empty
     * and is_preheat is exactly false; otherwise the product price is shown. Without price_info
     * the product price is shown.
     */
    private fun setNormalPriceButton(detail: JDCourseDetail, info: JDCourseBaseInfo) {
        findViewById<AppCompatTextView>(R.id.course_buy_now_price).visibility =
            View.VISIBLE
        findViewById<AppCompatTextView>(R.id.course_buy_now_view).setTextColor(
            getColor(R.color.white)
        )
        findViewById<AppCompatTextView>(R.id.course_buy_now_price).setTextColor(
            getColor(R.color.white)
        )
        if (info.price_info != null) {
            if (info.price_info.coupon_price.isNullOrEmpty()) {
                findViewById<AppCompatTextView>(R.id.course_buy_now_view).text = "立即购买"
                if (info.price_info.full_reduction?.full_reduction_price.isNullOrEmpty()
                    || info.price_info.full_reduction?.is_preheat != false) {
                    findViewById<AppCompatTextView>(R.id.course_buy_now_price).text =
                        "¥${FormatUtil.formatPrice(info.product_info?.price ?: 0)}"
                } else {
                    findViewById<AppCompatTextView>(R.id.course_buy_now_price).text =
                        "¥${FormatUtil.formatPrice(
                            info.price_info.full_reduction.price?.toLong() ?: 0
                        )}"
                }
            } else {
                findViewById<AppCompatTextView>(R.id.course_buy_now_view).text = "领券购买"
                findViewById<AppCompatTextView>(R.id.course_buy_now_price).visibility =
                    View.VISIBLE
                findViewById<AppCompatTextView>(R.id.course_buy_now_price).text =
                    "券后¥${FormatUtil.formatPrice(
                        info.price_info.coupon_price?.toInt() ?: 0
                    )}"
            }
        } else {
            findViewById<AppCompatTextView>(R.id.course_buy_now_view).text = "立即购买"
            findViewById<AppCompatTextView>(R.id.course_buy_now_price).text =
                "¥${FormatUtil.formatPrice(info.product_info?.price ?: 0)}"
        }
        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow)
            .setBackgroundColor(context.resources.getColor(R.color.course_bt_red))
    }

    /**
     * Member-price variant of the main button: a light and a dark gradient string, then skin
     * objects for both texts so they follow the theme.
     */
    private fun showVipBuyButton(info: JDCourseBaseInfo) {
        findViewById<AppCompatTextView>(R.id.course_buy_now_price).visibility =
            View.VISIBLE
        findViewById<AppCompatTextView>(R.id.course_buy_now_view).text = "立即购买"
        findViewById<AppCompatTextView>(R.id.course_buy_now_price).text =
            "会员价¥${FormatUtil.formatPrice(info.product_info?.member_price ?: 0)}"
        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).setSkinBackgroundGradient(
            "#393D4C_#0F1526",
            "#FFEBE3_#F5BF9F",
            GradientDrawable.Orientation.BL_TR
        )
        findViewById<AppCompatTextView>(R.id.course_buy_now_view).skin(
            false, ShowVipBuyButtonLabelSkin
        )
        findViewById<AppCompatTextView>(R.id.course_buy_now_price).skin(
            false, ShowVipBuyButtonPriceSkin
        )
    }

    /**
     * Single button used while a groupon has not started: the member price gradient for members on
     * a member course, otherwise setNormalPriceButton. It hides the two-button container first
     * because the started-groupon layout may have shown it.
     */
    private fun showNoOpenGroupButton(detail: JDCourseDetail, statusData: JDMemberCenterStatusData,
                                      noOpenGroup: Int = 0) {
        val info = detail.course_base_info ?: return
        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).visibility =
            View.VISIBLE
        findViewById<AppCompatTextView>(R.id.course_buy_now_view).visibility =
            View.VISIBLE
        findViewById<AppCompatTextView>(R.id.course_buy_now_price).visibility =
            View.VISIBLE
        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).isEnabled =
            info.course_status_info?.bottom_button_is_enable ?: false
        findViewById<AppCompatTextView>(R.id.course_buy_now_view).setTextColor(
            getColor(R.color.white)
        )
        findViewById<QMUILinearLayout>(R.id.course_two_bt_view).visibility = View.GONE
        if (info.product_info?.isMemberCourse() == true && statusData.isMemberOrOldBoy()) {
            findViewById<AppCompatTextView>(R.id.course_buy_now_view).text = "立即购买"
            findViewById<AppCompatTextView>(R.id.course_buy_now_price).text =
                "会员价¥${FormatUtil.formatPrice(info.product_info.member_price ?: 0)}"
            findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).setSkinBackgroundGradient(
                "#393D4C_#0F1526",
                "#FFEBE3_#F5BF9F",
                GradientDrawable.Orientation.BL_TR
            )
            findViewById<AppCompatTextView>(R.id.course_buy_now_view).skin(
                false, NoOpenGroupButtonTextSkin
            )
            findViewById<AppCompatTextView>(R.id.course_buy_now_price).skin(
                false, NoOpenGroupButtonPriceSkin
            )
        } else {
            setNormalPriceButton(detail, info)
        }
    }

    /**
     * Banner offering membership to non-members. It needs price_info and hides itself when
     * member_info is null. The savings line uses the discount when max_discount is empty,
     * otherwise the up-to text with max_discount. When both are empty it hides the line and its
     * divider, and this code never shows them again.
     */
    private fun showNonVipTips(detail: JDCourseDetail, activity: JDCourseDetailActivity, statusData: JDMemberCenterStatusData) {
        val info = detail.course_base_info ?: return
        val price = info.price_info ?: return
        if (price.member_info == null) {
            findViewById<QSSkinConstraintLayout>(R.id.layoutNonVip).visibility = View.GONE
            return
        }
        val item = price.member_info
        findViewById<QSSkinConstraintLayout>(R.id.layoutNonVip).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.textNonVipPrice).text =
            "¥${FormatUtil.formatPrice(item?.member_price ?: 0)}"
        if (item?.max_discount.isNullOrEmpty() && !item?.discount.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.textNonContent).text =
                "本课可省${FormatUtil.formatPrice(item?.discount?.toInt() ?: 0)}元"
        } else if (!item?.max_discount.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.textNonContent).text =
                "本课最高可省${FormatUtil.formatPrice(
                    item?.max_discount?.toInt() ?: 0
                )}元"
        } else {
            findViewById<AppCompatTextView>(R.id.textNonContent).visibility = View.GONE
            findViewById<QMUILinearLayout>(R.id.layoutVipLine).visibility = View.GONE
        }
        // The open-member image is optional in the layout, so a missing view ends the method after
        // the texts are set.
        val openView = findViewById<ImageView>(R.id.imgNonRight) ?: return
        // openStatus "1" and "4" attach the open-member action, and "0" attaches a toast. Any
        // other value keeps whatever image and handler the view already had.
        when (statusData.openStatus) {
            "1","4" -> {
                openView.setImageResource(R.drawable.jd_course_detail_open_vip)
                openView.onClick(block = NonVipTipsVipAction(activity))
            }
            "0" -> {
                openView.setImageResource(R.drawable.jd_course_detail_stop_sale_vip)
                openView.onClick(block = NonVipTipsStoppedToast(openView))
            }
        }
    }

    /**
     * Two-button layout for a started groupon. The right view is always the group purchase. The
     * left view is detached and re-added: at index 1 for members, which after removal puts it to
     * the right of the group button, and at index 0 for others.
     */
    private fun showGroupButton(info: JDCourseBaseInfo, groupon: JDCourseBaseInfo.Groupon,
                                activity: JDCourseDetailActivity, statusData: JDMemberCenterStatusData) {
        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).visibility = View.GONE
        findViewById<QMUILinearLayout>(R.id.course_two_bt_view).visibility = View.VISIBLE
        val leftView = findViewById<QSSkinLinearLayout>(R.id.course_group_left_view)
        findViewById<QMUILinearLayout>(R.id.course_two_bt_view).removeView(leftView)
        val productInfo = info.product_info
        // Joinable-group data is fetched only for members on a member course, so non-members
        // always see the create-group label.
        val allowJoinData =
            if (productInfo?.isMemberCourse() == true && statusData.isMemberOrOldBoy()) {
                groupon.getAllowJoinData()
            } else {
                null
            }
        if (productInfo?.isMemberCourse() == true && statusData.isMemberOrOldBoy()) {
            findViewById<QMUILinearLayout>(R.id.course_two_bt_view).addView(leftView, 1)
            findViewById<AppCompatTextView>(R.id.course_group_left_text).text = "会员价"
            findViewById<AppCompatTextView>(R.id.course_group_left_price).text =
                "¥${FormatUtil.formatPrice(productInfo.member_price)}"
            leftView.setSkinBackgroundGradient(
                "#393D4C_#0F1526",
                "#FFEBE3_#F5BF9F",
                GradientDrawable.Orientation.BL_TR
            )
            findViewById<AppCompatTextView>(R.id.course_group_left_text).skin(
                false, GroupButtonTextSkin
            )
            findViewById<AppCompatTextView>(R.id.course_group_left_price).skin(
                false, GroupButtonPriceSkin
            )
            leftView.onClick {
                if (isLogin()) {
                    if (showProductLimitationUrl(info)) return@onClick
                    activity.pay(it, info, 1)
                }
            }

        } else {
            findViewById<QMUILinearLayout>(R.id.course_two_bt_view).addView(leftView, 0)
            // The non-member left button shows the coupon price when one exists, otherwise the
            // original price. Its click follows the same coupon check.
            if (info.price_info?.coupon_price.isNullOrEmpty()) {
                findViewById<AppCompatTextView>(R.id.course_group_left_text).text = "原价购买"
                findViewById<AppCompatTextView>(R.id.course_group_left_price).text =
                    "¥${FormatUtil.formatPrice(info.product_info?.price ?: 0)}"
            } else {
                findViewById<AppCompatTextView>(R.id.course_group_left_text).text = "券后价"
                findViewById<AppCompatTextView>(R.id.course_group_left_price).text =
                    "¥${FormatUtil.formatPrice(info.price_info?.coupon_price?.toInt() ?: 0)}"
            }
            leftView.setSkinBackgroundColor(0xFFFBBD98, 0xFFFBBD98)
            leftView.onClick {
                if (isLogin()) {
                    if (showProductLimitationUrl(info)) return@onClick
                    if (!info.price_info?.coupon_price.isNullOrEmpty()) {
                        activity.checkAndGetCoupon(it, info, if (statusData.isMemberOrOldBoy()) 1 else 0)
                    } else {
                        activity.pay(it, info)
                    }
                }
            }
        }
        // A joinable group changes only the label; the group price shown is groupon.price in both
        // cases.
        if (allowJoinData != null) {
            findViewById<AppCompatTextView>(R.id.course_group_right_text).text = "团购价"
        } else {
            findViewById<AppCompatTextView>(R.id.course_group_right_text).text =
                com.blankj.utilcode.util.StringUtils.getString(R.string.jd_course_group_create_tip, groupon.people_no)
        }
        findViewById<AppCompatTextView>(R.id.course_group_right_price).text =
            "¥${FormatUtil.formatPrice(groupon.price)}"
        findViewById<QSSkinLinearLayout>(R.id.course_group_right_view).setBackgroundColor(
            context.resources.getColor(R.color.course_bt_orange_group)
        )
        findViewById<QSSkinLinearLayout>(R.id.course_group_right_view).onClick(
            block = GroupButtonClickListener(
                activity,
                this@JDCourseDetailFooterView,
                info,
                Ref.ObjectRef<JDGroupBuying>().also { it.element = allowJoinData }
            )
        )
    }

    /**
     * Generic single button whose text comes from the server's bottom_button_desc. Status 5 shows
     * a price range on the skin colours. 3, 4 and 6 grey the text and leave the background to the
     * caller. All other codes get white text on red, which initView overrides for 2, 7 and 8.
     */
    private fun showOneButton(button: JDCourseBaseInfo.CourseStatusInfo, detail: JDCourseDetail) {
        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).visibility =
            View.VISIBLE
        findViewById<AppCompatTextView>(R.id.course_buy_now_view).visibility =
            View.VISIBLE
        findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow).isEnabled =
            button.bottom_button_is_enable ?: false
        findViewById<AppCompatTextView>(R.id.course_buy_now_view).text =
            button.bottom_button_desc
        findViewById<QMUILinearLayout>(R.id.course_two_bt_view).visibility = View.GONE
        if (button.status_code == 5) {
            findViewById<AppCompatTextView>(R.id.course_buy_now_price).visibility =
                View.VISIBLE
            findViewById<AppCompatTextView>(R.id.course_buy_now_price).setTextColor(
                getColor(
                    R.color.white
                )
            )
            findViewById<AppCompatTextView>(R.id.course_buy_now_view).setTextColor(
                getColor(
                    R.color.white
                )
            )
            findViewById<AppCompatTextView>(R.id.course_buy_now_price).apply {
                skin(false, ShowOneButtonPriceSkin)
            }
            findViewById<AppCompatTextView>(R.id.course_buy_now_view).apply {
                skin(false, ShowOneButtonLabelSkin)
            }
            // Same range rule as showOneBuyButton: last_price is appended only when it is not 0
            // and differs from price.
            val sb = StringBuilder().apply {
                append("¥${FormatUtil.formatPrice(detail.course_base_info?.product_info?.price ?: 0)}")
                if (detail.course_base_info?.product_info != null &&
                    detail.course_base_info.product_info.last_price != 0 &&
                    detail.course_base_info.product_info.last_price != detail.course_base_info.product_info.price) {
                    append(" ~ ")
                    append("¥${FormatUtil.formatPrice(detail.course_base_info.product_info.last_price
                        ?: 0)}")
                }
            }
            findViewById<AppCompatTextView>(R.id.course_buy_now_price).text =
                sb.toString()
            findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow)
                .setSkinBackgroundColor(
                    getColor(R.color.jd_skin_course_main_new_light),
                    getColor(R.color.jd_skin_course_main_new_dark)
                )
        } else {
            findViewById<AppCompatTextView>(R.id.course_buy_now_price).visibility =
                View.GONE
            return if ((button.status_code == 3 || button.status_code == 4 || button.status_code == 6)) {
                findViewById<AppCompatTextView>(R.id.course_buy_now_view)
                    .setTextColor(Color.parseColor("#66999999"))
            } else {
                findViewById<AppCompatTextView>(R.id.course_buy_now_view)
                    .setTextColor(getColor(R.color.white))
                findViewById<QSSkinLinearLayout>(R.id.layoutCourseBuyNow)
                    .setBackgroundColor(context.resources.getColor(R.color.course_bt_red))
            }
        }

    }

    /**
     * Main purchase entry that uses the detail stored by setData. Only status 1, 2, 5, 7 and 8 do
     * anything. Status 2 shows the server toast. Status 7 opens the groupon page without a login
     * check. Status 8 claims the course for free after the login and limitation checks. Statuses 1
     * and 5 continue to the pay logic below.
     */
    fun buy(view: View?, statusData: JDMemberCenterStatusData, priceInfo: JDPriceInfo?) {
        val info = detail?.course_base_info ?: return
        val button = info.course_status_info ?: return
        val activity = context as JDCourseDetailActivity
        if (button.status_code != 1 && button.status_code !=5 &&
            button.status_code != 2 && button.status_code != 7 && button.status_code != 8) {
            return
        }
        if (button.status_code == 2) {
            showToast(button.extra_info?.toast_text)
            return
        }
        if (button.status_code == 7) {
            activity.trackBuyClick(info, buttonType = "查看我的团购")
            QSTrackerClick(view).putItemId(activity.courseId).track("look_group_purchase")
            QSRouters.build(activity).navigation(
                JDNetwork.getWebURL(button.extra_info?.groupon_url ?: "")
            )
            return
        } else if (button.status_code == 8) {
            if (!isLogin()) return
            if (showProductLimitationUrl(info)) return
            activity.trackBuyClick(info, sellingPrice = 0, buttonType = "限时0元")
            QSTrackerClick(view).putItemId(activity.courseId).track("free_purchase")
            // Free claims are tracked as a purchase with a price of "0" and the product id, or an
            // empty id when product_info is missing.
            QSTrackerClick.trackAppPurchase(
                view,
                "purchase_order",
                info.product_info?.id ?: "",
                "course",
                "0"
            )
            activity.freeReceive(info, view)
            return
        }
        // A logged-out user only gets the login flow; nothing is paid or tracked.
        if (isLogin()) {
            if (showProductLimitationUrl(info)) return
            if (!info.product_info?.specifications.isNullOrEmpty()) {
                // With specifications, a member or old user and member_set above 0 pays directly.
                // The condition already requires membership, so vipBuy is always 1 here.
                if (statusData.isMemberOrOldBoy() && (info.product_info?.member_set ?: 0) > 0) {
                    activity.pay(
                        view,
                        info,
                        vipBuy = if (statusData.isMemberOrOldBoy()) 1 else 0
                    )
                    return
                }
                // Status 1 opens the specification dialog and tracks which label the button
                // showed. Status 5 pays with vipBuy 0 without the dialog.
                if (button.status_code != 5) {
                    JDSelectSpecificationDialog(activity, info, priceInfo).show()
                    activity.trackBuyClick(
                        info,
                        buttonType =
                        if (info.price_info?.coupon_price.isNullOrEmpty())
                            "原价购买"
                        else
                            "领券购买"
                    )
                } else {
                    activity.pay(view, info, 0)
                }
            } else {
                // Without specifications, the priceInfo argument rather than info.price_info
                // decides the coupon path. coupon_show_status 1 claims a coupon first, unless a
                // deposit balance is unpaid, which pays directly.
                if (priceInfo?.coupon_show_status == 1) {
                    if (info.deposit_balance?.unpaid_balance == true) {
                        activity.pay(view, info)
                    } else {
                        activity.checkAndGetCoupon(view, info, 0)
                    }
                } else {
                    activity.pay(view, info, if (statusData.isMemberOrOldBoy()) 1 else 0)
                }
            }
        }

    }

    /**
     * Returns true after opening the limitation page, and callers then stop their own action.
     * hideProductLimitation runs before navigation, and a null productLimitationUrl returns false
     * with no side effect.
     */
    internal fun showProductLimitationUrl(info: JDCourseBaseInfo): Boolean {
        val url = info.productLimitationUrl ?: return false
        info.hideProductLimitation()
        QSRouters.build(context).navigation(JDNetwork.getWebURL(url))
        return true
    }

    /**
     * Has the side effect of opening the login flow through the host JDBaseActivity when the user
     * is logged out, so callers just return on false.
     */
    private fun isLogin(): Boolean {
        if (JDUserHelper.get.isLogin()) return true
        (context as JDBaseActivity).showLogin(false)

        return false
    }

    /**
     * Opens the question help dialog. With click true, a non-blank consultant link and WeChat
     * installed, it navigates to the link and shows no dialog. activity_info picks the party
     * dialog, otherwise the QR dialog whose button saves the image and tracks the save.
     */
    internal fun showAnswerDialog(click: Boolean = false) {
        val item = detail?.course_base_info?.course_status_info?.question_answer_button ?: return
        val bean = PlanPopBean().apply {
            button_str = "保存二维码"
            title = item.title
            subtitle = item.subtitle
            qr_code_image = item.qrcode_url
            activity_info = item.activity_info
        }
        if (click) {
            val consultantUrl = item.consultant_link_url
            if (consultantUrl != null && consultantUrl.isNotBlank()
                && PlatformUtil.isInstallWeChat()
            ) {
                QSRouters.build(context).navigation(item.consultant_link_url)
                return
            }
        }
        if (item.activity_info != null) {
            JDCourseCounselorForPartyDialog(context, bean).show()
        } else {
            JDCourseQRCodeDialog(context, bean, true, "course_detail") {
                if (context is JDBaseActivity) {
                    // The image is saved only when the context is a JDBaseActivity; both tracking
                    // calls run either way.
                    GlideUtils.save(context as JDBaseActivity, bean.qr_code_image, AnswerDialogSaveCallback())
                }
                QSTrackerSensorsClick.trackButtonClick(it, "saveqrcode", block = { AnswerDialogSensorsStatusAction(it) })
                QSTrackerClick.track(it, "saveqrcode", block = AnswerDialogTrackerStatusAction)
            }.apply {
                show()
            }
        }
    }


    /**
     * Both subscriptions are disposed and nulled so no countdown or delayed dialog fires after the
     * view leaves the window, and later dispose calls see null.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownDisposable?.dispose()
        countDownDisposable = null
        disposable?.dispose()
        disposable = null
    }

    /**
     * Starts or restarts the 20-second timer for the question dialog. It does nothing unless both
     * the footer and the question entry are visible, so call it after setData has laid them out.
     * Disposing first keeps repeated calls from stacking timers.
     */
    fun countDownShowAnswerDialog() {
        if (visibility != View.VISIBLE) return
        val activity = context as JDCourseDetailActivity
        if (findViewById<QMUIConstraintLayout>(R.id.course_question_view).visibility != View.VISIBLE) return
        countDownDisposable?.dispose()
        countDownDisposable = Observable.timer(20, TimeUnit.SECONDS).task(CountDownShowAnswerDialogCallback(activity, this))
    }

    /**
     * Builds the question dialog without showing it and queues it through activity.taskHelper. The
     * QR dialog's button text and click follow one rule: with WeChat installed and a non-blank
     * consultant link, the click opens the link and tracks clicktosee. Otherwise it saves the QR
     * image and tracks saveqrcode.
     */
    internal fun showMiniProgramDialog(activity: JDCourseDetailActivity) {
        val item = detail?.course_base_info?.course_status_info?.question_answer_button ?: return
        val bean = PlanPopBean().apply {
            button_str = when {
                !PlatformUtil.isInstallWeChat() -> {
                    "保存二维码"
                }
                !item.consultant_link_url.isNullOrBlank() -> {
                    "点击去添加"
                }
                else -> {
                    "保存二维码"
                }
            }
            title = item.title
            subtitle = item.subtitle
            qr_code_image = item.qrcode_url
            activity_info = item.activity_info
        }
        dialog =
            if (item.activity_info != null) {
                JDCourseCounselorForPartyDialog(context, bean)
            } else {
                JDCourseQRCodeDialog(context, bean, true, "course_detail") {
                    // Without a JDBaseActivity context the click does nothing, neither navigating
                    // nor saving.
                    if (context !is JDBaseActivity) return@JDCourseQRCodeDialog
                    if (PlatformUtil.isInstallWeChat()) {
                        if (!item.consultant_link_url.isNullOrBlank()) {
                            QSRouters.build(context)
                                .navigation(item.consultant_link_url)
                            QSTrackerSensorsClick.trackButtonClick(it, "clicktosee")
                            QSTrackerClick.track(it, "clicktosee")
                            return@JDCourseQRCodeDialog
                        }
                    }
                    GlideUtils.save(context as JDBaseActivity, bean.qr_code_image, MiniProgramSaveCallback())
                    QSTrackerSensorsClick.trackButtonClick(it, "saveqrcode")
                    QSTrackerClick.track(it, "saveqrcode")
                }

            }
        activity.taskHelper.pushDialog(activity, dialog)
    }

    /**
     * Shows the cart state after a successful add without reloading. The badge is the stored count
     * plus one: 5 shows "6", 98 shows "99", and 99 or more shows "99+". detail.shopCartNum is not
     * updated, so repeated calls show the same number. The add button is also switched to the same
     * disabled look setShopCartView uses for added courses.
     */
    fun refreshShopCart() {
        findViewById<QMUILinearLayout>(R.id.layoutShopCartNum).visibility =
            View.VISIBLE
        findViewById<QSSkinTextView>(R.id.textShopCartNum).text =
            if ((detail?.shopCartNum?.valid_num ?: 0) >= 99) "99+" else ((detail?.shopCartNum?.valid_num
                ?: 0) + 1).toString()
        findViewById<QSSkinImageView>(R.id.courseShopCart).setSkinSrc(
            R.drawable.jd_course_shopcart_has_light, R.drawable.jd_course_shopcart_has_dark
        )
        // The animation plays on layoutShopCart, not on the courseShopCartView container whose
        // visibility initView controls.
        val loadAnimation = AnimationUtils.loadAnimation(context, R.anim.jd_course_shop_cart_anim)
        findViewById<QMUIConstraintLayout>(R.id.layoutShopCart).startAnimation(loadAnimation)
        findViewById<QSSkinLinearLayout>(R.id.layoutShopCartButton).isEnabled = false
        findViewById<QSSkinLinearLayout>(R.id.layoutShopCartButton).setSkinBackgroundColor(
            Color.parseColor("#EBEBEB"), Color.parseColor("#383D4D")
        )
        findViewById<QSSkinTextView>(R.id.textShopCart).text = "已加购"
        findViewById<QSSkinTextView>(R.id.textShopCart).setSkinTextColor(
            Color.parseColor("#CACACA"),
            Color.parseColor("#5F6372")
        )
    }

    /**
     * Exposes the cart entry container, the same view whose visibility initView sets from
     * can_add_cart.
     */
    fun getShopCartView(): View {
        return findViewById<QMUIConstraintLayout>(R.id.courseShopCartView)
    }

}
