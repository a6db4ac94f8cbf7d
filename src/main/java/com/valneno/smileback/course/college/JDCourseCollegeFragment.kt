/*
 * Shows the course aggregation page: a scrolling list of course modules with a share button, a
 * shop-cart badge, a promotional popup, an adviser QR button, a plan float view and per-course
 * flash-sale countdowns. refreshData sets the status view to 1 and, for a logged-in user, asks
 * vm.userInfo whether to show the plan; it then calls refresh, which loads the page through
 * vm.detail. That result is stored in detail and applied by initData, then either fed straight to
 * the adapter or first filtered through setPlanItemData. refreshFlashAndFloat then restarts every
 * countdown in flashDisposables. The countdown ticks, purchase checks, user changes and
 * quiz-finish events all end in refreshData again, so the shared fields detail, flashIndex and
 * holder are always rewritten from the latest load.
 */
package com.valneno.smileback.course.college

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.course.flash.model.JDCourseFlashSalePageData
import com.valneno.module.course.flash.view.JDCourseFlashSaleItemView
import com.valneno.module.course.pay.JDCoursePayActivity
import com.valneno.module.course.plan.dialog.JDCourseQRCodeDialog
import com.valneno.module.course.plan.model.PlanPopBean
import com.valneno.module.course.plan.view.JDCoursePlanFloatView
import com.valneno.module.course.recommend.view.JDCourseSearchItemView
import com.valneno.module.course.shopcart.JDCourseShopCartHelper
import com.valneno.module.course.test.event.JDCourseQAFinishEvent
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.AppTrackHelper
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.view.JDListFooter
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.course.college.adapter.JDCollegeLearningItemView
import com.valneno.smileback.course.college.adapter.JDCourseCollegeAdapter
import com.valneno.smileback.course.college.dialog.JDCourseMainAdvertDialog
import com.valneno.smileback.course.college.model.JDCourseCollege
import com.valneno.smileback.course.college.model.JDCourseCollegeItem
import com.valneno.smileback.course.college.view.JDCourseCollegeFloatButton
import com.valneno.smileback.course.detail.JDCourseVM
import com.valneno.smileback.course.pay.pay.model.JDPayProduct
import com.valneno.smileback.home.main.host.model.JDHomePopupData
import com.valneno.smileback.main.main.JDMainActivity
import com.valneno.smileback.main.share.JDShareDialog
import com.valneno.smileback.main.share.ShareData
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.valneno.smileback.utils.JDWeChatUtils
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.QSNavShadow
import com.open.qskit.media.player.QSAdPlayer
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.utils.QSToastUtil
import com.open.qskit.utils.GlideUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

/**
 * Acts as the user-change listener registered in onViewCreated and removed in onDestroy, and
 * supplies page ids to the screen tracker.
 */
class JDCourseCollegeFragment : JDBaseFragment(), JDUserChangedListener, QSScreenAutoTrackerDefault2 {

  lateinit var act: JDBaseActivity

  /**
   * The host must be a JDBaseActivity, or the cast throws; act is used later for dialogs, share,
   * pay and WeChat launches.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    act = context as JDBaseActivity
  }

  override fun onCreateSubViewId(): Int = R.layout.jd_course_college_fragment_main

  // -------------------- 页面 --------------------

  override var navShadow: QSNavShadow? = null

  /**
   * The same "course_uni" key is sent to getFloatImg when the popup is fetched.
   */
  override fun getTrackPageId(): String = "course_uni"

  override fun getTrackPageName(): String = "课程聚合页"

  override fun getTrackPageUrl(): String = ""

  override fun getTrackPageItemType(): String = "course"

  /**
   * The adapter holds this fragment so that list items can call back into it, for example
   * onLearningViewAttached, flashCheck and refreshPositionItem.
   */
  private val adapter = JDCourseCollegeAdapter(this)
  private val vm = JDCourseCollegeVM()

  /**
   * Holds one subscription per flash-sale countdown; refreshFlashAndFloat and onDestroy clear them
   * all together.
   */
  private val flashDisposables = CompositeDisposable()
  private var advertDialog: JDCourseMainAdvertDialog? = null
  /**
   * Set by flashCheck just before the pay screen opens, so the next onResume reloads the page once
   * after returning.
   */
  var isRefreshFlash = false

