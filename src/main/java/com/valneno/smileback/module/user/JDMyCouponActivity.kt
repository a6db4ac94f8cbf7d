/*
 * Shows the user's coupons in a vertical list, loaded through the wallet view model when the
 * screen is created, on pull-to-refresh and on a tap of the status view. Each successful load
 * refills two cached lists, usable and unusable, and then rebuilds the adapter's rows from them.
 * Usable coupons come first, or a single blank-page row when there are none, and unusable coupons
 * are appended only while viewInvalidCoupon is set. A footer below the list flips that flag, and
 * its text names the action the next tap will take.
 */
package com.valneno.smileback.module.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.module.user.adapter.JDMyCouponRvAdapter
import com.valneno.smileback.module.user.model.JDMyCouponBean
import com.valneno.smileback.module.user.model.JDMyCouponData
import com.valneno.smileback.net.JDObserver
import com.open.qskit.utils.DoubleUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class JDMyCouponActivity : JDBaseActivity() {

    val vm: JDWalletVM by lazy {
        JDWalletVM()
    }

    /**
     * Its data list is edited in place, and each such edit is followed by notifyDataSetChanged.
     */
    private val adapter: JDMyCouponRvAdapter by lazy {
        JDMyCouponRvAdapter(mutableListOf())
    }

    /**
     * 查看不可用的优惠券 提示信息
     */
    private val footView: TextView by lazy {
        TextView(this).apply {
            setPadding(0, SizeUtils.dp2px(40F), 0, SizeUtils.dp2px(40F))
            textSize = 12F
            setTextColor(ContextCompat.getColor(this@JDMyCouponActivity, R.color.my_coupon_use_info))
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * 可用优惠券列表
     */
    val usableCouponList = mutableListOf<JDMyCouponBean>()

    /**
     * 不可用优惠券列表
     */
    val unusableCouponList = mutableListOf<JDMyCouponBean>()

    /**
     * 是否显示 不可用优惠券数据
     */
    private var viewInvalidCoupon = false

    override fun onCreateSubViewId(): Int? = R.layout.activity_jd_my_coupon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // 加载中
        findViewById<StatusView>(R.id.myCouponStatusView).setStatus(1)
        requestCouponData()
    }

    private fun initView() {
        setTitle(R.string.title_coupon)
        findViewById<RecyclerView>(R.id.rvMyCoupon).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvMyCoupon).adapter = adapter
        //空白页
        findViewById<StatusView>(R.id.myCouponStatusView).setOnClickListener {
            // Taps that come too close after the previous one are dropped, so a double tap does
            // not send two requests.
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            findViewById<StatusView>(R.id.myCouponStatusView).setStatus(1)
            requestCouponData()
        }
        //查看不可用的优惠券
        footView.setOnClickListener {
            // The flag is flipped first so that setFootViewText reads the new state.
            hideOrShowInvalidCoupon()
            setFootViewText()
        }
        //下拉刷新数据
        findViewById<SmartRefreshLayout>(R.id.refreshMyCoupon).setOnRefreshListener {
            requestCouponData()
        }
    }

    private fun requestCouponData() {
        vm.couponList(object : JDObserver<JDMyCouponData>() {
            override fun onSuccess(data: JDMyCouponData?) {
                findViewById<StatusView>(R.id.myCouponStatusView).setStatus(4)
                findViewById<SmartRefreshLayout>(R.id.refreshMyCoupon).finishRefresh(true)

                // All three lists are cleared before refilling, so repeated loads never duplicate
                // rows.
                adapter.data.clear()
                usableCouponList.clear()
                unusableCouponList.clear()
                data?.usableCouponList?.let {
                    usableCouponList.addAll(it)
                }
                data?.unusableCouponList?.let {
                    unusableCouponList.addAll(it)
                }
                // The JDMyCouponBean(1) row stands in as the blank page, and unusable coupons can
                // still be appended after it.
                if (usableCouponList.isEmpty()) {  //设置空白页
                    adapter.data.add(JDMyCouponBean(1))
                } else {
                    adapter.data.addAll(usableCouponList)
                }
                // The flag survives refreshes, so a list the user has expanded stays expanded
                // after reloading.
                if (viewInvalidCoupon && unusableCouponList.isNotEmpty()) { //显示不可用的优惠券
                    adapter.data.addAll(unusableCouponList)
                }
                // The footer is removed on every load and added back only when unusable coupons
                // exist, so it is attached at most once. If a refresh returns none, the footer
                // disappears but the flag keeps its value.
                adapter.removeAllFooterView()
                if (unusableCouponList.isNotEmpty()) {
                    adapter.addFooterView(footView)
                    setFootViewText()
                }
                adapter.notifyDataSetChanged()
            }

            // On failure the cached lists and adapter rows keep their previous contents.
            override fun onFail(error: Throwable) {
                findViewById<SmartRefreshLayout>(R.id.refreshMyCoupon).finishRefresh(false)
                findViewById<StatusView>(R.id.myCouponStatusView).setStatus(2)
            }

        })
    }

    /**
     * Example: usable [A, B] and unusable [C]. With the flag false the rows A, B become A, B, C
     * and the flag turns true; the next tap clears the rows, rebuilds A, B and sets the flag
     * false. This relies on the rows being exactly what the last load built.
     */
    private fun hideOrShowInvalidCoupon() {
        if (viewInvalidCoupon) {  //只显示可用优惠券
            adapter.data.clear()
            if (usableCouponList.isEmpty()) {  //设置空白页
                adapter.data.add(JDMyCouponBean(1))
            } else {
                adapter.data.addAll(usableCouponList)
            }
        } else { //显示所有优惠券
            adapter.data.addAll(unusableCouponList)
        }
        adapter.notifyDataSetChanged()
        // The flip comes after the row edits because the branch above must read the old state.
        viewInvalidCoupon = !viewInvalidCoupon
    }

    private fun setFootViewText() {
        // When there are no unusable coupons the footer is not attached, so its text is left
        // unchanged.
        if (unusableCouponList.isNotEmpty()) {
            if (viewInvalidCoupon) {
                footView.text = getString(R.string.close_invalid_coupons)
            } else {
                footView.text = getString(R.string.view_invalid_coupons)
            }
        }
    }


    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context starts nothing, and a JDBaseActivity opens the screen through its own
            // show method.
            context?.let {
                if (it is JDBaseActivity) {
                    it.show(Intent(it, JDMyCouponActivity::class.java))
                } else {
                    it.startActivity(Intent(it, JDMyCouponActivity::class.java))
                }
            }
        }
    }
}
