/*
 * Bottom sheet that loads the usable coupons into a list and lets the user claim one. The
 * constructor binds the adapter, starts requestList and routes the adapter's claim clicks to
 * getCoupon with whatever list holds at click time. A successful claim copies the returned
 * statuses into that row, redraws it and posts JDCourseShopCartCouponEventData(true) on QSRxBus. A
 * failed claim shows the error as a toast, clears the list and reloads it.
 */
package com.valneno.module.course.shopcart.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.course.detail.adapter.JDCourseDetailGetCouponAdapter
import com.valneno.module.course.shopcart.JDCourseShopCartVM
import com.valneno.module.course.shopcart.model.JDCourseShopCartCouponEventData
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.JDCourseVM
import com.valneno.smileback.course.detail.model.JDCourseCouponsData
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinConstraintLayout
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDCourseShopCartCouponListDialog(context: Context) : JDBaseBottomSheetDialog(context) {

    //优惠券列表
    var list: MutableList<JDCourseCouponsData> = ArrayList()
    private var adapter: JDCourseDetailGetCouponAdapter? = null

    init {
        addContentView(R.layout.jd_course_detail_get_coupon_dialog, 0.9f)
        setAllowDrag(true)
        setOutSideCancelable(true)
        setSkinManager(QSSkinManager.getSkinManager(context))

        adapter = JDCourseDetailGetCouponAdapter()
        adapter?.bindToRecyclerView(findViewById(R.id.rvCoupon))

        // Called after the adapter is created, because the load callback fills it through
        // adapter?.setNewData, which would be skipped while the adapter is null.
        requestList()

        //关闭
        val layoutClose = findViewById<QMUILinearLayout>(R.id.layoutClose)
        layoutClose.onClick {
            dismiss()
        }

        //领券
        adapter?.setOnClickGetCouponListener { item, position ->
            getCoupon(item, position, list)
        }
    }

    /**
     * 请求优惠券列表
     */
    private fun requestList() {
        // Hidden on every load, including the reload after a failed claim.
        findViewById<QSSkinConstraintLayout>(R.id.fullHeader).visibility = View.GONE

        JDCourseShopCartVM().getUsableList { success, data, s ->
            if (success && data != null && !data.usable_coupon_list.isNullOrEmpty()) {
                // list is replaced only by a successful load with a non-empty usable_coupon_list;
                // any other result keeps the old list and shows the empty view.
                list = data.usable_coupon_list.toMutableList()
                findViewById<RecyclerView>(R.id.rvCoupon).visibility = View.VISIBLE
                findViewById<QMUILinearLayout>(R.id.layoutEmpty).visibility = View.GONE
                adapter?.setNewData(list)
            } else {
                findViewById<RecyclerView>(R.id.rvCoupon).visibility = View.GONE
                findViewById<QMUILinearLayout>(R.id.layoutEmpty).visibility = View.VISIBLE
                // A successful response with no coupons shows the empty view without a toast; only
                // a failure shows s.
                if (!success) QSToastUtil.show(s);
            }
        }
    }

    /**
     * 领取优惠券
     */
    private fun getCoupon(item: JDCourseCouponsData, position: Int, list: MutableList<JDCourseCouponsData>) {
        JDCourseVM().getCoupon(item.template_id.orEmpty()) { success, data, e ->
            if (success) {
                // A successful response with null data updates nothing and shows no toast.
                if (data != null) {
                    // Guards against the list having been cleared or replaced by a reload between
                    // the click and this response.
                    if (position in list.indices) {
                        list[position].loot_all_status = data.loot_all_status
                        list[position].record_status = data.record_status
                        adapter?.notifyItemChanged(position)
                    }
                    QSToastUtil.show("领券成功")
                    QSRxBus.post(JDCourseShopCartCouponEventData(true))
                }
            } else {
                QSToastUtil.show(e?.message)
                // Drops the rows that were changed locally; the reload below fetches the coupons
                // again.
                list.clear()
                requestList()
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
