/*
 * Runs the audience side of a live room: from the room's init data it chooses live CDN playback, a
 * countdown-and-subscribe mask, a waiting or finished mask, or recorded playback, and it builds a
 * three-page pager for details, interaction chat and speaker chat. The cached `mLiveRoomInitData`
 * drives `initVideoView` and `initFragment`. A login change or paid access fetches it again
 * through `vm.enterRoomInit` and then repeats the view setup. `refreshBag` fetches the bag goods
 * and `changeBagData` passes them to the video container, the interaction page and a lazily built
 * dialog. Playback is paused in `onStop` during a call and resumed in `onResume`.
 */
package com.valneno.smileback.live.live.liveRoom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.google.android.material.snackbar.Snackbar
import com.valneno.module.live.bag.JDLiveBagData
import com.valneno.module.live.bag.JDLiveBagGoodsDialog
import com.valneno.module.live.detail.im.JDLiveMsgRvAdapter2
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.live.live.IMRoom.JDLiveIMGroupFragment
import com.valneno.smileback.live.live.JDLiveTrackUtils
import com.valneno.smileback.live.live.JDLiveUtils
import com.valneno.smileback.live.live.detail.JDLiveDetailsFragment
import com.valneno.smileback.live.live.event.JDLiveAppointmentEvent
import com.valneno.smileback.live.live.liveRoom.model.CMDResult
import com.valneno.smileback.live.live.liveRoom.model.JDLiveRoomInitData
import com.valneno.smileback.live.live.liveRoom.model.ResultStatus
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.listen.call.im.JDCallHelper
import com.valneno.smileback.user.listen.utils.CallUtil
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.show
import com.open.qskit.image.browser.QSViewPagerFixed
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil
import com.open.qskit.rxBus.QSRxBus
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.text.SimpleDateFormat

class JDLiveAudienceActivity : JDLiveBaseActivity(), JDUserChangedListener, QSScreenAutoTrackerDefault2 {
    /**
     * Pauses playback only when leaving the screen during a call, either from `JDCallHelper` or
     * from the phone itself. Example: a call arrives while CDN live is playing, so both players
     * are paused and `needRePlay` becomes true. If the screen stops with no call, the flag is
     * cleared so `onResume` will not restart anything.
     */
    override fun onStop() {
        super.onStop()
        if (JDCallHelper.instance.isCalling || CallUtil.phoneIsInUse(this)) {
            val cdnLiving: Boolean = mCDNContainer?.isLiving() == true
            val videoPlaying: Boolean = mPlayBackVideoView?.isPlaying() == true
            // One flag covers both players because only one of them is normally in use: the CDN
            // container for live rooms, the video view for playback.
            val living = cdnLiving || videoPlaying
            if (living) {
                mCDNContainer?.pause()
                mPlayBackVideoView?.pause()
                needRePlay = living
            }
        } else {
            needRePlay = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only if the phone is no longer in use. If the call is still active, the flag
        // stays set and a later `onResume` can still restart playback.
        if (needRePlay && !CallUtil.phoneIsInUse(this)) {
            mCDNContainer?.start()
            mPlayBackVideoView?.play()
            needRePlay = false
        }
    }

    /**
     * Set in `onStop` and consumed in `onResume`. True means playback was paused by a call and
     * should be restarted.
     */
    private var needRePlay = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        // Registers this activity for login changes. `onDestroy` removes it again, so the helper
        // does not keep a finished activity.
        JDUserHelper.get.addUserChangedListener(this)
    }

    /**
     * Only a user with a non-empty uid triggers work, so logging out does nothing here.
     */
    override fun onUserChanged(user: JDUser?) {
        super<JDUserChangedListener>.onUserChanged(user)
        if (!user?.uid.isNullOrEmpty()) {
            loginRefresh()
            // A size of three means `initFragment` has already run, and index 0 then holds the
            // details page. That page is refreshed so it reflects the newly logged-in user.
            if (fragments.size == 3) {
                val fragment = fragments[0]
                if (fragment is JDLiveDetailsFragment) {
                    fragment.refresh()
                }
            }
        }
    }

