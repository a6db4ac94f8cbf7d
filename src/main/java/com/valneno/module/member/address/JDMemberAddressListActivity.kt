/*
 * Shows the member's address list and keeps it in step with the add/edit screen. On creation, init
 * binds the adapter and click handlers, then refresh loads the list through the view model. The
 * load result is handed to PageListStateCallback2, which drives both the adapter and status_view.
 * The add and edit callbacks patch the adapter's data in place instead of reloading. After a save,
 * updateOtherAddressDefault clears the default flag on the other entries.
 */
package com.valneno.module.member.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.valneno.module.common.mvvm.PageListStateCallback2
import com.valneno.module.member.address.adapter.JDMemberAddressAdapter
import com.valneno.module.member.address.model.JDMemberAddressItemData
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import kotlinx.android.synthetic.main.jd_member_address_activity_list.*

class JDMemberAddressListActivity : JDBaseActivity() {

    companion object {
        fun start(context: Context) {
            context.show(Intent(context, JDMemberAddressListActivity::class.java))
        }
    }

    // Set in init(), which onCreate runs before refresh; reading it earlier throws.
    lateinit var adapter: JDMemberAddressAdapter

    private val viewModel: JDMemberAddressViewModel by viewModels()

    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_member_address_activity_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede refresh, since the load callback uses adapter.
        init()
        refresh()
    }

    private fun init() {
        setTitle("地址管理")
        // Item callbacks: the first does nothing here, the second opens the edit screen for the
        // given address.
        adapter = JDMemberAddressAdapter(true, { }, { edit(it) })
        recycler_view.adapter = adapter
        // Tapping the status view starts a fresh load.
        status_view.onClick { refresh() }
        add_view.onClick {
            JDMemberAddressAddActivity.startAdd(this@JDMemberAddressListActivity, false, callback = {
                adapter.addData(0, it)
                updateOtherAddressDefault(it)
                if (adapter.data.size != 0) {
                    status_view.hideLoading()
                }
            })
        }
    }

    private fun refresh() {
        // Each call observes whatever list() returns, bound to this activity's lifecycle.
        viewModel.list().observe(this) { result ->
            result.addCallback(PageListStateCallback2(adapter, status_view))
        }
    }

    fun updateOtherAddressDefault(address: JDMemberAddressItemData) {
        if (address.isDefault) {
            adapter.data.forEach {
                // Compares with equals, not identity. Example: [A default, B], B saved as default
                // → A cleared, B untouched.
                if (it != address && it.isDefault) {
                    it.isDefault = false
                }
            }
        }
        // Runs even when the address isn't default, so a replaced or inserted item still redraws.
        adapter.notifyDataSetChanged()
    }

    private fun edit(data: JDMemberAddressItemData) {
        // type == true: the address was deleted; otherwise it was updated
        JDMemberAddressAddActivity.startEdit(this@JDMemberAddressListActivity, data, false, callback = { type, dt ->
            val index = adapter.data.indexOfFirst { it.id == dt.id }
            if (index >= 0) {
                if (type) {
                    adapter.remove(index)
                    adapter.notifyDataSetChanged()
                    // Removing the last entry switches to the empty state.
                    if (adapter.data.size == 0) {
                        status_view.showNoData()
                    }
                } else {
                    // Replace in place, then reconcile defaults, which also refreshes the list.
                    adapter.setData(index, dt)
                    updateOtherAddressDefault(dt)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        JDTrackPageBrowser.track(this@JDMemberAddressListActivity)
    }

    override fun getTrackAutoPageName(): String {
        return "地址管理"
    }

    override fun getTrackAutoScreenUrl(): String {
        return "/users/settings/address"
    }

}