  // -------------------- 分享 --------------------
  private var shareView: View? = null
  private var shareData: ShareData? = null
  private var shopCartCountView: TextView? = null

  // -------------------- 吸顶 --------------------
  private var holder: JDCollegeLearningItemView? = null
  private var searchHolder: JDCourseSearchItemView? = null

  /**
   * The flash flag is reset right after its reload, so a later resume does not reload again for
   * the same purchase.
   */
  override fun onResume() {
    super.onResume()
    LogUtils.e("isRefresh", isRefreshFlash)
    if (isRefreshFlash) {
      // 假设是抢购再刷新
      refreshData()
      isRefreshFlash = false
    }

    // isUpload only becomes true after the first load that carries the "upload" marker, so resumes
    // before that send no A/B exposure event.
    if (isUpload) {
      JDTrack(this).put("ABtest_group", abTest).track("ExposureAction")
    }
    // 刷新购物车数量
    JDCourseShopCartHelper.refresh()
    showAdvertDialog()
  }

  /**
   * Dismisses any popup that is still showing, then requests a new one; a failed request leaves
   * nothing shown.
   */
  private fun showAdvertDialog() {
    if (advertDialog != null && advertDialog!!.isShowing) {
      advertDialog?.dismiss()
    }
    JDCourseVM().getFloatImg("course_uni", object : JDObserver<JDHomePopupData>() {
      override fun onSuccess(data: JDHomePopupData?) {
        val context = context ?: return
        val popup = data?.popup ?: return
        // Only an explicit needLogin of false skips the login check. The dialog is queued through
        // the main activity's taskHelper, so it appears only when the host is a JDMainActivity.
        advertDialog = JDCourseMainAdvertDialog(context, popup, exposure, {
          // 运营位
          if (popup!!.needLogin == false || JDUserHelper.get.isLogin()) {
            "ad_pop".run {
              QSTrackerClick(it)
                .putItemId(popup.bannerId)
                .track(this)
            }
            // The link gets a utm tag before routing; the banner is then reported as closed, so
            // clicking counts as dismissing it.
            val link = AppTrackHelper.utmUrl(popup.linkUrl, "course-float")
            QSRouters.build(context).navigation(link)
            sendApiForCloseFloat(popup.bannerId)
            JDTrackButtonClick.track(
              this@JDCourseCollegeFragment, "运营飘窗", popup.bannerId,
              popup.title.toString(), popup.contentType ?: ""
            )
            QSTrackerClick.trackAppOpsClick(
              it, "ops_2021", popup.bannerId, "popup", 0
            )
          } else {
            //未登录
            showLogin()
          }
        }, {
          // Closing without clicking also reports the banner as closed.
          sendApiForCloseFloat(popup.bannerId)
        })
        (context as? JDMainActivity)?.taskHelper?.pushDialog(this@JDCourseCollegeFragment, advertDialog!!)
      }

      override fun onFail(error: Throwable) {}
    })
  }

  fun sendApiForCloseFloat(bannerId: String?) {
    JDCourseVM().closeAdvert(bannerId)
  }

  // -------------------- 初始化 --------------------
  private var abTest: String? = null
  private var isUpload = false
  override var backHidden: Boolean = true


