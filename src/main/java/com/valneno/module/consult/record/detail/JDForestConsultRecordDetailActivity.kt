/*
 * Shows one consultation record, fetched from the server by the "id" intent extra, and wires the
 * screen's copy and navigation actions to it. Each onStart calls refresh, which stores the result
 * in the data field and hands it to setData, so returning to the screen reloads the record.
 * setData shows either an address block or a video-call button, depending on consulting type. It
 * shows the order and contact sections only when their fields are present. The status view shows
 * loading until the first success, shows a fail state on error, and retries when tapped.
 */
package com.valneno.module.consult.record.detail

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.blankj.utilcode.util.ClipboardUtils
import com.valneno.module.consult.record.detail.bean.JDForestConsultRecordDetailData
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdForestConsultRecordDetailActivityBinding
import com.valneno.smileback.net.ApiX
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.extension.taskUi
import com.open.qskit.mvvm.core.data
import com.open.qskit.router.navigation
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

class JDForestConsultRecordDetailActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    override fun isEnableSkin() = true

    override fun hasTopBar(): Boolean = false

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        binding.ivNavLeftBack.onClick {
            doOnBackPressed()
        }

        binding.tvCopyRecordId.onClick lab@{
            // The copy action reads the stored record, so before any successful load a tap does
            // nothing.
            val csltRecordId = data?.csltRecordId ?: return@lab
            ClipboardUtils.copyText(csltRecordId)
            it.showToast("复制成功")
        }

        binding.layoutServiceDetail.onClick {
            it.navigation("/customer")
        }

        binding.statusView.onClick {
            refresh()
        }
        binding.statusView.showLoading()
    }

    override fun onStart() {
        super.onStart()
        // Without an id no request is made, and the no-data state replaces the loading state.
        if (timeId.isNullOrEmpty()) {
            binding.statusView.showNoData()
        } else {
            refresh()
        }
    }

    private val binding: JdForestConsultRecordDetailActivityBinding by lazyCreateBinding()
    /**
     * Read once; the same value feeds the request parameter and the tracking URL.
     */
    private val timeId by lazy { intent.getStringExtra("id") }
    /**
     * Set only on success, so after a failed refresh it still holds the previous record, if any.
     */
    private var data: JDForestConsultRecordDetailData? = null

    private fun refresh() {
        ApiX.get(
            "/capi/consulting/forest/detail",
            JDForestConsultRecordDetailData::class.java,
            mapOf("timeId" to timeId),
            null,
            null
        ).data().taskUi {
            onSuccess {
                data = it
                setData(it)
                binding.statusView.hideLoading()
            }
            onFail {
                binding.statusView.showFail()
                // The server message is toasted alongside the fail state, which retries when
                // tapped.
                showToast(it.message)
            }
        }
    }

    /**
     * The parameter shadows the data field, so every listener set here captures this snapshot of
     * the record. Views hidden here get a null listener, so a handler set for an earlier record
     * cannot fire.
     */
    private fun setData(data: JDForestConsultRecordDetailData) {
        binding.tvStatus.text = data.status
        binding.tvStatusDesc.text = data.statusDesc
        binding.tvStatusDesc.isVisible = !data.statusDesc.isNullOrEmpty()
        binding.ivExpertAvatar.loadImage(data.expertShowVo?.avatar)
        // A missing grade or name becomes an empty string, and trim drops the leftover space:
        // grade null and name "Li" give "Li".
        binding.tvExpertName.text = "${data.expertShowVo?.gradeName ?: ""} ${data.expertShowVo?.realname ?: ""}".trim()
        binding.tvConsultTime.text = data.timeDesc
        binding.tvConsultType.text = data.typeDesc

        binding.layoutExpert.onClick lab@{
            val oldUserId = data.expertShowVo?.oldUserId ?: return@lab
            it.navigation("/forester/${oldUserId}")
        }

        // Consulting type 2 is held by video; other types show the store address
        if (data.consultingType?.toInt() != 2) {
            binding.layoutAddress.visibility = View.VISIBLE
            binding.btnStart.visibility = View.GONE
            binding.btnStart.setOnClickListener(null)

            // The newline is added only when both parts exist. Name "A" and address "B" give
            // "A\nB". No name gives "B". No address gives "A", or an empty string if neither
            // exists.
            val addressDesc = StringBuilder().apply {
                append("${data.store?.storeName ?: ""}")
                if (!data.store?.detailAddr.isNullOrEmpty()) {
                    if (isNotEmpty()) {
                        append("\n")
                    }
                    append(data.store?.detailAddr)
                }
            }
            binding.tvAddressDesc.text = addressDesc
        } else {
            binding.layoutAddress.visibility = View.GONE
            binding.btnStart.visibility = View.VISIBLE

            // Branches are checked in order. Status 2 is always active, while status 1 is active
            // only once startAt has passed.
            if (data.videoRoomVo?.roomStatus == 2) {
                binding.btnStart.text = "开始视频咨询"
                binding.btnStart.setSkinBackgroundColor(
                    4279704883L,
                    4294293950L
                )
                binding.btnStart.setSkinTextColor(
                    4294638330L,
                    4279834905L
                )
            } else if ((data.startAt ?: 0L) <= System.currentTimeMillis()
                && data.videoRoomVo?.roomStatus == 1
            ) {
                // A null startAt counts as 0, so it is treated as already started.
                binding.btnStart.text = "开始视频咨询"
                binding.btnStart.setSkinBackgroundColor(
                    4279704883L,
                    4294293950L
                )
                binding.btnStart.setSkinTextColor(
                    4294638330L,
                    4279834905L
                )
            } else if (data.videoRoomVo?.roomStatus == 4) {
                binding.btnStart.text = "本次咨询已取消"
                binding.btnStart.setSkinBackgroundColor(
                    446273945,
                    1727379902
                )
                binding.btnStart.setSkinTextColor(
                    1721342361,
                    1712920857
                )
            } else if (data.videoRoomVo?.roomStatus == 3) {
                binding.btnStart.text = "本次咨询已结束"
                binding.btnStart.setSkinBackgroundColor(
                    446273945,
                    1727379902
                )
                binding.btnStart.setSkinTextColor(
                    1721342361,
                    1712920857
                )
            } else {
                // This covers status 1 before its start time, a null status and any unlisted
                // value. The label reads as active, but the click handler below ignores the tap.
                binding.btnStart.text = "开始视频咨询"
                binding.btnStart.setSkinBackgroundColor(
                    446273945,
                    1727379902
                )
                binding.btnStart.setSkinTextColor(
                    1721342361,
                    1712920857
                )
            }

            binding.btnStart.onClick lab@{
                // These checks follow the styling rules above. Navigation happens only for status
                // 2, or for status 1 at or after startAt. Every other case returns without action.
                if (data.videoRoomVo?.roomStatus != 2) {
                    if ((data.startAt ?: 0L) > System.currentTimeMillis()) return@lab
                    if (data.videoRoomVo?.roomStatus != 1) return@lab
                }
                // A missing roomId also ignores the tap, even when the status allows starting.
                val roomId = data.videoRoomVo?.roomId ?: return@lab
                it.navigation("/counselings/video?roomId=${roomId}")
            }
        }

        binding.tvRecordId.text = data.csltRecordId
        if (data.orderId.isNullOrEmpty()) {
            binding.layoutOrderNo.visibility = View.GONE
            binding.layoutOrderDetail.visibility = View.GONE
            binding.vOrderDivider.visibility = View.GONE
            binding.layoutOrderDetail.setOnClickListener(null)

            // The divider's top margin depends on whether the order rows are shown. It is set in
            // both branches because a later refresh can switch between them. It changes only if
            // the params are margin params.
            val lp = binding.vServiceDivider.layoutParams
            (lp as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = 11.dp2px()
                binding.vServiceDivider.layoutParams = this
            }
        } else {
            binding.layoutOrderNo.visibility = View.VISIBLE
            binding.layoutOrderDetail.visibility = View.VISIBLE
            binding.vOrderDivider.visibility = View.VISIBLE
            binding.tvOrderId.text = data.orderId
            binding.layoutOrderDetail.onClick {
                it.navigation("/users/order/${data.orderId}")
            }

            val lp = binding.vServiceDivider.layoutParams
            (lp as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = 0
                binding.vServiceDivider.layoutParams = this
            }
        }


        // The contact bar appears only with a non-empty link, which is passed unchanged to
        // navigation as the route.
        if (data.contactLink.isNullOrEmpty()) {
            binding.bottomButtonS.visibility = View.GONE
            binding.btnContact.setOnClickListener(null)
        } else {
            binding.bottomButtonS.visibility = View.VISIBLE
            binding.btnContact.onClick {
                it.navigation(data.contactLink)
            }
        }
    }

    override fun getTrackPageId(): String {
        return "mine_forest_counselings_detail"
    }

    override fun getTrackPageName(): String {
        return "我的咨询-简单森林咨询详情"
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }

    /**
     * Uses the same id as the request; with no extra, the template renders it as "null".
     */
    override fun getTrackPageUrl(): String {
        return "/counselings/forest/$timeId"
    }

}
