/*
 * Shows the details of one live room in a list with a buy bar, and starts purchase or repurchase
 * payments from there. onViewCreated wires the views and calls loadData. loadData asks
 * JDLiveDetailVM for the room's details and fills the list, the price texts and the status view
 * from the result. The buy button reads the same view-model info. A payment result of "1" reloads
 * the details and, inside JDLiveAudienceActivity, also calls paidRefresh.
 */
package com.valneno.smileback.live.live.detail

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.live.live.JDLiveTrackUtils
import com.valneno.smileback.live.live.JDLiveUtils
import com.valneno.smileback.live.live.liveRoom.JDLiveAudienceActivity
import com.valneno.smileback.live.live.liveRoom.JDLiveBaseActivity
import com.valneno.smileback.live.pay.pay.JDLivePayActivity
import com.valneno.smileback.live.pay.pay.model.JDLiveProductInfo
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class JDLiveDetailsFragment : JDBaseFragment() {

    companion object {

        /**
         * Stores the room id in the arguments bundle under "roomId", where the lazy roomId
         * property reads it back.
         */
        fun newInstance(roomId: String): JDLiveDetailsFragment {
            return JDLiveDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("roomId", roomId)
                }
            }
        }

    }

    /**
     * Read once, on first access. Without arguments or the key it stays an empty string, and that
     * empty string is passed on to the view model and the payment screens.
     */
    val roomId: String by lazy { arguments?.getString("roomId") ?: "" }

    private val rvAdapter by lazy { JDLiveDetailRvAdapter() }
    /**
     * Created with the fragment rather than lazily. It holds the last loaded details, which both
     * loadData and the buy button read.
     */
    private val vm = JDLiveDetailVM()

    override fun onCreateViewId(): Int? = R.layout.jd_live_fragment_live_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tvLiveCourseOldPrice).apply {
            // ORs in the strike-through flag so the old price shows crossed out, while keeping any
            // flags the layout already set.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        rvAdapter.bindToRecyclerView(requireView().findViewById(R.id.rvLiveDetail))
        requireView().findViewById<QMUIRoundLinearLayout>(R.id.btnBuyLive).setOnClickListener {
            // Every exit path calls trackViewOnClick, so the click is recorded whether the user is
            // sent to login, stopped as a fast double click, or continues.
            if (!JDUserHelper.get.isLogin()) {
                showLogin()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            if (DoubleUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // Before a successful load this is null. Then buyType is not 1, so the else branch
            // runs and stops at the null repurchasePrice check, and nothing opens.
            val detailInfo = vm.getDetailInfo()
            // A buyType of 1 pays the single price with a null option id. Any other value opens
            // JDLiveRepurchaseDialog, and the chosen option's price and id go to the payment
            // screen.
            if (detailInfo?.buyType == 1) {
                QSTrackerClick(it).track("purchase")
                JDLivePayActivity.start(this, JDLiveProductInfo(
                        detailInfo?.price ?: 0,
                        detailInfo?.liveImgShow ?: "",
                        detailInfo?.liveName ?: "",
                        roomId,
                        null,
                        detailInfo?.payIntroduce
                )) { activity, data ->
                    val payResult = data?.getStringExtra("payResult")
                    // Only the exact string "1" reloads. Any other value, or a null intent, leaves
                    // the page as it is.
                    if (payResult == "1") {
                        loadData()
                        if (activity is JDLiveAudienceActivity) {
                            QSToastUtil.show(R.string.live_can_play_back_in_my_course)
                            activity.paidRefresh()
                        }
                    }
                }
                // Runs right after the payment screen is started, so it records the click, not a
                // finished payment.
                JDLiveTrackUtils.buyClick(activity, roomId, detailInfo?.liveName ?: "", detailInfo?.showPrice ?: 0, detailInfo?.price ?: 0, detailInfo?.anchorsName ?: "")
            } else {
                QSTrackerClick(it).track("repeat_purchase")
                activity?.let { ctx ->
                    if (detailInfo?.repurchasePrice == null) return@let
                    JDLiveRepurchaseDialog(ctx, detailInfo?.liveName
                            ?: "", detailInfo?.repurchasePrice ?: listOf()) {
                        JDLivePayActivity.start(this, JDLiveProductInfo(
                                it.price,
                                detailInfo?.liveImgShow ?: "",
                                detailInfo?.liveName ?: "",
                                roomId,
                                it.id,
                                detailInfo?.payIntroduce
                        )) { activity, data ->
                            val payResult = data?.getStringExtra("payResult")
                            if (payResult == "1") {
                                loadData()
                                if (activity is JDLiveAudienceActivity) {
                                    QSToastUtil.show(R.string.live_can_play_back_in_my_course)
                                    activity.paidRefresh()
                                }
                            }
                        }
                        // Joins anchor nicknames with commas, and a null name adds an empty entry.
                        // For example, nicknames "A", null, "B" give "A,,B".
                        val sb = StringBuilder()
                        detailInfo?.anchors?.forEachIndexed { index, liveSchedulesAnchor ->
                            if (index > 0) sb.append(",")
                            sb.append(liveSchedulesAnchor.nickName ?: "")
                        }
                        JDLiveTrackUtils.repurchaseClick(activity, roomId, detailInfo?.liveName
                                ?: "", it.price, sb.toString(), it.expireDays)
                    }.show()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        requireView().findViewById<StatusView>(R.id.statusLiveDetails).setOnClickListener {
            // Tapping the status view runs the load again.
            loadData()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        rvAdapter.setOnItemClickListener { _, _, position ->
            val item = rvAdapter.getItem(position)

            // type 2: a live schedule entry that opens its live room
            if (item?.type == 2) {
                // Stops the current room's work before opening the target room and finishing this
                // activity.
                if (activity is JDLiveBaseActivity) (activity as JDLiveBaseActivity).stopAllWork()
                JDLiveAudienceActivity.start(context, item.liveEntity?.liveRoomId)
                activity?.finish()
            }
        }

        loadData()
    }

    /** 刷新页面*/
    fun refresh() {
        loadData()
    }

    private fun loadData() {
        // Sets status 1 before the request. The callback then sets 4 on loaded info, 3 when the
        // let block yields null (which includes null info), or 2 on failure.
        requireView().findViewById<StatusView>(R.id.statusLiveDetails).setStatus(1)
        vm.liveDetail(roomId) { isSuccess, _ ->
            if (view == null) return@liveDetail
            if (isSuccess) {
                vm.getDetailInfo()?.let {
                    rvAdapter.setNewData(it.showInList)
                    if (it.showBuy == true) {
                        requireView().findViewById<QMUIFrameLayout>(R.id.layoutBuy).visibility = View.VISIBLE
                        if (it.buyType == 1) {
                            // For buyType 1 the price goes into live_buy_now_format. The old price
                            // is shown only when showPrice is above 0, with null counting as 0.
                            requireView().findViewById<TextView>(R.id.tvLiveCoursePrice).text = String.format(getString(R.string.live_buy_now_format), JDLiveUtils.formatPrice(it.price))
                            if ((it.showPrice ?: 0) > 0) {
                                requireView().findViewById<TextView>(R.id.tvLiveCourseOldPrice).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvLiveCourseOldPrice).text = JDLiveUtils.formatPrice(it.showPrice)
                            } else {
                                requireView().findViewById<TextView>(R.id.tvLiveCourseOldPrice).visibility = View.GONE
                            }
                        } else {
                            requireView().findViewById<TextView>(R.id.tvLiveCourseOldPrice).visibility = View.GONE
                            // Other buy types hide the old price and show the lowest repurchase
                            // price in live_rebuy_format.
                            requireView().findViewById<TextView>(R.id.tvLiveCoursePrice).text = String.format(getString(R.string.live_rebuy_format), JDLiveUtils.formatPrice(it.minRepurchasePrice))
                        }
                    } else {
                        requireView().findViewById<QMUIFrameLayout>(R.id.layoutBuy).visibility = View.GONE
                    }

                    requireView().findViewById<StatusView>(R.id.statusLiveDetails).setStatus(4)
                } ?: requireView().findViewById<StatusView>(R.id.statusLiveDetails).setStatus(3)
            } else {
                requireView().findViewById<StatusView>(R.id.statusLiveDetails).setStatus(2)
            }
        }
    }

    fun formatMoney(amount: Double?): String {
        // Treats the amount as hundredths and prints two decimals, so 1999.0 gives "19.99" and
        // null gives "0.00". The decimal separator follows the default locale.
        return String.format("%.2f", (amount ?: 0.0) / 100)
    }

}