  /**
   * Runs once per view: it registers the user listener, builds the top-bar buttons, wires scroll,
   * refresh and retry handling, and starts the first load with the "upload" marker.
   */
  override fun onViewCreated(rootView: View) {
    super.onViewCreated(rootView)
    val context = rootView.context
    JDUserHelper.get.addUserChangedListener(this)
    // 状态栏高度适配
    val statusHeigh = QMUIStatusBarHelper.getStatusbarHeight(context)
    // The status-bar height is added as top padding to both the top bar and the content view, so
    // neither draws under the status bar.
    topBar?.setPadding(0, statusHeigh, 0, 0)
    requireView().findViewById<ConstraintLayout>(R.id.jd_main_course_content_view)
      .setPadding(0, statusHeigh, 0, 0)

    // The share button starts hidden; initData shows it only when the loaded page has shareData.
    shareView = topBar?.addRightImageButton(R.drawable.jd_common_share, View.generateViewId())?.apply {
      visibility = View.GONE
      onClick {
        JDShareDialog.showDialog(act, shareData, this@JDCourseCollegeFragment)
      }
    }

    // The cart icon is centred in its own ConstraintLayout, and the count badge is anchored to the
    // icon.
    topBar?.addRightView(ConstraintLayout(context).apply {
      val cartId = View.generateViewId()
      addView(QSSkinImageView(context).apply {
        id = cartId
        setSkinSrc(R.drawable.jd_course_shopcart_light, R.drawable.jd_course_shopcart_dark)
        layoutParams = ConstraintLayout.LayoutParams(-2, -2).apply {
          topToTop = ConstraintLayout.LayoutParams.PARENT_ID
          bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
          startToStart = ConstraintLayout.LayoutParams.PARENT_ID
          endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
          marginEnd = 12.dp2px()
        }
      })
      // The badge is pinned to the icon's bottom-start and then pushed 12dp right and 12dp up,
      // which puts it over the icon's top-right corner. It is at least 15dp square and stays
      // hidden until the count observer has text.
      addView(QSSkinButtonView(context).apply {
        borderWidth = 1.dp2px()
        setBorderColor(Color.WHITE)
        setBackgroundGradient("#FFED8282_#FFE64C4C", GradientDrawable.Orientation.LEFT_RIGHT)
        radius = 10.dp2px()
        textSize = 10f
        typeface = Typeface.DEFAULT_BOLD
        setTextColor(Color.WHITE)
        4.dp2px().run {
          setPadding(this, 0, this, 0)
        }
        layoutParams = ConstraintLayout.LayoutParams(-2, -2).apply {
          bottomToBottom = cartId
          startToStart = cartId
          12.dp2px().run {
            marginStart = this
            bottomMargin = this
          }
          15.dp2px().run {
            matchConstraintMinHeight = this
            matchConstraintMinWidth = this
          }
        }
        // Kept so that the countLiveData observer can update the badge text and visibility.
        shopCartCountView = this
        visibility = View.GONE
      })
      layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
      // A logged-in user is routed to the shopping cart with utm parameters; any other user gets
      // the login prompt. Both clicks are tracked.
      onClick {
        if (JDUserHelper.get.isLogin()) {
          //如果已登录：跳转至我的购物车
          QSRouters.build(context).parameter("jdxl_utm_source",
              "ops_2022").parameter("jdxl_utm_medium",
              "kcjh-cart").parameter("jdxl_utm_term", 0).navigation("/learns/shopping_cart")
        } else {
          //如果未登录：拉起登录联动窗
          showLogin()
        }
        JDTrackButtonClick.track(act, "购物车")
        QSTrackerClick(it).track("shop_cart")
      }
    }, View.generateViewId())

    adapter.addFooterView(JDListFooter(act))
    adapter.bindToRecyclerView(requireView().findViewById(R.id.course_list_view))
    // Each scroll rechecks exposure visibility, notifies the floating button and re-decides
    // whether the learning tab bar is sticky.
    requireView().findViewById<NestedScrollView>(R.id.scrollLayout).setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
      exposure.checkDisplay()
      // 列表滚动时通知悬浮按钮
      if (scrollY > 0) {
        // The float button is notified only when it is visible and the page has scrolled past the
        // top.
        if (requireView().findViewById<JDCourseCollegeFloatButton>(R.id.courseFloatBt).visibility == View.VISIBLE) {
          requireView().findViewById<JDCourseCollegeFloatButton>(R.id.courseFloatBt).onListStartScroll()
        }
      }
      // Keeps the sticky-tab checks below from calling requireView after the fragment has been
      // detached.
      if (isDetached) return@setOnScrollChangeListener
      holder?.run {
        val tabLocation = intArrayOf(0, 0)
        val stickyTabLocation = intArrayOf(0, 0)
        tabLayout.getLocationInWindow(tabLocation)
        requireView().findViewById<FrameLayout>(R.id.course_sticky_tab_layout).getLocationInWindow(stickyTabLocation)
        // Window y positions are compared. Once the in-list tab bar has moved above the sticky
        // container, for example to y 180 against a container at y 200, the tab bar moves into the
        // container. Otherwise it goes back into the list item.
        if (tabLocation[1] < stickyTabLocation[1]) {
          addStickyTab(requireView().findViewById(R.id.course_sticky_tab_layout))
        } else {
          addAdapterTab()
        }
      }
    }
    // Pull-to-refresh reloads the page and also fetches the popup again, unlike the status-view
    // tap, which only reloads.
    requireView().findViewById<SmartRefreshLayout>(R.id.course_refresh_view).setOnRefreshListener {
      refreshData()
      showAdvertDialog()
    }
    requireView().findViewById<StatusView>(R.id.course_status_view).setOnClickListener {
      refreshData()
    }
    refreshData("upload")

