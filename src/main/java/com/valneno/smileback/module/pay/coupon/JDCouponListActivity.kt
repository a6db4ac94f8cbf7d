/*
 * Lets the user pick one coupon, or none, from a list and returns that choice to the screen that
 * opened it. start packs the current coupon and the full list into the launch intent and registers
 * a delegate for the result. onViewCreated reads both back and fills the adapter. A row tap and a
 * header tap both go through selectCoupon, which puts the choice under
 * INTENT_RESULT_EXTRA_COUPON_RESULT and calls dismiss with that intent.
 */
package com.valneno.smileback.module.pay.coupon

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.open.qskit.extension.dismiss

class JDCouponListActivity : JDBaseActivity() {

    private var coupon: JDCoupon? = null
    private var coupons: ArrayList<JDCoupon>? = null
    private var adapter: JDCouponListAdapter = JDCouponListAdapter()

    override fun onCreateSubViewId(): Int {
        return R.layout.jd_pay_activity_coupon_list
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle(R.string.jd_pay_title_select_coupon)

        coupon = intent.getParcelableExtra(
            INTENT_EXTRA_COUPON)
        coupons = intent.getParcelableArrayListExtra(
            INTENT_EXTRA_COUPONS)

        // The header row stands for choosing no coupon: tapping it clears the checkmark and
        // returns null as the result.
        val headerView = LayoutInflater.from(this)
            .inflate(R.layout.jd_pay_item_coupon_unselect, null)
        headerView.setOnClickListener {
             adapter.coupon = null
            selectCoupon(null)
        }
        adapter.addHeaderView(headerView)
        adapter.bindToRecyclerView(findViewById(R.id.recycler_view))
        adapter.setNewData(coupons)
        // The list is set before the selection, so the coupon setter's notifyDataSetChanged
        // redraws the rows already loaded with the preselected checkmark.
        adapter.coupon = coupon
        adapter.listener = {
            selectCoupon(it)
        }
    }

    /**
     * A null coupon is still put into the result intent, which is how the caller learns that no
     * coupon was chosen.
     */
    private fun selectCoupon(coupon: JDCoupon?) {
        val intent = Intent()
        intent.putExtra(
            INTENT_RESULT_EXTRA_COUPON_RESULT,
            coupon
        )
        dismiss(intent)
    }

    companion object {
        private const val INTENT_EXTRA_COUPON = "coupon"
        private const val INTENT_EXTRA_COUPONS = "coupons"
        /**
         * Shares the literal "coupon" with INTENT_EXTRA_COUPON without clashing, because it is
         * read from the result intent, not the launch intent.
         */
        const val INTENT_RESULT_EXTRA_COUPON_RESULT = "coupon"

        fun start(
            activity: JDBaseActivity,
            coupon: JDCoupon?,
            coupons: ArrayList<JDCoupon>,
            delegate: (activity: JDBaseActivity, data: Intent?) -> Unit
        ) {
            val intent =
                Intent(activity, JDCouponListActivity::class.java)
            intent.putExtra(
                INTENT_EXTRA_COUPON,
                coupon
            )
            intent.putParcelableArrayListExtra(
                INTENT_EXTRA_COUPONS,
                coupons
            )
            // The delegate receives the result intent, which is typed as nullable; callers read
            // the chosen coupon from INTENT_RESULT_EXTRA_COUPON_RESULT.
            activity.show(intent, object : JDBaseActivity.ResultDelegate {
                override fun onResult(activity: JDBaseActivity, data: Intent?) {
                    delegate.invoke(activity, data)
                }
            })
        }
    }
}
