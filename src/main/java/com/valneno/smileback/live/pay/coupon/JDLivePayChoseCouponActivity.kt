/*
 * Lets the user pick one live-payment coupon from a list passed in the starting intent, or pick
 * none through a header row. start puts the coupons and the current coupon id into extras and
 * launches through the caller's show with a result delegate. On creation the adapter gets the id
 * to highlight and then the list. Every pick, by row or header, closes the screen through dismiss
 * with an Intent whose "coupon" extra holds the chosen coupon or null.
 */
package com.valneno.smileback.live.pay.coupon

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.live.pay.coupon.model.JDLiveCouponBean
import com.open.qskit.extension.dismiss
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class JDLivePayChoseCouponActivity : JDBaseActivity() {

    companion object {

        fun start(context: Context, coupons: ArrayList<JDLiveCouponBean>, selectCouponId: String, delegate: JDBaseActivity.ResultDelegate) {
            // Does nothing unless the context is a JDBaseActivity, which supplies show and the
            // result delegate.
            if (context is JDBaseActivity) {
                val intent = Intent(context, JDLivePayChoseCouponActivity::class.java)
                intent.putExtra("coupons", coupons)
                intent.putExtra("selectCouponId", selectCouponId)
                context.show(intent, delegate)
            }
        }
    }

    /**
     * Read from the extras on first access; null when the extra is absent.
     */
    val coupons: ArrayList<JDLiveCouponBean>? by lazy {
        intent.getParcelableArrayListExtra<JDLiveCouponBean>("coupons")
    }

    val selectCouponId by lazy {
        intent.getStringExtra("selectCouponId")
    }

    /**
     * A tapped coupon row goes straight to selectCoupon, which ends the screen.
     */
    val adapter = JDLivePayCouponRvAdapter({ selectCoupon(it) })

    override fun onCreateSubViewId() = R.layout.jd_live_activity_coupon_chose

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle(R.string.jd_pay_title_select_coupon)

        // 初始化头部（不使用优惠券）
        val headView = LayoutInflater.from(this).inflate(R.layout.jd_pay_item_coupon_unselect, null)
        // The header row means no coupon, so the result carries a null coupon.
        headView.setOnClickListener {
            adapter.selectCouponId = ""
            selectCoupon(null)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Added before binding so the no-coupon row sits above all coupons.
        adapter.addHeaderView(headView)
        adapter.bindToRecyclerView(findViewById(R.id.rvLiveCoupons))

        // start always puts this extra, so it is present when the screen is launched that way.
        adapter.selectCouponId = this.selectCouponId!!
        adapter.setNewData(coupons)

        selectCouponId.isNullOrEmpty()
    }

    private fun selectCoupon(coupon: JDLiveCouponBean?) {
        // The result Intent's "coupon" extra holds the picked bean, or null for the header row.
        dismiss(Intent().putExtra("coupon", coupon))
    }
}
