/*
 * Shows a coupon list page whose title comes from the launching intent, with a top bar button that
 * opens JDMemberCouponDelayActivity. The view model's detailLiveData carries a pair. Its second
 * part gives the list rows through detailVos and an optional description, and its first part sets
 * the state of the open-member button. onCreate binds the views and subscribes, then calls
 * refresh, and tapping the status view calls refresh again.
 */
package com.valneno.module.member.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.common.mvvm.PageListStateCallback2
import com.valneno.module.member.center.view.JDMemberOpenButtonView
import com.valneno.module.member.coupon.adapter.JDMemberCouponListAdapter
import com.valneno.module.member.coupon.viewmodel.JDMemberCouponListViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.common.view.StatusView
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show

class JDMemberCouponListActivity : JDBaseActivity() {

    companion object {
        private const val EXTRA_TITLE = "title"

        /**
         * A null title is stored as is, so getStringExtra in init returns null and the page gets a
         * null title.
         */
        fun start(context: Context, title: String?) {
            val intent = Intent(context, JDMemberCouponListActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            context.show(intent)
        }
    }

    private val viewModel by viewModels<JDMemberCouponListViewModel>()
    val adapter = JDMemberCouponListAdapter()

    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_member_coupon_activity_coupon_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init()
        registerLiveData()

        refresh()
    }

    private fun init() {
        setTitle(intent.getStringExtra(EXTRA_TITLE))

        // topBar and the added button may both be null. The safe calls then skip the button or its
        // click handler without failing.
        topBar?.addRightTextButton("延长记录", View.generateViewId())?.onClick {
            JDMemberCouponDelayActivity.start(this@JDMemberCouponListActivity)
        }

        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        val statusView = findViewById<StatusView>(R.id.status_view)
        statusView.onClick { refresh() }
    }

    private fun registerLiveData() {
        viewModel.detailLiveData.observe(this) {
            val statusView = findViewById<StatusView>(R.id.status_view)
            // The selector takes pair.second.detailVos as the rows the callback puts in the
            // adapter. The description and the first part of the pair are handled separately in
            // onSuccess.
            addCallback(PageListStateCallback2(adapter, statusView)) { pair -> pair.second.detailVos }

            onSuccess { pair ->
                val description = pair.second.description
                // Footers are cleared first so that each successful reload doesn't stack another
                // description footer. A null or blank description leaves the list with no footer
                // at all.
                adapter.removeAllFooterView()
                if (description != null && description.isNotBlank()) {
                    // Inflated with a null parent, so the root layout params from the XML are not
                    // applied by the inflation itself.
                    val view =
                        LayoutInflater.from(this@JDMemberCouponListActivity).inflate(R.layout.jd_member_coupon_item_coupon_introduce, null)
                    (view.findViewById<TextView>(R.id.label_introduce)).text = description
                    adapter.addFooterView(view)
                }
                //开通VIP按钮
                findViewById<JDMemberOpenButtonView>(R.id.open_view).setMemberOpenStatus(pair.first)
            }
        }
    }

    private fun refresh() {
        viewModel.detail()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the delay record page tracks this page again.
        JDTrackPageBrowser.track(this)
    }

    override fun getTrackAutoPageName(): String = "延长券列表"

    override fun getTrackAutoScreenUrl(): String = "/vip/coupon/extension"

}
