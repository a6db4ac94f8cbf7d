/*
 * Shows one member gift package, lets a member pick a delivery address, and claims the gift
 * through the view model. onCreate reads the interest id and type from the intent, wires the
 * views, observes both LiveData streams, then requests the detail. Each successful detail load
 * rebuilds the adapter's headers: a receipt card if the gift was already claimed, or an address
 * picker for members who have not claimed it yet. The receive button sends the picked address, and
 * on success a receipt card dated today replaces the picker.
 */
package com.valneno.module.member.gift

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.member.address.dialog.JDMemberAddressListDialog
import com.valneno.module.member.address.model.JDMemberAddressItemData
import com.valneno.module.member.center.view.JDMemberOpenButtonView
import com.valneno.module.member.gift.adapter.JDMemberGiftAdapter
import com.valneno.module.member.gift.event.JDMemberGiftReceiveEvent
import com.valneno.module.member.gift.model.JDMemberGiftData
import com.valneno.module.member.gift.viewmodel.JDMemberGiftViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.mvvm.common.LoadingStateCallback
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUILinearLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class JDMemberGiftActivity: JDBaseActivity() {
    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_INTEREST_ID = "interestId"
        private const val EXTRA_INTEREST_TYPE = "interestType"

        /**
         * Any of the three values may be null; they are stored as string extras and read back in
         * onCreate and init.
         */
        fun start(context: QSBaseActivity, title: String?, interestId: String?, interestType: String?) {
            val intent = Intent(context, JDMemberGiftActivity::class.java)
            intent.putExtra(EXTRA_INTEREST_ID, interestId)
            intent.putExtra(EXTRA_INTEREST_TYPE, interestType)
            intent.putExtra(EXTRA_TITLE, title)
            context.show(intent)
        }
    }

    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_member_gift_activity
    }

    private val viewModel: JDMemberGiftViewModel by viewModels()
    private var interestId: String? = null
    private var interestType: String? = null
    /**
     * Written only by changeSelectedAddress; the receive button refuses to submit while it is
     * null.
     */
    private var selectedAddress: JDMemberAddressItemData? = null
    /**
     * Read lazily by the detail observer's loading callback, so it takes the value set by the
     * latest refresh call.
     */
    private var showLoading = false
    private val adapter = JDMemberGiftAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        interestId = intent.getStringExtra(EXTRA_INTEREST_ID)
        interestType = intent.getStringExtra(EXTRA_INTEREST_TYPE)
        // The interest id and type must be read before this, because the receive callback and
        // refresh use them.
        init()
        registerLiveData()
        refresh()
    }

    private fun init() {
        setTitle(intent.getStringExtra(EXTRA_TITLE))
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<StatusView>(R.id.status_view).onClick { refresh() }
        // The record id comes from the last loaded detail, so it is null if no detail has loaded
        // successfully yet.
        findViewById<JDMemberOpenButtonView>(R.id.receive_view).onReceiveCallback = {
            val address = selectedAddress
            if (address == null) {
                QSToastUtil.show("请先设置地址哦~")
            } else {
                JDTrackButtonClick.track(this, "领取礼包")
                viewModel.receive(viewModel.detailLiveData.value?.interestRecordId, interestType, address)
            }
        }
        // A user change reloads the detail with the loading indicator on, so the member state and
        // default address are fetched again.
        JDUserHelper.liveUserChanged(this) {
            refresh(true)
        }
    }

    private fun registerLiveData() {
        viewModel.detailLiveData.observe(this) {
            // The loading callback gets showLoading through a lambda. The first load and
            // status-view retries pass false, and only user-change refreshes pass true.
            addCallback(LoadingStateCallback()) { showLoading }
            addCallback(PageStatusStateCallback(findViewById<StatusView>(R.id.status_view)))
            onSuccess {
                // Headers are cleared on every success so that repeated refreshes do not stack
                // duplicate cards above the list.
                adapter.removeAllHeaderView()
                if (it.ifReceive) {
                    findViewById<JDMemberOpenButtonView>(R.id.receive_view).visibility = View.GONE
                    showAddress(it.receiveTime, it.addressInfo)
                } else {
                    val member = it.member
                    findViewById<JDMemberOpenButtonView>(R.id.receive_view).setMemberOpenStatus(member)
                    // Non-members and null member data get only the open-status button. No address
                    // picker is added, so selectedAddress keeps its previous value.
                    if (member != null && member.isMember()) {
                        showSelectAddress(it.defaultAddress)
                    }
                }
                adapter.setNewData(it.interestDetails)
            }
        }
        viewModel.receiveLiveData.observe(this) {
            addCallback(LoadingStateCallback())
            onSuccess {
                QSRxBus.post(JDMemberGiftReceiveEvent())
                QSToastUtil.show("")
                adapter.removeAllHeaderView()
                // With no selection the headers are cleared and nothing replaces them, while the
                // receive button stays visible.
                val address = selectedAddress ?: return@onSuccess
                // The receipt shows the local claim date in year.month.day form with dots, not a
                // time from the server.
                val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                val time = sdf.format(Date())
                val info = JDMemberGiftData.AddressInfo()
                info.name = address.name
                info.mobile = address.mobile
                info.addressDetails = address.address_details
                showAddress(time, info)
                adapter.notifyDataSetChanged()
                findViewById<JDMemberOpenButtonView>(R.id.receive_view).visibility = View.GONE
            }
            // The error message goes straight to a toast, and the picker header remains for
            // another try.
            onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    /**
     * The card is inflated without a parent so the adapter can attach it. A null info leaves the
     * name, phone and address fields empty.
     */
    private fun showAddress(receiveTime: String?, info: JDMemberGiftData.AddressInfo?) {
        val header = LayoutInflater.from(this).inflate(R.layout.jd_member_gift_item_show_address, null)
        header.findViewById<TextView>(R.id.date_view).text = receiveTime
        header.findViewById<TextView>(R.id.name_view).text = info?.name
        header.findViewById<TextView>(R.id.phone_view).text = info?.mobile
        header.findViewById<TextView>(R.id.address_view).text = info?.addressDetails
        adapter.addHeaderView(header)
    }

    private fun showSelectAddress(defaultAddress: JDMemberAddressItemData?) {
        val header = LayoutInflater.from(this).inflate(R.layout.jd_member_gift_item_select_address, null)
        // Tapping the card opens the address list with the current selection. A picked address
        // replaces the selection. A deletion clears it only when the deleted id matches the
        // selected one.
        header.findViewById<QMUILinearLayout>(R.id.address_card_layout).onClick {
            JDMemberAddressListDialog.show(
                this@JDMemberGiftActivity,
                selectedAddress
            ) { isDeleted, address ->
                if (isDeleted) {
                    if (isDeleted) {
                        // Removing the currently selected address clears the selection
                        if (selectedAddress?.id == address?.id) {
                            changeSelectedAddress(header, null)
                        }
                    }
                } else {
                    changeSelectedAddress(header, address)
                }
            }
        }
        // The server's default address is preselected, so a member can claim without opening the
        // dialog. A null default shows the tip view instead.
        changeSelectedAddress(header, defaultAddress)
        adapter.addHeaderView(header)

    }

    /**
     * Either the tip or the result layout is visible, never both. The text views are filled only
     * when an address exists.
     */
    private fun changeSelectedAddress(header: View, address: JDMemberAddressItemData?) {
        selectedAddress = address
        if (address == null) {
            header.findViewById<View>(R.id.address_tip_view).visibility = View.VISIBLE
            header.findViewById<View>(R.id.address_result_layout).visibility = View.GONE
        } else {
            header.findViewById<View>(R.id.address_tip_view).visibility = View.GONE
            header.findViewById<View>(R.id.address_result_layout).visibility = View.VISIBLE
            header.findViewById<TextView>(R.id.name_view).text = address.name
            header.findViewById<TextView>(R.id.phone_view).text = address.mobile
            header.findViewById<TextView>(R.id.address_view).text = address.address_details
        }
    }

    /**
     * The flag is stored before the request because the detail observer reads it when the result
     * arrives.
     */
    private fun refresh(showLoading: Boolean = false) {
        this.showLoading = showLoading
        viewModel.detail(interestId)
    }

    override fun onResume() {
        super.onResume()
        JDTrackPageBrowser.track(this)
    }

    /**
     * Page name and screen path reported by the base activity's automatic page tracking.
     */
    override fun getTrackAutoPageName(): String {
        return "礼包列表页"
    }

    override fun getTrackAutoScreenUrl(): String {
        return "/vip/gift_pack"
    }

}
