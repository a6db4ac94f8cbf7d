/*
 * Shows the result page after a course payment, either for one course (courseId) or for a
 * shopping-cart purchase (courseIds). On creation it reads the launch extras and passes the course
 * id or ids to the integral view. It then asks JDPayVM for post-payment guide data, and the reply
 * decides what the page shows: a deposit notice with a cart button, a full payment with a QR-code
 * group guide, or a full payment with the class guide. Whether courseId is empty also chooses the
 * result button's target, the event posted on back, and the tracked page URL.
 */
package com.valneno.module.course.pay

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import com.valneno.module.course.pay.model.JDCourseDetailEvent
import com.valneno.module.course.shopcart.model.JDCourseShopCartPayResultEventData
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.course.pay.JDPayVM
import com.valneno.smileback.course.pay.pay.model.JDCourseBalanceData
import com.valneno.smileback.databinding.JdCoursePayResultActivityBinding
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.GlideUtils

class JDCoursePayResultActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    /**
     * courseId and courseOrderId are set only by the first start; courseIds only by the second, so
     * each launch fills one side and leaves the other null.
     */
    private var courseId: String? = null
    private var courseIds: ArrayList<String>? = null
    private var courseOrderId: String? = null

    private val binding: JdCoursePayResultActivityBinding by lazyCreateBinding(this)

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        courseId = intent.getStringExtra("courseId");
        courseIds = intent.getStringArrayListExtra("courseIds");
        courseOrderId = intent.getStringExtra("courseOrderId")
        setTitle("支付")
        // A blank courseId falls back to the id list. That list is null when the first start is
        // used without an id.
        if (courseId.isNullOrBlank()) {
            binding.integralView.courseBuy(courseIds)
        } else {
            binding.integralView.courseBuy(courseId!!)
        }
        paidGuide()
        // The handler reads the button text when the button is clicked, so it follows whatever
        // paidGuide's callback has set. Before a reply arrives, or after a failure, it takes the
        // non-deposit branch.
        binding.textResult.onClick {
            if (binding.textResult.text == "去购物车") {
                this@JDCoursePayResultActivity.dismiss()
                QSRouters.build(this@JDCoursePayResultActivity).navigation("/learns/shopping_cart")
            } else {
                // A single-course purchase leaves through doOnBackPressed so the course-detail
                // event is posted. A cart purchase closes this page and opens the classroom
                // instead.
                if (!courseId.isNullOrEmpty()) {
                    doOnBackPressed()
                } else {
                    this@JDCoursePayResultActivity.dismiss()
                    QSRouters.build(this@JDCoursePayResultActivity).navigation("/uni/classroom")
                }
            }

        }
    }


    private fun paidGuide() {
        // Null ids are sent as empty strings. For example, a cart launch sends "" for both the
        // order id and the course id.
        JDPayVM().paidGuideData(courseOrderId ?: "",
            courseId ?: "",
            object : JDObserver<JDCourseBalanceData?>() {
                override fun onSuccess(data: JDCourseBalanceData?) {
                    // A non-empty balance_time_tips marks a deposit payment: the page shows the
                    // tip, relabels the button to lead to the cart and hides the guide area.
                    if(!data?.balance_time_tips.isNullOrEmpty()) {
                        binding.textDepositTips.visibility = View.VISIBLE
                        binding.textDepositTips.text = data?.balance_time_tips
                        binding.textResult.text = "去购物车"
                        binding.textResultSuccess.text = "定金支付成功"
                        binding.layoutGuide.visibility = View.GONE
                    } else{
                        binding.textDepositTips.visibility = View.GONE
                        binding.textResultSuccess.text = "支付成功"
                        // When guideData is present, the party guide replaces the class guide.
                        // When it is null, the class guide is shown.
                        if (data?.guideData != null) {
                            binding.layoutGuide.visibility = View.VISIBLE
                            binding.classGuide.visibility = View.GONE
                            binding.partyGuide.visibility = View.VISIBLE
                            binding.guidePartyTitle.text = data.guideData?.title ?: ""
                            // With a dark skin, the dark HTML subtitle and a dark background are
                            // used so the web view matches the theme. Otherwise the light pair is
                            // used.
                            if(QSSkinManager.isAppDarkSkin()){
                                binding.guidePartySubTitle.loadDataWithBaseURL(
                                    JDNetwork.baseURL(),
                                    data.guideData?.subtitle_dark ?: "",
                                    "text/html",
                                    "UTF-8",
                                    null
                                )
                                binding.guidePartySubTitle.setBackgroundColor(Color.parseColor("#2A2F43"))
                            }else{
                                binding.guidePartySubTitle.loadDataWithBaseURL(
                                    JDNetwork.baseURL(),
                                    data.guideData?.subtitle ?: "",
                                    "text/html",
                                    "UTF-8",
                                    null
                                )
                                binding.guidePartySubTitle.setBackgroundColor(Color.parseColor("#F7F7F7"))
                            }

                            binding.imgGuidePartyQr.loadImage(data.guideData?.qrcode ?: "")
                            binding.guidePartyIntro.text = data.guideData?.bottom_text ?: ""
                            binding.guidePartyBt.text = data.guideData?.button_text ?: ""
                            // Saves the QR image, resolved through JDNetwork.getImageURL, to the
                            // device and records the click with both trackers.
                            binding.guidePartyBt.onClick {
                                GlideUtils.save(this@JDCoursePayResultActivity, JDNetwork.getImageURL(data.guideData?.qrcode))
                                QSTrackerSensorsClick.trackButtonClick(it, "saveqrcode")
                                QSTrackerClick.track(it, "saveqrcode")
                            }
                        } else {
                            binding.layoutGuide.visibility = View.VISIBLE
                            binding.classGuide.visibility = View.VISIBLE
                            binding.partyGuide.visibility = View.GONE
                        }
                    }
                }

                // A failed request shows the same state as a full payment without guide data.
                override fun onFail(error: Throwable) {
                    binding.textDepositTips.visibility = View.GONE
                    binding.textResultSuccess.text = "支付成功"
                    binding.layoutGuide.visibility = View.VISIBLE
                    binding.classGuide.visibility = View.VISIBLE
                    binding.partyGuide.visibility = View.GONE
                }
            })
    }


    /**
     * Cart purchases notify the cart and single purchases notify the course detail. The event is
     * posted before super so that listeners get it before the page closes.
     */
    override fun doOnBackPressed() {
        if (courseId.isNullOrEmpty()) {
            QSRxBus.post(JDCourseShopCartPayResultEventData(true))
        } else {
            QSRxBus.post(JDCourseDetailEvent())
        }
        super.doOnBackPressed()
    }

    override fun getTrackPageUrl(): String {
        // For example, courseId "42" gives "/learns/42/payment_success", while an empty id gives
        // the cart URL.
        return if (courseId.isNullOrEmpty()) {
            "/learns/shopping_cart/payment_success"
        } else {
            "/learns/${courseId}/payment_success"
        }
    }

    override fun getTrackPageId(): String {
        return "course_payment_success"
    }

    override fun getTrackPageItemType(): String {
        return "pay"
    }

    override fun getTrackPageName(): String {
        return "课程支付结果页"
    }

    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return true
    }

    override fun isEnableSkin(): Boolean {
        return true
    }

    companion object {

        /**
         * Does nothing when activity is null. Null id or courseOrderId values are still put as
         * extras and read back as null.
         */
        fun start(activity: JDBaseActivity?, id: String? = null, courseOrderId: String? = null) {
            if (activity == null) return
            val intent = Intent(activity, JDCoursePayResultActivity::class.java)
            intent.putExtra("courseId", id)
            intent.putExtra("courseOrderId", courseOrderId)
            activity.show(intent)
        }

        /**
         * The list is copied into an ArrayList because the intent extra needs that type. Null ids
         * leave the extra absent, so courseIds reads as null.
         */
        fun start(context: Context?, ids: List<String>?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, JDCoursePayResultActivity::class.java)
            if (ids != null) {
                intent.putStringArrayListExtra("courseIds", ArrayList(ids));
            }
            context.show(intent)
        }
    }
}