    // A finished quiz event triggers a reload on the main thread; the subscription is tied to the
    // QSRxBus created with this fragment.
    val bus = QSRxBus(this)
    bus.disposables.add(
      QSRxBus.mBus.ofType(JDCourseQAFinishEvent::class.java).io().main().subscribe {
        refreshData()
      }
    )

    // A blank or null count hides the badge; any other text shows it unchanged.
    JDCourseShopCartHelper.countLiveData.observe(viewLifecycleOwner) {
      shopCartCountView ?: return@observe
      val text = JDCourseShopCartHelper.countText
      when {
        text.isNullOrBlank() -> shopCartCountView?.visibility = View.GONE
        else -> shopCartCountView?.run {
          visibility = View.VISIBLE
          this.text = text
        }
      }
    }
  }

  // -------------------- 数据 --------------------

  private var headerTitleView: TextView? = null
  private var detail: JDCourseCollege? = null

  /**
   * Does nothing until a detail has loaded. When the page has no adviserDialog, it hides the
   * adviser button and returns before any listener is set.
   */
  private fun initData() {
    val detail = detail ?: return
    headerTitleView?.text = detail.pageData?.titleButton?.title
    // 顶部右侧分享
    shareData = detail.pageData?.shareData
    shareView?.visibility = if (shareData == null) View.GONE else View.VISIBLE

    // 课程顾问浮窗
    val floatData = detail.pageData?.adviserDialog ?: run {
      requireView().findViewById<JDCourseCollegeFloatButton>(R.id.courseFloatBt).visibility = View.GONE
      return
    }
    // The click builds a QR popup from the adviser data. Confirming saves the QR image and, only
    // after a successful save, opens WeChat.
    requireView().findViewById<JDCourseCollegeFloatButton>(R.id.courseFloatBt).visibility = View.VISIBLE
    requireView().findViewById<JDCourseCollegeFloatButton>(R.id.courseFloatBt).setOnClickListener { v ->
      AppTrackHelper.track(this@JDCourseCollegeFragment).trackButtonClick("课程顾问")
      QSTrackerClick(v).track("adviser")
      val popData = PlanPopBean().apply {
        button_str = "保存二维码并打开微信"
        title = floatData.title
        subtitle = floatData.subTitle
        qr_code_image = floatData.image
      }
      JDCourseQRCodeDialog(act, popData, true, "course_college") {
        // Saving happens only when the fragment's current context is a JDBaseActivity; otherwise
        // the confirm does nothing.
        if (context is JDBaseActivity) {
          val act = context as JDBaseActivity
          GlideUtils.save(act as FragmentActivity, popData.qr_code_image, object : GlideUtils.OnSaveImageProgressListener {
            override fun saveSuccess() {
              // 保存成功后，拉起微信
              JDWeChatUtils.openWechat(this@JDCourseCollegeFragment.act)
            }

            override fun saveFail() {}
          })
        }
      }.show()
    }
  }

  /**
   * Pauses the shared ad player whenever the page stops being visible.
   */
  override fun onStop() {
    super.onStop()
    QSAdPlayer.pause()
  }

  /**
   * isShowPlan comes from refreshData. A null or false value sends the list straight to the
   * adapter; true sends it through setPlanItemData, which sets status 4 itself once the plan
   * answer arrives.
   */
  fun refresh(isShowPlan: Boolean? = false, upload: String? = null) {
    vm.detail(isShowPlan, object : JDObserver<JDCourseCollege>() {
      override fun onSuccess(data: JDCourseCollege?) {
        detail = data
        initData()
        val list = data?.list

        // An empty or null list shows status 3. Every result finishes the refresh spinner.
        if (list.isNullOrEmpty()) {
          requireView().findViewById<StatusView>(R.id.course_status_view).setStatus(3)
          requireView().findViewById<SmartRefreshLayout>(R.id.course_refresh_view).finishRefresh(true)
        } else {
          // The spinner is finished here before the plan request in setPlanItemData returns.
          if (isShowPlan == true) {
            setPlanItemData(list as MutableList<JDCourseCollegeItem>)
          } else {
            requireView().findViewById<StatusView>(R.id.course_status_view).setStatus(4)
            adapter.setNewData(list)
            refreshFlashAndFloat(list)
          }
          LogUtils.e(list)
          requireView().findViewById<SmartRefreshLayout>(R.id.course_refresh_view).finishRefresh(true)
          // Only the first load, started from onViewCreated with "upload", records the module
          // types. The group is "groupA" when any module has the indexType "becomeConsultant" and
          // "groupB" otherwise, and a null indexType is stored as "".
          if (!upload.isNullOrEmpty()) {
            indexList.clear()
            list.forEach {
              indexList.add(it.indexType ?: "")
            }
            abTest = if (indexList.contains("becomeConsultant")) {
              "groupA"
            } else {
              "groupB"
            }
            isUpload = true
          }
        }
      }

      override fun onFail(error: Throwable) {
        requireView().findViewById<StatusView>(R.id.course_status_view).setStatus(2)
        requireView().findViewById<SmartRefreshLayout>(R.id.course_refresh_view).finishRefresh(false)
      }
    }
    )
  }

  /**
   * Adapter position of the last module whose indexType is "flashSale"; countdown ticks redraw
   * only the view holder at this position.
   */
  private var flashIndex: Int = 0

  /**
   * Rebuilds all per-list timers: it stops the old countdowns, starts one per flash-sale course
   * and schedules the plan float check for each module.
   */
  private fun refreshFlashAndFloat(list: List<JDCourseCollegeItem>) {
    flashDisposables.clear()
    // The loop never resets flashIndex, so a list without a flashSale module keeps the index from
    // an earlier list.
    list.forEachIndexed { position, data ->
      if (data.indexType == "flashSale") {
        flashIndex = position
      }
      data.flashSaleData?.courses?.forEach {
        setFreshTime(it)
      }
      // Waits 500ms so the list can lay out its rows before a row's top is measured.
      ThreadUtils.runOnUiThreadDelayed({
        if (data.indexType == "courseTrainPlan") {
          val coursePlan = vm.courseConsultPlan
          if (coursePlan != null && coursePlan.is_block == 1) {
            if (!JDCoursePlanSp.isShowFloat()) {
              return@runOnUiThreadDelayed
            }
            // findViewByPosition gives null when the row is not laid out or is off screen; in that
            // case the float stays as it was.
            val startX = requireView().findViewById<RecyclerView>(R.id.course_list_view).layoutManager?.findViewByPosition(position)
            if (startX != null) {
              // 将浮窗定位到培养计划条目上方
              requireView().findViewById<JDCoursePlanFloatView>(R.id.floatView).x = 20.dp2px().toFloat()
              // The float is placed 80 pixels above the row's top, for example y 220 for a row at
              // top 300, at a fixed x of 20dp; after that it is marked as shown.
              requireView().findViewById<JDCoursePlanFloatView>(R.id.floatView).y = (requireView().findViewById<RecyclerView>(R.id.course_list_view).layoutManager?.findViewByPosition(position)?.top
                ?: 0).minus(80).toFloat()

              requireView().findViewById<JDCoursePlanFloatView>(R.id.floatView).visibility = View.VISIBLE
              JDCoursePlanSp.setFloatVisible()

            }
          }
        }
      }, 500)


    }
  }

  /**
   * Asks vm.courseConsultPlan whether a training plan exists, then keeps or drops the
   * "courseTrainPlan" modules before they reach the adapter.
   */
  private fun setPlanItemData(list: MutableList<JDCourseCollegeItem>) {
    vm.courseConsultPlan {
      requireView().findViewById<StatusView>(R.id.course_status_view).setStatus(4)
      if (it) {
        // The loop walks a copy made with toList, so entries can be removed from list while it
        // runs. Each module resubmits the list and restarts the timers.
        list.toList().forEachIndexed { position, data ->
          if (data.indexType == "courseTrainPlan") {
            if (vm.courseConsultPlan != null) {
              data.courseTrainPlan = vm.courseConsultPlan
              // 判断是否需要显示
              if (vm.courseConsultPlan?.is_block ==
                1
              ) {
                list[position] = data
                JDTrack(this@JDCourseCollegeFragment).put("content_title", "培养计划模块").put(
                  "page_name",
                  "课程聚合页"
                ).track("ServerAction")
              } else {
                // A plan whose is_block is not 1 removes its module and hides the plan float.
                list.remove(data)
                requireView().findViewById<JDCoursePlanFloatView>(R.id.floatView).visibility = View.GONE
              }
              adapter.setNewData(list)
              adapter.notifyItemChanged(position)
              refreshFlashAndFloat(list)
            } else {
              list.remove(data)
              adapter.setNewData(list)
              adapter.notifyItemChanged(position)
              refreshFlashAndFloat(list)
            }
          } else {
            adapter.setNewData(list)
            adapter.notifyItemChanged(position)
            refreshFlashAndFloat(list)
          }
        }
      } else {
        // With no plan, every "courseTrainPlan" module is removed, and each removal resubmits the
        // whole list.
        list.toList().forEach {
          if (it.indexType == "courseTrainPlan") {
            list.remove(it)
            adapter.setNewData(list)
            adapter.notifyDataSetChanged()
            refreshFlashAndFloat(list)
          }
        }
      }
    }
  }

  private fun setFreshTime(flash: JDCourseFlashSalePageData) {
    // Each course keeps its own countdown. refreshFlashAndFloat clears them all before restarting.
    // time_diff_by_status is in milliseconds and becomes whole seconds here. A negative or null
    // value gives diff 0, so only a single tick fires before completion.
    var diff = flash.time_diff_by_status ?: 0L
    // Example: 5300ms gives diff 5, so intervalRange emits the six values t from 0 to 5.
    if (diff < 0L) {
      diff = 0L
    } else {
      diff /= 1000
    }
    // The raw value is kept apart from diff. Ticks map to 5000, 4000, down to 0, because the
    // sub-second remainder is dropped. A negative value such as -200 maps to a single 0.
    val diffMillis = flash.time_diff_by_status ?: 0L
    // Ticks are written back into time_diff_by_status, so a later refreshFlashAndFloat restarts
    // from the remaining time.
    Observable.intervalRange(0, diff + 1, 0, 1, TimeUnit.SECONDS).map { t ->
      diffMillis - diffMillis % 1000 - t * 1000
    }.io().main()
      .doOnNext { li: Long ->
        flash.time_diff_by_status = (li)
        // Looks up the flash-sale row with view, not requireView, so a tick after the view is gone
        // finds nothing and does not throw.
        var holder = view?.findViewById<RecyclerView>(R.id.course_list_view)?.findViewHolderForAdapterPosition(flashIndex)
        if (holder is JDCourseFlashSaleItemView) {
          holder.adapter?.notifyDataSetChanged()
        }
      }
      .doOnComplete {
        // When the countdown ends, the page reloads unless the course status is 3.
        if (flash.status != 3) {
          refreshData()
        }
      }
      .doOnSubscribe { flashDisposables.add(it) }
      .doOnError {
        refreshData()
      }
      .subscribe({}, { LogUtils.e(it) })
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops the countdowns, which would otherwise keep calling requireView. It also removes the
    // user listener added in onViewCreated.
    flashDisposables.clear()
    JDUserHelper.get.removeUserChangedListener(this)
  }

  /**
   * Called by the list when the learning row attaches; the scroll listener uses this holder to
   * move its tab bar.
   */
  fun onLearningViewAttached(holder: JDCollegeLearningItemView) {
    this.holder = holder
  }

  /**
   * Puts the tab bar back into the list row before the holder is dropped, so it is not left in the
   * sticky container.
   */
  fun onLearningViewDetached() {
    holder?.run {
      this@JDCourseCollegeFragment.holder = null
      addAdapterTab()
    }
  }

  // 点击课表吸顶时使用
  fun scrollToLearningTop(position: Int, offset: Int) {
    // Scrolls only while the tab bar is stuck, that is while the sticky container has a child.
    if (requireView().findViewById<FrameLayout>(R.id.course_sticky_tab_layout).childCount == 0) return
    (requireView().findViewById<RecyclerView>(R.id.course_list_view).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
  }

  /**
   * A null course id is sent as "". On success, the refresh flag is set and the pay screen opens
   * with fixed seckill utm parameters. On failure, the error is shown, the page reloads and the
   * flash adapter redraws.
   */
  fun flashCheck(
    item: JDCourseFlashSalePageData, flashSaleItemAdapter:
    JDCourseFlashSaleItemView.FlashSaleItemAdapter
  ) {
    vm.flashCheck(item.id ?: "", object : JDObserver<Any>() {
      override fun onSuccess(data: Any?) {
        isRefreshFlash = true
        JDCoursePayActivity.start(act, JDPayProduct.createFlashPay(item), hashMapOf("utm_campaign" to "seckill", "utm_medium" to "home_service_2", "utm_source" to "position", "jdxl_utm_campaign" to "seckill", "jdxl_utm_medium" to "home_service_2", "jdxl_utm_source" to "position"))
      }

      override fun onFail(error: Throwable) {
        QSToastUtil.show(error.message)
        refreshData()
        flashSaleItemAdapter.notifyDataSetChanged()
      }
    })
  }

  // 刷新单个抢购数据
  fun refreshPositionItem(item: JDCourseFlashSalePageData, flashSaleItemAdapter: JDCourseFlashSaleItemView.FlashSaleItemAdapter) {
    // Swaps the fetched course into detail's flash data wherever the ids match. Status 4 forces a
    // full reload; any other status redraws only that index.
    vm.refreshItem(item.id ?: "", object : JDObserver<JDCourseFlashSalePageData>() {
      override fun onSuccess(data: JDCourseFlashSalePageData?) {
        detail?.list?.forEach { item ->
          item.flashSaleData?.courses?.forEachIndexed { index, _ ->
            if (item.flashSaleData?.courses!![index].id == data?.id) {
              (item.flashSaleData?.courses as MutableList<JDCourseFlashSalePageData>)[index] = data!!
              if (item.flashSaleData?.courses!![index].status == 4) {
                refreshData()
                flashSaleItemAdapter.notifyDataSetChanged()
              } else {
                flashSaleItemAdapter.notifyItemChanged(index)
              }
            }
          }
        }
      }

      override fun onFail(error: Throwable) {}
    })
  }

  /**
   * A login or logout reloads the page, so plan visibility and cart state follow the new user.
   */
  override fun onUserChanged(user: JDUser?) {
    super.onUserChanged(user)
    refreshData()
  }

  // 结束培养计划 刷新
  fun finishPlan(finishPop: Boolean? = false) {
    // Reloads only when the finish call reports success; finishPop true also marks the plan float
    // as gone for later loads.
    vm.finishPlan {
      if (it) {
        refreshData()
        if (finishPop == true) {
          JDCoursePlanSp.setFloatGone()
        }
      }
    }
  }

  /**
   * indexType of each module from the first loaded list; it is used only to pick the A/B group.
   */
  private val indexList = mutableListOf<String>()

  /**
   * Every reload goes through here, so the status view always shows 1 while the request runs.
   */
  private fun refreshData(upload: String? = null) {
    requireView().findViewById<StatusView>(R.id.course_status_view).setStatus(1)
    // For a logged-in user, the boolean from vm.userInfo becomes isShowPlan, and exposure is
    // tracked before the detail request.
    if (JDUserHelper.get.isLogin()) {
      vm.userInfo {
        exposure.track()
        refresh(it, upload)
      }
    } else {
      // A guest never gets the plan filtering.
      refresh(isShowPlan = false, upload = upload)
    }
  }

  /**
   * Stores the search row holder handed over by the list when the row attaches.
   */
  fun onSearchAttach(searchHolder: JDCourseSearchItemView) {
    this.searchHolder = searchHolder
  }

  /**
   * Shared by the advert dialog, the scroll visibility checks and the reload tracking.
   */
  val exposure = QSTrackerExposure(this)
}
