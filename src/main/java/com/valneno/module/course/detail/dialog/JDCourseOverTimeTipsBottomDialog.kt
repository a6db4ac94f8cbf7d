/*
 * A bottom sheet for extending an expired course: it lists extension coupons, an optional member
 * card and priced service specifications from a JDCourseExtensionWay. Picking a specification in
 * priceAdapter stores its position in index, and the buy button turns that position into a
 * JDPayProduct and opens JDCoursePayActivity. Coupon and member-card taps route elsewhere, dismiss
 * the sheet and set isRefresh on the host activity. Each tracking event sends content "1" only
 * when title equals the discounted-replay title, and "0" otherwise.
 */
package com.valneno.module.course.detail.dialog

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.course.detail.adapter.JDCourseExtensionCouponAdapter
import com.valneno.module.course.detail.adapter.JDCourseExtensionPriceAdapter
import com.valneno.module.course.detail.bean.JDCourseExtensionCouponData
import com.valneno.module.course.detail.bean.JDCourseExtensionWay
import com.valneno.module.course.pay.JDCoursePayActivity
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.pay.pay.model.JDPayProduct
import com.valneno.smileback.databinding.JdCourseOvertimeTipsBottomDialogBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil

/**
 * A null heightPercent falls back to 0.9 in init, and utmMap is passed unchanged to the pay
 * screen.
 */
