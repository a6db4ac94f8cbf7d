/*
 * Shows one list loaded by JDMemberCouponDelayViewModel in a RecyclerView, with a StatusView for
 * load state and retry. onCreate binds the adapter and the retry click, then subscribes to
 * detailLiveData, and only then calls refresh, so the first result already has an observer. Each
 * refresh just calls viewModel.detail again. The observer block passes the result to a
 * PageListStateCallback2 built from the adapter and the status view.
 */
package com.valneno.module.member.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.common.mvvm.PageListStateCallback2
import com.valneno.module.member.coupon.adapter.JDMemberCouponDelayAdapter
import com.valneno.module.member.coupon.viewmodel.JDMemberCouponDelayViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.common.view.StatusView
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show

class JDMemberCouponDelayActivity : JDBaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, JDMemberCouponDelayActivity::class.java)
            context.show(intent)
        }
    }

    private val viewModel by viewModels<JDMemberCouponDelayViewModel>()
    /**
     * Created with the activity and attached to the RecyclerView in init. The list callback
     * registered in registerLiveData fills this same instance.
     */
    private val adapter = JDMemberCouponDelayAdapter()

    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_member_coupon_activity_delay
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()
        registerLiveData()

        refresh()
    }

    private fun init() {
        setTitle("延长记录")

        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        val statusView = findViewById<StatusView>(R.id.status_view)
        // Tapping the status view reloads the data, which lets the user retry after an empty or
        // failed load.
        statusView.onClick { refresh() }
    }

    private fun registerLiveData() {
        viewModel.detailLiveData.observe(this) {
            val statusView = findViewById<StatusView>(R.id.status_view)
            addCallback(PageListStateCallback2(adapter, statusView))
        }
    }

    private fun refresh() {
        viewModel.detail()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so coming back to this page from
        // another one tracks it again.
        JDTrackPageBrowser.track(this)
    }

    override fun getTrackAutoPageName(): String = "延长记录"

    override fun getTrackAutoScreenUrl(): String = "/vip/coupon/extension/record"

}