    /**
     * Fetches room init data again after login and rebuilds IM, video and chat input state. A
     * failed fetch is retried up to three more times, so there are at most four attempts, before
     * the loading dialog is hidden and the error is shown.
     */
    private fun loginRefresh() {
        if (!JDUserHelper.get.isLogin()) return
        showLoadingDialog()
        vm.enterRoomInit(mRoomId, object : JDObserver<JDLiveRoomInitData>() {
            // The counter lives in this single observer object, which is passed back to
            // `enterRoomInit` on retry, so it counts across all attempts.
            private var retryCount = 0
            override fun onSuccess(data: JDLiveRoomInitData?) {
                // The response may arrive after the activity has started finishing. Touching views
                // then is skipped.
                if (isFinishing) return
                this@JDLiveAudienceActivity.hideLoadingDialog()
                mLiveRoomInitData = data
                initIM()
                initVideoView()
                noticeChatRoomInputStatus()
                retryCount = 0
            }

            override fun onFail(error: Throwable) {
                //retry
                if (retryCount < 3) {
                    retryCount++
                    vm.enterRoomInit(mRoomId, this)
                } else {
                    this@JDLiveAudienceActivity.hideLoadingDialog()
                    QSToastUtil.show(error.message)
                }
            }
        })
    }

    /**
     * Used after the user has paid for the room. It fetches init data once without retrying.
     * Unlike `loginRefresh`, it does not rebuild IM, and it leaves the views untouched when the
     * response body is null.
     */
    fun paidRefresh() {
        showLoadingDialog()
        vm.enterRoomInit(mRoomId, object : JDObserver<JDLiveRoomInitData>() {
            override fun onSuccess(data: JDLiveRoomInitData?) {
                this@JDLiveAudienceActivity.hideLoadingDialog()
                mLiveRoomInitData = data
                data?.let {
                    initVideoView()
                    noticeChatRoomInputStatus()
                }
            }

            override fun onFail(error: Throwable) {
                this@JDLiveAudienceActivity.hideLoadingDialog()
                QSToastUtil.show(error.message)
            }
        })
    }