class JDCourseOverTimeTipsBottomDialog(val context: JDCourseDetailActivity,
                                       val title: String? = null,
                                       val baseInfo: JDCourseBaseInfo? = null,
                                       val data: JDCourseExtensionWay? = null,
                                       val heightPercent: Float? = 0.9f,
                                       val utmMap: HashMap<String, String>? = null) :
    JDBaseBottomSheetDialog(context) {

    /**
     * This is inflated on first access, which happens in init when it is handed to addContentView.
     */
    private val binding by lazy {
        JdCourseOvertimeTipsBottomDialogBinding.inflate(layoutInflater)
    }

    private val topAdapter by lazy {
        // Each coupon row click is forwarded to goToCoupon with the clicked view and item.
        JDCourseExtensionCouponAdapter { view, item ->
            goToCoupon(view!!, item)
        }
    }

    private val priceAdapter by lazy {
        // A null position is mapped to -1, which checkPrice treats as no selection and uses to
        // disable the buy button.
        JDCourseExtensionPriceAdapter {
            checkPrice(it ?: -1)
        }
    }

    /**
     * This holds the selected position in priceAdapter, with -1 meaning nothing is selected; only
     * checkPrice writes it.
     */
    private var index:Int = -1

    init {
        // The inflated root is attached at the requested height fraction before any child views
        // are filled in.
        addContentView(binding.root, heightPercent ?: 0.9f)
        useContextSkinManager()

        binding.titleDialog.text = title ?: ""

        // With no data, only the empty state is shown and the buy button gets no click handler.
        if (data == null) {
            binding.statusView.showNoData()
        } else {
            //提示
            binding.textIntroTop.visibility =
                if (!data.instructions.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Each substring of instructions listed in instruction_light is drawn in the gold
            // colour; other text keeps the default style.
            data.instructions?.let {
                binding.textIntroTop.text = setSpanColorStr(
                    it, data.instruction_light, Color.parseColor("#D39C43")
                )
            }

            //优惠卡券
            if (!data.extension_coupons.isNullOrEmpty()) {
                binding.rvCoupon.visibility = View.VISIBLE
                binding.rvCoupon.adapter = topAdapter
                topAdapter.setNewData(data.extension_coupons)
                // The buy intro is shown only when coupons exist and a member card or
                // specifications follow them, so it acts as a divider between those sections.
                binding.layoutBuyIntro.visibility = if (data.member_info != null || !data.specifications.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else {
                binding.rvCoupon.visibility = View.GONE
                binding.layoutBuyIntro.visibility = View.GONE
            }

            //会员卡
            if (data.member_info != null) {
                binding.layoutVipCard.visibility = View.VISIBLE
                binding.vipIntro1.text = data.member_info.extend_text ?: ""
                binding.vipIntro2.text = data.member_info.right_text ?: ""
                binding.vipPrice.text = "¥${FormatUtil.formatPrice(data.member_info.price ?: 0)}"

                binding.layoutVipCard.onClick {
                    // The sheet navigates, dismisses, tracks, and then flags the detail activity
                    // through isRefresh.
                    QSRouters.build(context).navigation(data.member_info.member_url)
                    dismiss()
                    QSTrackerSensorsClick.trackButtonClick(it, "member") {
                        put("content", if (title == "低价重听") "1" else "0")
                    }
                    QSTrackerClick.track(it, "member")
                    this@JDCourseOverTimeTipsBottomDialog.context.isRefresh = true
                }
            } else {
                binding.layoutVipCard.visibility = View.GONE
            }

            //服务价格
            if (!data.specifications.isNullOrEmpty()) {
                binding.rvList.visibility = View.VISIBLE
                binding.rvList.adapter = priceAdapter
                priceAdapter.setNewData(data.specifications)
                // The course title comes from baseInfo; it is empty when baseInfo or course_info
                // is missing.
                priceAdapter.courseName = baseInfo?.let { it.course_info?.title } ?: ""
            } else {
                binding.rvList.visibility = View.GONE
            }

            //购买
            binding.btBuyView.onClick {
                // For example, tapping the second specification sets index to 1, so getItem(1)
                // supplies the product.
                if (index != -1) {
                    dismiss()
                    val product = JDPayProduct.createExtensionPay(
                        baseInfo, priceAdapter.getItem(index)
                    )
                    JDCoursePayActivity.start(this@JDCourseOverTimeTipsBottomDialog.context, product, utmMap)
                } else {
                    QSToastUtil.show("请选择要购买的服务")
                }
                // The tap is tracked whether or not a purchase was started.
                QSTrackerSensorsClick.trackButtonClick(it, "to_buy") {
                    put("content", if (title == "低价重听") "1" else "0")
                }
                QSTrackerClick.track(it, "to_buy")
            }
        }
    }

    private fun goToCoupon(view: View, item: JDCourseExtensionCouponData?) {
        // A null item routes to an empty path.
        QSRouters.build(context).navigation(item?.extension_url ?: "")
        QSTrackerSensorsClick.trackButtonClick(view, "extend_coupon") {
            put("content", if (title == "低价重听") "1" else "0")
        }
        QSTrackerClick(view)
            .putItemId(item?.extension_coupon_id ?: "")
            .putItemType("course")
            .track("extend_coupon")
        dismiss()
        context.isRefresh = true
    }

    /**
     * Only the buy button's appearance and enabled state change here; the purchase itself happens
     * in the btBuyView handler.
     */
    private fun checkPrice(index: Int) {
        this.index = index
        if (index != -1) {
            binding.btBuyView.alpha = 1f
            binding.btBuyView.isEnabled = true
        } else {
            // At 0.4 alpha, the disabled button looks greyed out.
            binding.btBuyView.alpha = 0.4f
            binding.btBuyView.isEnabled = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An exposure event is sent each time the sheet is attached to a window.
        QSTrackerSensorsClick.trackServerAction(binding.root, "extend_course") {
            put("content", if (title == "低价重听") "1" else "0")
        }
    }

    /**
     * 仅高亮指定字符串色值
     * @param content 文字
     * @param keyStrs 需要高亮的字符串
     * @param color 色值
     */
    private fun setSpanColorStr(
        content: String,
        keyStrs: List<String>?,
        color: Int,
    ): SpannableString {
        // All matches are styled on one SpannableString, so overlapping keys stack spans on the
        // same characters.
        val sp = SpannableString(content)
        if (!keyStrs.isNullOrEmpty()) {
            for (keyStr in keyStrs) {
                if (content.contains(keyStr)) {
                    // i is the offset of the unscanned remainder text within content, so content
                    // offsets are remainder offsets plus i.
                    var i = 0
                    var text = content
                    while (text.contains(keyStr)) {
                        // A ClickableSpan with an empty onClick is used only to recolour the text
                        // and remove its underline.
                        sp.setSpan(object : ClickableSpan() {
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = color
                                ds.isUnderlineText = false
                            }
                            override fun onClick(p0: View) {}
                        }, i + text.indexOf(keyStr), i + text.indexOf(keyStr) + keyStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // For example, with content "abab" and key "ab", the first span covers 0–2
                        // and i becomes 2 with text "ab", then the second span covers 2–4 and text
                        // becomes empty, ending the loop.
                        i += text.indexOf(keyStr) + keyStr.length
                        text = text.substring(text.indexOf(keyStr) + keyStr.length)
                    }
                }
            }
        }
        return sp
    }
}
