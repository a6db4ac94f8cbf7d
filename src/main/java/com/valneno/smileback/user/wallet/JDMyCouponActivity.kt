/*
 * Lists the user's coupons in one RecyclerView: usable coupons always show, and unusable ones are
 * added or removed behind a footer toggle. onCreate runs initView to wire the listeners, then sets
 * the loading status and calls requestCouponData. Every success callback from vm.couponList
 * rebuilds adapter.data from usableCouponList, unusableCouponList and the viewInvalidCoupon flag,
 * which the footer click and each refresh share. In the footer click, hideOrShowInvalidCoupon must
 * run before setFootViewText, because the text is chosen from the flag that has just been flipped.
 */
package com.valneno.smileback.user.wallet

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
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.wallet.adapter.JDMyCouponRvAdapter
import com.valneno.smileback.user.wallet.model.JDMyCouponBean
import com.valneno.smileback.user.wallet.model.JDMyCouponData
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.DoubleUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class JDMyCouponActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    /**
     * 是否显示无效优惠券
     */
    private var viewInvalidCoupon = false

    /**
     * VM
     */
    val vm: JDWalletVM by lazy { JDWalletVM() }

    /**
     * adapter
     */
    private val adapter: JDMyCouponRvAdapter by lazy {
        // Starts with an empty ArrayList, so rows only appear once requestCouponData or the footer
        // toggle adds them and calls notifyDataSetChanged.
        JDMyCouponRvAdapter(ArrayList())
    }

    /**
     * footView
     */
    private val footView: TextView by lazy {
        // Created once and reused, so each rebuild removes it before adding it again instead of
        // creating a new footer.
        TextView(this@JDMyCouponActivity).apply {
            setPadding(0, SizeUtils.dp2px(40f), 0, SizeUtils.dp2px(40f))
            textSize = 12f
            setTextColor(ContextCompat.getColor(this@JDMyCouponActivity, R.color.my_coupon_use_info))
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * 可用的优惠券
     */
    val usableCouponList = mutableListOf<JDMyCouponBean>()

    /**
     * 不可用的优惠券
     */
    val unusableCouponList = mutableListOf<JDMyCouponBean>()

    override fun getTrackPageId(): String = "mine_coupon"

    override fun getTrackPageItemType(): String = "coupon"

    override fun getTrackPageName(): String = "我的优惠券"

    override fun getTrackPageUrl(): String = "/users/coupon"

    override fun onCreateSubViewId(): Int = R.layout.jd_wallet_activityd_my_coupon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()

        // 1: 加载中
        findViewById<StatusView>(R.id.myCouponStatusView).setStatus(1)
        requestCouponData()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        setTitle(R.string.title_coupon)

        val mRvMyCoupon: RecyclerView = findViewById(R.id.rvMyCoupon)
        mRvMyCoupon.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        mRvMyCoupon.adapter = adapter

        //重试
        findViewById<StatusView>(R.id.myCouponStatusView).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // DoubleUtils drops quick repeated taps, so one tap on the status view makes one
            // request.
            findViewById<StatusView>(R.id.myCouponStatusView).setStatus(1)
            requestCouponData()
        }

        //查看或隐藏无效优惠券 footView点击
        footView.setOnClickListener {
            hideOrShowInvalidCoupon()
            setFootViewText()
        }

        //点击跳转优惠券链接
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.linkUrl?.also {
                QSRouters.build(this).navigation(it);
            }
        }

        //下拉刷新监听
        findViewById<SmartRefreshLayout>(R.id.refreshMyCoupon).setOnRefreshListener {
            requestCouponData()
        }

    }

    /**
     * 优惠券列表请求
     */
    private fun requestCouponData() {

        vm.couponList(object : JDObserver<JDMyCouponData>() {

            override fun onSuccess(data: JDMyCouponData?) {

                // 4: 显示内容
                findViewById<StatusView>(R.id.myCouponStatusView).setStatus(4)
                findViewById<SmartRefreshLayout>(R.id.refreshMyCoupon).finishRefresh(true)

                // Both source lists and the adapter data are cleared before refilling, so a
                // refresh replaces the old coupons instead of appending to them.
                adapter.data.clear()
                usableCouponList.clear()
                unusableCouponList.clear()

                data?.also {
                    it.usableCouponList?.also {
                        usableCouponList.addAll(it)
                    }

                    it.unusableCouponList?.also {
                        unusableCouponList.addAll(it)
                    }
                }

                //为空时添加空布局占位
                if (usableCouponList.isEmpty()) {
                    // The adapter never receives an empty list: one JDMyCouponBean(1) row takes
                    // the place of usable coupons.
                    adapter.data.add(
                        JDMyCouponBean(1)
                    )
                } else {
                    adapter.data.addAll(usableCouponList)
                }

                // Unusable coupons always come after the usable rows, or after the
                // JDMyCouponBean(1) row when nothing is usable.
                if (viewInvalidCoupon && unusableCouponList.isNotEmpty()) {
                    adapter.data.addAll(unusableCouponList)
                }

                //移除旧的 footView
                adapter.removeAllFooterView()

                //添加 footView
                if (unusableCouponList.isNotEmpty()) {
                    // The footer exists only when unusable coupons exist; with none, there is
                    // nothing to toggle.
                    adapter.addFooterView(footView)
                    setFootViewText()
                }

                adapter.notifyDataSetChanged()

            }

            override fun onFail(error: Throwable) {
                // Only the refresh spinner and the status change on failure; the lists keep
                // whatever the last success loaded.
                findViewById<SmartRefreshLayout>(R.id.refreshMyCoupon).finishRefresh(false)
                // 2: 加载失败
                findViewById<StatusView>(R.id.myCouponStatusView).setStatus(2)
            }

        })

    }

    /**
     * 查看或隐藏无效优惠券
     */
    private fun hideOrShowInvalidCoupon() {
        // Example with 2 usable and 3 unusable coupons and the flag false: the first click appends
        // 3 rows (5 in all) and sets the flag to true. The next click clears the data, rebuilds
        // the 2 usable rows and sets the flag to false.
        if (viewInvalidCoupon) {
            adapter.data.clear()
            if (usableCouponList.isEmpty()) {
                adapter.data.add(
                    JDMyCouponBean(1)
                )
            } else {
                adapter.data.addAll(usableCouponList)
            }
        } else {
            // Showing appends after the rows already present, so adapter.data must hold only the
            // usable rows or the empty row when this runs.
            adapter.data.addAll(unusableCouponList)
        }
        adapter.notifyDataSetChanged()
        viewInvalidCoupon = !viewInvalidCoupon
    }

    /**
     * 修改FootViewText
     */
    private fun setFootViewText() {
        // The guard leaves the text unchanged when no unusable coupons exist, which matches the
        // footer not being attached.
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
            // A null context does nothing. A JDBaseActivity opens the screen through its show
            // extension, and any other context uses startActivity.
            context?.also { c ->
                if (c is JDBaseActivity) {
                    c.show(Intent(c, JDMyCouponActivity::class.java))
                } else {
                    c.startActivity(Intent(c, JDMyCouponActivity::class.java))
                }
            }
        }
    }

}