    /**
     * Picks the screen state from `type` (1 or 2) and `status`. Not started shows the CDN view
     * with a countdown mask. Living starts CDN playback once a pull URL exists. Anything else sets
     * up playback. With no play URL, the finished mask is shown when the room is free or when role
     * 5 has not paid; otherwise the playback tag and a waiting mask are shown. Other `type` values
     * change nothing.
     */
    override fun initVideoView() {
        mLiveRoomInitData?.let {
            if (it.type == 1) {
                findViewById<AppCompatTextView>(R.id.tvPlayBackTag).visibility = View.GONE
                if (JDLiveUtils.isNotStart(it.status)) {
                    //未开始
                    //准备倒计时逻辑
                    initViewForCDN()
                    showLiveCountDownAndSubscribeMask()
                    // Only type 1 schedules the delayed pull-status query. For type 2, the start
                    // of the live is picked up by `onGroupRecvLiveStartMsg`.
                    judgeDelayQueryPullStatus()
                } else if (JDLiveUtils.isLiving(it.status)) {
                    //正在直播
                    initViewForCDN()
                    if (!it.pullUrl.isNullOrEmpty()) judgeNetAndCDNPlay()
                } else {
                    //直播回放
                    initViewForPlayBack(it.playUrl ?: "")
                    if (it.playUrl.isNullOrEmpty()) {
                        // Example: `isFree` is 0, `role` is 5 and `paid` is null, so `paid !=
                        // true` holds and the finished mask is shown instead of the
                        // wait-for-playback mask.
                        if (it.isFree == 1 || (it.role == 5 && it.paid != true)) {
                            //直播结束
                            showLiveFinishedMask()
                        } else {
                            if (it.playUrl.isNullOrEmpty()) {
                                //等待直播回放
                                findViewById<AppCompatTextView>(R.id.tvPlayBackTag).visibility = View.VISIBLE
                                showWaitPlayBackUrlMask()
                            }
                        }
                    } else {
                        findViewById<AppCompatTextView>(R.id.tvPlayBackTag).visibility = View.VISIBLE
                    }
                }
            } else if (it.type == 2) {
                //type=2
                findViewById<AppCompatTextView>(R.id.tvPlayBackTag).visibility = View.GONE
                if (JDLiveUtils.isNotStart(it.status)) {
                    //未开始
                    //准备倒计时逻辑
                    initViewForCDN()
                    showLiveCountDownAndSubscribeMask()
                } else if (JDLiveUtils.isLiving(it.status)) {
                    //正在直播
                    initViewForCDN()
                    if (!it.pullUrl.isNullOrEmpty()) judgeNetAndCDNPlay()
                } else {
                    //直播回放
                    initViewForPlayBack(it.playUrl ?: "")
                    if (it.playUrl.isNullOrEmpty()) {
                        // Same finished-versus-waiting rule as type 1, except that the playback
                        // view is first set up again with an empty URL.
                        if (it.isFree == 1 || (it.role == 5 && it.paid != true)) {
                            //直播结束
                            initViewForPlayBack("")
                            showLiveFinishedMask()
                        } else {
                            //等待直播回放
                            showWaitPlayBackUrlMask()
                            findViewById<AppCompatTextView>(R.id.tvPlayBackTag).visibility = View.VISIBLE
                        }
                    } else {
                        findViewById<AppCompatTextView>(R.id.tvPlayBackTag).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Titles and fragments must stay index-aligned: details(0), second chat room as
     * interaction(1), first chat room as speaker(2). changeBagData relies on index 1 being the
     * interaction group fragment.
     */
    // 互动页（下标 1）；画面上的消息列表用 msgAdapter
    var hdFragment: JDLiveIMGroupFragment? = null
    /**
     * Left null here; this class only declares it.
     */
    var msgAdapter: JDLiveMsgRvAdapter2? = null

    /**
     * Rebuilds both lists from scratch, so calling it again does not duplicate pages.
     * `groupFragments` maps each chat room id to its fragment, while `fragments` holds pager
     * order. The second chat room is the interaction page and gets the topping message.
     */
    override fun initFragment() {
        mLiveRoomInitData?.let {
            fragments.clear()
            groupFragments.clear()
            val firstGroupFragment = JDLiveIMGroupFragment.newInstance(
                it.firstChatRoomId,
                0,
                mRoomId,
                it.liveName ?: ""
            )
            val secondGroupFragment = JDLiveIMGroupFragment.newInstance(
                it.secondChatRoomId,
                1,
                mRoomId,
                it.liveName ?: "",
                toppingMsg = queryToppingMsg()
            )
            groupFragments[it.firstChatRoomId] = firstGroupFragment
            groupFragments[it.secondChatRoomId] = secondGroupFragment
            val titles: MutableList<String> = mutableListOf(
                getString(R.string.live_details_title),
                getString(R.string.live_interaction_title),
                getString(R.string.live_speaker_title),
            )
            hdFragment = secondGroupFragment
            fragments.add(JDLiveDetailsFragment.newInstance(mRoomId))
            fragments.add(secondGroupFragment)
            fragments.add(firstGroupFragment)
            // With three pages, a limit of 2 keeps every page alive from any position, so chat
            // fragments keep their state while the user is on another tab.
            findViewById<QSViewPagerFixed>(R.id.liveVP).offscreenPageLimit = 2
            findViewById<QSViewPagerFixed>(R.id.liveVP).adapter = JDLiveFragAdapter(fragments, titles, supportFragmentManager)
            // Opening on the details page also refreshes the bag right away. Otherwise the pager
            // starts on the interaction page at index 1.
            if (it.toDetail == true) {
                findViewById<QSViewPagerFixed>(R.id.liveVP).setCurrentItem(0, false)
                refreshBag()
            } else {
                findViewById<QSViewPagerFixed>(R.id.liveVP).setCurrentItem(1, false)
            }

        }
    }

    /**
     * Builds the pre-live bottom mask with the subscriber count, a subscribe button and the
     * start/end time line. Everything runs inside a try block, so any failure only prints the
     * stack trace and no mask is shown.
     */
    private fun showLiveCountDownAndSubscribeMask() {
        try {
            val maskView = LayoutInflater.from(this).inflate(R.layout.jd_live_view_mask_wait_live_count_down_subscribe, null)
            val remindBtn: AppCompatTextView? = maskView?.findViewById(R.id.tvSubscribe)
            val tvSubCount: AppCompatTextView? = maskView?.findViewById(R.id.tvSubCount)
            val ivArrowSubCount: AppCompatImageView? = maskView?.findViewById(R.id.ivArrowSubCount)
            val subCount = JDLiveUtils.formatPersonCount(mLiveRoomInitData?.subscribeValue)
            // The count line and its arrow are hidden together when the formatter returns null or
            // blank for the subscribe value.
            if (subCount.isNullOrBlank()) {
                tvSubCount?.visibility = View.GONE
                ivArrowSubCount?.visibility = View.GONE
            } else {
                tvSubCount?.visibility = View.VISIBLE
                ivArrowSubCount?.visibility = View.VISIBLE
                tvSubCount?.text = subCount + "人" + getString(R.string.live_already_sign_up)
            }
            // An already-subscribed user gets a disabled grey button with no click listener.
            // Otherwise the button is enabled and subscribes on click.
            if (mLiveRoomInitData?.isSubscribed == true) {
                remindBtn?.isEnabled = false
                remindBtn?.text = getString(R.string.live_already_sign_up2)
                remindBtn?.setTextColor(0xff808080.toInt())
            } else {
                remindBtn?.isEnabled = true
                remindBtn?.text = getString(R.string.live_click_sign_up)
                remindBtn?.setTextColor(0xff171d33.toInt())
                remindBtn?.setOnClickListener {
                    // A click from a guest opens login and returns without calling the subscribe
                    // API.
                    if (!JDUserHelper.get.isLogin()) {
                        showLogin(false)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        return@setOnClickListener
                    }

                    vm.subscribeLive(mRoomId, object : JDObserver<CMDResult>() {
                        override fun onSuccess(data: CMDResult?) {
                            if (isFinishing) return
                            // Only an explicit `success` of true counts as subscribed. A false or
                            // null flag, or a failed call, shows the failure snackbar.
                            if (data?.success == true) {
                                QSRxBus.post(JDLiveAppointmentEvent(mRoomId))
                                noticeSubscribeLiveResult(true)
                                remindBtn?.isEnabled = false
                                remindBtn?.text = getString(R.string.live_already_sign_up2)
                                // The shown count is the cached value plus one, and the cached
                                // data is not changed. Example: a `subscribeValue` of 99 is
                                // displayed as the formatted value of 100; a null value is shown
                                // as 1.
                                val subCount = JDLiveUtils.formatPersonCount((mLiveRoomInitData?.subscribeValue ?: 0L) + 1)
                                if (subCount.isNullOrBlank()) {
                                    tvSubCount?.visibility = View.GONE
                                    ivArrowSubCount?.visibility = View.GONE
                                } else {
                                    tvSubCount?.visibility = View.VISIBLE
                                    ivArrowSubCount?.visibility = View.VISIBLE
                                    tvSubCount?.text = subCount + "人" + getString(R.string.live_already_sign_up)
                                }
                                remindBtn?.setTextColor(0xff808080.toInt())
                                JDLiveTrackUtils.recommendButtonClick(
                                    this@JDLiveAudienceActivity,
                                    mLiveRoomInitData?.liveRoomId ?: "",
                                    mLiveRoomInitData?.liveName ?: ""
                                )
                                QSTrackerClick(it)
                                    .putItemId(mLiveRoomInitData?.liveRoomId)
                                    .track("appointment")
                                //显示提醒通知权限弹窗
                                JDLiveUtils.checkShowNotificationSetting(this@JDLiveAudienceActivity)
                            } else {
                                noticeSubscribeLiveResult(false)
                            }
                        }

                        override fun onFail(error: Throwable) {
                            noticeSubscribeLiveResult(false)
                        }
                    })
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            // The start time is formatted as month, day and hour:minute. An end time appends a
            // dash and its hour:minute only, and either part is left out when its field is null.
            val builder = StringBuilder("时间｜").apply {
                mLiveRoomInitData?.startTime?.let { startTime ->
                    val sdf = SimpleDateFormat("MM月dd日 HH:mm")
                    append(sdf.format(startTime))
                }

                if (mLiveRoomInitData?.endTime != null) {
                    append("-")
                    val endSdf = SimpleDateFormat("HH:mm")
                    append(endSdf.format(mLiveRoomInitData?.endTime))
                }
            }
            maskView.findViewById<TextView>(R.id.viewLiveCountDownStart).text = builder
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.BOTTOM
            videoGroupShowMask(maskView, layoutParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows a 2000 ms snackbar whose colour depends on the result. When the view is a
     * `SnackbarLayout`, its built-in children are hidden and a padded custom text view with the
     * message is added instead, so the stock text never shows.
     */
    fun noticeSubscribeLiveResult(success: Boolean) {
        val message = if (success) "您已预约成功，我们将提前五分钟提醒您观看直播哦～" else "预约失败啦～"
        val backgroundColor: Int = ContextCompat.getColor(this, if (success) R.color.live_snack_bg_success else R.color.live_snack_bg_fail)
        val messageTextColor: Int = ContextCompat.getColor(this, R.color.live_snack_text)
        val snack = Snackbar.make(findViewById<QMUIConstraintLayout>(R.id.liveContent), "", 2000)
        val snackView = snack.view
        snackView.setBackgroundColor(backgroundColor)
        snackView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        snackView.setPadding(0, 0, 0, 0)
        if (snackView is Snackbar.SnackbarLayout) {
            for (child in snackView.children) {
                child.visibility = View.GONE
            }
            val textView = AppCompatTextView(this)
            textView.setTextColor(messageTextColor)
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER_VERTICAL
            textView.layoutParams = params
            val padding: Int = QMUIDisplayHelper.dp2px(this, 20)
            val padV: Int = QMUIDisplayHelper.dp2px(this, 5)
            textView.setPadding(padding, padV, padding, padV)
            textView.gravity = Gravity.CENTER_VERTICAL
            textView.minHeight = QMUIDisplayHelper.dp2px(this, 30)
            textView.textSize = 14F
            textView.text = message
            snackView.addView(textView)
        }
        snack.show()
    }

    /**
     * Reacts to a live-start message from a chat group. If the cached status already counts as
     * living, playback starts at once; otherwise the server is asked first.
     */
    override fun onGroupRecvLiveStartMsg(groupId: String?) {
        if (JDLiveUtils.isLiving(mLiveRoomInitData?.status)) {
            judgeNetAndCDNPlay()
        } else {
            vm.queryLiveStatus(mRoomId, object : JDObserver<ResultStatus>() {
                override fun onSuccess(data: ResultStatus?) {
                    if (JDLiveUtils.isLiving(data?.status)) {
                        // Records 3 in the cached status before starting playback, so the cached
                        // data matches the server's status.
                        mLiveRoomInitData?.status = 3
                        judgeNetAndCDNPlay()
                    }
                }

                override fun onFail(error: Throwable) {
                    // On failure, the same observer is passed again with an extra argument of 5,
                    // and a later result lands back in this object.
                    vm.queryLiveStatus(mRoomId, this, 5)
                }
            })
        }
    }

    /**
     * Also updates whether the audience may type in chat, once live playback is being set up.
     */
    override fun judgeNetAndCDNPlay() {
        super.judgeNetAndCDNPlay()
        //通知IM产品开始能否文字聊天 - 仅对观众
        noticeChatRoomInputStatus()
    }

    /**
     * After starting the CDN pull, records joining the room through `trackHelper` as an audience
     * member (false flag).
     */
    override fun cdnStartPullAndPlay(playUrl: String, replayType: Int) {
        super.cdnStartPullAndPlay(playUrl, replayType)
        //执行IM入群打点 - 仅对观众
        trackHelper.join(mRoomId, false)
    }

    /**
     * Pairs with the join above: when CDN play finishes, `trackHelper.exit` is recorded.
     */
    override fun setCDNPlayFinishedStatus() {
        super.setCDNPlayFinishedStatus()
        trackHelper.exit()
    }

    //<editor-fold desc="BagLink">
    var bagList: List<JDLiveBagData.Good>? = null
        /**
         * Written only by `refreshBag`. Null and an empty list are both treated as no goods by
         * `changeBagData`.
         */
        private set
    /**
     * Created on the first `showBag` and reused afterwards. `refreshBag` updates it only if it
     * already exists.
     */
    private var bagDialog: JDLiveBagGoodsDialog? = null
    /**
     * The first good flagged for popup, passed to the interaction page together with the bag
     * count.
     */
    private var bagPop: JDLiveBagData.Good? = null
    override fun onDestroy() {
        super.onDestroy()
        JDUserHelper.get.removeUserChangedListener(this)
    }

    /**
     * Entering the fill state fetches the bag again so the container shows current goods.
     */
    override fun onFillChanged(isFill: Boolean) {
        super.onFillChanged(isFill)
        if (isFill) {
            refreshBag()
        }
    }

    /**
     * Sends the bag state to the CDN container and to the page at index 1 when it is an IM group
     * fragment. Example: three selectable goods give `hasBag` true with a count of 3; a null list
     * gives false and 0.
     */
    fun changeBagData() {
        val bagCount = bagList?.size ?: 0
        val hasBag = bagCount > 0
        mCDNContainer?.setFillBagData(hasBag, bagCount)
        if (fragments.size >= 2) {
            val f2 = fragments[1]
            (f2 as? JDLiveIMGroupFragment)?.setBagData(hasBag, bagCount, bagPop)
        }
    }

    /**
     * 刷新悬浮小球和右下角布袋
     */
    fun refreshBag() {
        // Failures are ignored, so the previous bag state stays in place.
        vm.bagList(mRoomId, object : JDObserver<JDLiveBagData>() {
            override fun onSuccess(data: JDLiveBagData?) {
                if (isFinishing) return
                var pop: JDLiveBagData.Good? = null
                var selects: List<JDLiveBagData.Good>? = null
                // Null or empty links leave both values null, which clears the bag. Example: links
                // A (popup), B (select) and C (popup and select) give pop A and selects [B, C].
                data?.links?.takeIf { it.isNotEmpty() }?.let {
                    pop = it.firstOrNull { l -> l.isShowPopup }
                    selects = it.filter { l -> l.isShowSelect }
                }

                bagList = selects
                bagPop = pop
                bagDialog?.setData(selects)
                changeBagData()
            }

            override fun onFail(error: Throwable) {
            }
        })
    }

    /**
     * 显示布袋
     */
    fun showBag() {
        // Builds the dialog once and stores it, then shows it with the current `bagList`.
        val d = bagDialog ?: JDLiveBagGoodsDialog(this).apply { bagDialog = this }
        d.setData(bagList)
        d.show()
    }
    //</editor-fold>

    //<editor-fold desc="Static Define">
    companion object {
        @JvmStatic
        fun start(
            context: Context?,
            roomId: String?
        ) {
            // A null context or an empty room id opens nothing. The id is stored under the
            // `roomId` extra.
            if (!roomId.isNullOrEmpty() && context != null) {
                val intent: Intent = Intent(context, JDLiveAudienceActivity::class.java)
                intent.putExtra("roomId", roomId)
                context.show(intent)
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Sensors">
    override fun getTrackPageUrl(): String {
        // The page URL carries the current room id as `liveRoomId`.
        return "/native_live_details?liveRoomId=${mRoomId}"
    }

    override fun getTrackPageId(): String? {
        return "live_audience"
    }

    override fun getTrackPageItemType(): String? {
        return "live"
    }

    override fun getTrackPageName(): String? {
        return "直播观众页"
    }

    /**
     * Returning false turns off automatic page-view tracking for this screen.
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }
    //</editor-fold>
}
