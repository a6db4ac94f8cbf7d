/*
 * Shows the archive page of one consultation. It loads the consultation detail through a view
 * model shared with the host activity and the real-name and agreement info through a view model
 * owned by this fragment, then fills the info, plan, team, other-test and tracking sections from
 * their LiveData results. Reloads happen on view creation, on a status-view tap, on
 * pull-to-refresh and on bus events. As cards become visible on scroll, on resume or after data
 * binds, their names are collected in severActionNames, and onPause reports them once and starts a
 * new list. The tracking section pages between two chart fragments in a ViewPager2 whose tab
 * colours follow the current page.
 */
package com.valneno.module.consult.archives

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valneno.module.common.coupon.dialog.JDNotificationRequestDialog
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.archives.adapter.JDIntakeCenterMineUserAdapter
import com.valneno.module.consult.archives.bean.JDIntakeArchivesData
import com.valneno.module.consult.archives.viewmodel.JDIntakeCenterMineViewModel
import com.valneno.module.consult.evaluation.qa.JDConsultEvaluationCompleterEvent
import com.valneno.module.consult.evaluation.qa.JDConsultEvaluationQAActivity
import com.valneno.module.consult.intake.agreement.JDMyAgreementListActivity
import com.valneno.module.consult.intake.form.JDIntakeFormBrowseActivity
import com.valneno.module.consult.intake.realname.JDIntakeRealNameEditActivity
import com.valneno.module.consult.intake.realname.JDIntakeRealNameViewModel
import com.valneno.module.consult.intake.realname.JDRealNameSuccessEvent
import com.valneno.module.testing.scale.JDTestScaleResultActivity
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.FragmentConsultRooomArchivesBinding
import com.valneno.smileback.databinding.ViewIntakeCenterMineOtherTestBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.navigation
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.DateUtils
import com.open.qskit.utils.NotificationUtil

class JDConsultRoomArchivesFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding(FragmentConsultRooomArchivesBinding::class.java, this)

    /**
     * Obtained with activityViewModels, so the detail data is scoped to the host activity rather
     * than to this fragment.
     */
    private val viewModel: JDIntakeCenterMineViewModel by activityViewModels()

    /**
     * Obtained with viewModels, so this instance is scoped to this fragment alone.
     */
    val realNameViewModel: JDIntakeRealNameViewModel by viewModels()

    /**
     * Starts from the "progressId" argument and is replaced by the current archive's progressId
     * after each successful load, so later refreshes and clicks use the id the server returned.
     */
    var mProgressId: String? = null//当前的咨询id

    val trackHelper = JDConsultTrackHelper(this)

    /**
     * Item clicks only send tracking events. The index picks the sender_type label: 0 and 1 have
     * their own labels, and any later position, for example 2 or 5, uses the assistant label.
     */
    private val teamAdapter: JDIntakeCenterMineUserAdapter by lazy(LazyThreadSafetyMode.NONE) {
        JDIntakeCenterMineUserAdapter().apply {
            onItemClick = { view, index, team ->
                //埋点
                trackHelper.trackButtonClick("查看消息") {
                    when (index) {
                        0 -> put("sender_type", "心理评估顾问")
                        1 -> put("sender_type", "咨询师")
                        else -> put("sender_type", "咨询助理")
                    }
                }
                trackHelper.trackSelfActionClick(view, team?.name, team?.id, "my_team")
            }
        }
    }

    /**
     * mProgressId is read before refresh() so that the first detail request already carries the
     * argument id.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        mProgressId = arguments?.getString("progressId")
        initView()
        registerLiveData()
        refresh()
        loadRealNameInfo()

        // A finished evaluation reloads only the detail data. Real-name info is reloaded by its
        // own bus event in initView.
        QSRxBus(this).toObservable<JDConsultEvaluationCompleterEvent> {
            //刷新最新数据
            refresh()
        }
    }

    /**
     * 初始化视图和点击事件
     */
    private fun initView() {
        // Both the status-view tap and pull-to-refresh reload both data sources, so each reload
        // path fetches both.
        binding.statusView.onClick {
            refresh()
            loadRealNameInfo()
        }
        binding.refreshLayout.setOnRefreshListener {
            refresh()
            loadRealNameInfo()
        }
        // Pages can change only through the two tabs, which keeps the tab highlight in step with
        // the shown chart.
        binding.trackingViewPager.isUserInputEnabled = false//进制viewPager滑动
        //个人团队模块
        binding.userRecyclerView.adapter = teamAdapter
        binding.layoutMyInfo.onClick { view ->
            //跳转个人信息
            trackHelper.trackButtonClick("信息详情")
            trackHelper.trackSelfActionClick(view, "我的个人信息", null, "information_details")
            JDIntakeFormBrowseActivity.startByProgressId(view.context, mProgressId)
        }
        binding.layoutPlan.onClick { view ->
            //跳转我的评估方案
            trackHelper.trackButtonClick("方案详情")
            trackHelper.trackSelfActionClick(view, "我的心理评估方案", null, "my_plan")
            // Looks up the archive whose progressId matches the current id. If no detail is loaded
            // yet or nothing matches, the click does nothing. A non-empty planLink wins. Otherwise
            // intakeType 1 opens the v2 route and any other value opens the forest route, so a
            // planLink of null with intakeType 2 opens /forest/evaluation_plan.
            viewModel.detailLiveData.value?.archives?.firstOrNull({ it.progressId == mProgressId })
                ?.let { archive ->
                    if (archive.planLink.isNullOrEmpty()) {
                        if (archive.intakeType == 1) {
                            // 是 V2 版本的
                            navigation("/intake_v2/evaluation_plan?progressId=${archive.progressId}")
                        } else {
                            navigation("/forest/evaluation_plan?progressId=${archive.progressId}")
                        }
                    } else {
                        navigation(archive.planLink)
                    }
                }
        }

        //设置真实姓名补充
        binding.layoutMyRealInfo.onClick { view ->
            //跳转设置真实信息页
            trackHelper.trackButtonClick("my_consult_info") {
                // Reports status 0 when the real-name data has not loaded yet.
                put("status", realNameViewModel.realNameInfoLiveData.value?.myVisitorVo?.status ?: 0)
            }
            trackHelper.trackSelfActionClick(view, null, null, "my_consult_info")
            show(JDIntakeRealNameEditActivity::class.java)
        }
        binding.layoutMyAgreement.onClick { view ->
            //跳转协议列表页
            trackHelper.trackButtonClick("my_agreement") {
                put("status", realNameViewModel.realNameInfoLiveData.value?.myVisitorVo?.status ?: 0)
            }
            trackHelper.trackSelfActionClick(view, null, null, "my_agreement")
            show(JDMyAgreementListActivity::class.java)
        }

        //测评部分
        binding.layoutTrackingGuide.onClick { view ->
            //进入测评
            trackHelper.trackButtonClick("进入测评（首次）")
            trackHelper.trackSelfActionClick(view, null, null, "plan_evaluation_start")
            queryEvaluationInfoAndStart()
        }
        binding.trackingTab1.onClick { view ->
            //切换量表
            trackHelper.trackButtonClick("切换量表")
            trackHelper.trackSelfActionClick(view, null, null, "plan_evaluation_change")
            // Changes the page without animation, then recolours the tabs to match the new current
            // item.
            binding.trackingViewPager.setCurrentItem(0, false)
            setTrackingTabStatus()
        }
        binding.trackingTab2.onClick { view ->
            //切换量表
            trackHelper.trackButtonClick("切换量表")
            trackHelper.trackSelfActionClick(view, null, null, "plan_evaluation_change")
            binding.trackingViewPager.setCurrentItem(1, false)
            setTrackingTabStatus()
        }
        binding.layoutTrackingClock.onClick { view ->
            //提醒我，请求通知权限
            trackHelper.trackButtonClick("提醒我")
            trackHelper.trackSelfActionClick(view, null, null, "plan_evaluation_remind")
            // The dialog is given the view's context and decides for itself whether to ask for
            // notification permission.
            JDNotificationRequestDialog().judgeShowRequestDialog(view.context)
        }
        binding.layoutRepeatTracking.onClick { view ->
            //再次测评
            trackHelper.trackButtonClick("去测评")
            trackHelper.trackSelfActionClick(view, null, null, "plan_evaluation_repeat")
            queryEvaluationInfoAndStart()
        }

        //卡片曝光
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 0 && viewModel.detailLiveData.value != null) {
                countSectionAction()
            }
        })

        QSRxBus(this).toObservable<JDRealNameSuccessEvent> {
            loadRealNameInfo()
        }
    }


    /**
     * 曝光track
     */
    private fun countSectionAction() {
        // Each card that is locally visible adds its name. The reminder card also needs its parent
        // container visible, because that container is hidden whenever repeat testing is allowed.
        if (trackHelper.isLocalVisible(binding.trackingViewPager)) {
            cacheSectionName("情绪测评走势图")
        }
        if (binding.layoutNextTrackTimeAndClock.isVisible && trackHelper.isLocalVisible(binding.layoutTrackingClock)) {
            cacheSectionName("提醒我")
        }
        if (trackHelper.isLocalVisible(binding.layoutTrackingGuide)) {
            cacheSectionName("测评引导卡片（首次）")
        }
        if (trackHelper.isLocalVisible(binding.layoutRepeatTracking)) {
            cacheSectionName("去测评")
        }
    }

    /**
     * 缓存曝光卡片信息
     */
    var severActionNames: MutableList<String> = mutableListOf()
    private fun cacheSectionName(name: String) {
        if (!severActionNames.contains(name)) {
            severActionNames.add(name)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again on resume so the reminder button reflects the current notification setting
        // after the user returns to the page.
        judgeClockVisible()//检查是否允许了通知权限
        if (viewModel.detailLiveData.value != null) {
            countSectionAction()
        }
    }

    override fun onPause() {
        // Passes the current list to the tracker and then replaces the field with a new list
        // instead of clearing it. The list handed to trackEventClick is therefore never emptied
        // afterwards.
        if (severActionNames.isNotEmpty()) {//上报 ServerAction
            val array = severActionNames
            trackHelper.trackEventClick("ServerAction") {
                putAny("section_name", array)
            }
            severActionNames = mutableListOf()
        }
        super.onPause()
    }

    /**
     * 设置量表选项卡模块的状态
     */
    private fun setTrackingTabStatus() {
        val normal = Color.parseColor("#FFFFFFFF")
        val light = Color.parseColor("#1F90A0B5")
        // Page 0 highlights tab1. Any other page, which can only be 1, highlights tab2. The
        // unselected tab gets 0 for both colours.
        if (binding.trackingViewPager.currentItem == 0) {
            binding.trackingTab1.setSkinBackgroundColor(normal, light)
            binding.trackingTab2.setSkinBackgroundColor(0, 0)
        } else {
            binding.trackingTab2.setSkinBackgroundColor(normal, light)
            binding.trackingTab1.setSkinBackgroundColor(0, 0)
        }
    }

    /**
     * 监听数据
     */
    private fun registerLiveData() {
        viewModel.detailLiveData.observe(this) {
            // Lets the status view follow the loading, success and failure states of the detail
            // request.
            addCallback(PageStatusStateCallback(binding.statusView))
            onSuccess { data ->
                binding.refreshLayout.finishRefresh()
                val currentArchives: JDIntakeArchivesData.JDIntakeArchiveEntity? = data.currentArchive//当前咨询
                mProgressId = currentArchives?.progressId

                /*我的信息模块*/
                binding.layoutMyInfo.isVisible =
                    currentArchives?.userInfoDone == 1 //true，说明填写过基本信息

                /*团队信息模块*/
                if (currentArchives != null && currentArchives.hasPlan == true) {
                    binding.layoutTeamInfo.isVisible = true
                    binding.layoutPlan.isVisible = true//我的评估方案
                    teamAdapter.setNewData(currentArchives.customTeamInfo)
                } else {
                    binding.layoutTeamInfo.isVisible = false
                    binding.layoutPlan.isVisible = false
                }
                // Old cards are removed before rebuilding, so repeated loads never stack duplicate
                // test cards.
                binding.otherTestInfo.removeAllViews()
                if (currentArchives?.testingData.isNullOrEmpty()) {
                    binding.otherTestInfo.isVisible = false
                } else {
                    binding.otherTestInfo.isVisible = true
                    // The font is loaded once per load and shared by the score fields of every
                    // card.
                    val scoreTypeface = Typeface.createFromAsset(context?.assets, "font/D-DIN-Bold.ttf")
                    currentArchives?.testingData?.forEach { testing ->
                        val otherBinding = ViewIntakeCenterMineOtherTestBinding.inflate(LayoutInflater.from(context))
                        otherBinding.layoutThirdTest.isVisible = true
                        otherBinding.thirdTestTitle.text = testing.testingReport?.title
                        otherBinding.thirdTestDesc.text = testing.testingReport?.result?.title
                        otherBinding.thirdTestScore.typeface = scoreTypeface
                        otherBinding.thirdTestScore.text = testing.testingReport?.result?.score
                        // Formats the report time as a dotted date, for example 2023.05.07.
                        otherBinding.thirdTestTime.text = DateUtils.mill2Date(
                            testing.testingReport?.time,
                            "yyyy.MM.dd"
                        )
                        otherBinding.thirdTestTotalScore.typeface = scoreTypeface
                        otherBinding.thirdTestTotalScore.text =
                            "/${testing.testingReport?.result?.total_score}"
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // The 20dp top margin is reused for the start and end margins, so each
                            // card has the same spacing on three sides.
                            topMargin = dp2px(20)
                            marginStart = topMargin
                            marginEnd = topMargin
                        }
                        otherBinding.root.onClick { view ->
                            // 埋点
                            trackHelper.trackEventClick("Scale_Report_Clicks") {
                                put("scale_title", testing.testingReport?.title)
                                put("scale_id", testing.testingId)
                            }
                            trackHelper.trackSelfActionClick(
                                view, testing.testingReport?.title,
                                testing.testingId, "scale_click"
                            )
                            // 跳转详情
                            JDTestScaleResultActivity.start(
                                context,
                                testing.testingId.orEmpty(),
                                testing.productId.orEmpty(),
                                testing.testingOrderId.orEmpty()
                            )
                        }
                        binding.otherTestInfo.addView(otherBinding.root, layoutParams)
                    }
                }

                // 显示出两部分数据才展示
                binding.dividerPlan2Info.isVisible =
                    binding.layoutPlan.isVisible && binding.layoutMyRealInfo.isVisible

                /*测评部分*/
                val trackingGuide = data.trackingGuide
                // isOpenTracking() true shows the chart card. A null guide or false shows the
                // first-time guide card instead.
                if (trackingGuide?.isOpenTracking() == true) {//1、已开通
                    binding.layoutTrackingGuide.isVisible = false//首次没有测评之前的引导条隐藏
                    binding.trackingInfo.isVisible = true//有测评部分显示出来
                    //更改卡片标题和内容
                    binding.trackingInfoTitle.text = trackingGuide.testingTitle
                    binding.trackingInfoDesc.text = trackingGuide.desc
                    //设置适配器
                    val adapter = TrackingFragmentAdapter(this@JDConsultRoomArchivesFragment)
                    adapter.resetFragments()
                    binding.trackingViewPager.adapter = adapter
                    setTrackingTabStatus()
                    // repeatOpen true shows the repeat-test button. False or null shows the
                    // next-time row and reminder instead.
                    if (trackingGuide.repeatOpen == true) {//允许再次测评
                        binding.layoutRepeatTracking.isVisible = true
                        binding.layoutNextTrackTimeAndClock.isVisible = false
                    } else {
                        binding.layoutRepeatTracking.isVisible = false
                        binding.layoutNextTrackTimeAndClock.isVisible = true
                        // Must come after the container above is made visible, because
                        // judgeClockVisible does nothing while that container is hidden.
                        judgeClockVisible()//检查是否允许了通知权限
                        // Formats nextTime as a full Chinese date, for example 2023年05月07日.
                        binding.trackingNextTime.text =
                            DateUtils.mill2Date(trackingGuide.nextTime, "yyyy年MM月dd日")
                    }

                } else {//2、未开通或未完成
                    binding.layoutTrackingGuide.isVisible = true//首次没有测评之前的引导条显示出来
                    binding.trackingInfo.isVisible = false//有测评部分隐藏
                    //更改卡片标题和内容
                    binding.guideTitle.text = trackingGuide?.testingTitle
                    binding.guideDesc.text = trackingGuide?.desc
                }

                // Posted so the visibility check runs after the new visibility has been laid out.
                binding.root.post {
                    countSectionAction()
                }
            }
            // Failure stops the refresh spinner and shows the fail state. A tap on the status view
            // then retries both requests.
            onFail {
                binding.refreshLayout.finishRefresh()
                binding.statusView.showFail()
            }
        }

        realNameViewModel.realNameInfoLiveData.observe(this) {
            onSuccess { data ->
                binding.layoutMyAgreement.isVisible = true
                binding.ivRealNameStatus.isVisible = true
                // Status 1 shows the filled-in icon. Any other value, including a missing visitor,
                // shows the not-filled icon.
                if (data.myVisitorVo?.status == 1) {//已补充资料  / 未补充
                    binding.ivRealNameStatus.setImageResource(R.drawable.intake_mine_ream_name_ok)
                } else {
                    binding.ivRealNameStatus.setImageResource(R.drawable.intake_mine_ream_name_no)
                }
                binding.dividerPlan2Info.isVisible =
                    binding.layoutPlan.isVisible && binding.layoutMyRealInfo.isVisible
            }
            // On failure both the agreement row and the status icon are hidden.
            onFail {
                binding.layoutMyAgreement.isVisible = false
                binding.ivRealNameStatus.isVisible = false
            }
        }
    }

    /**
     * 请求测评信息，跳入测评界面
     */
    private fun queryEvaluationInfoAndStart() {
        // Starts the evaluation only when detail data, its tracking guide and its tid all exist.
        // Otherwise the click has no effect. testingTitle comes from the guide receiver of run.
        viewModel.detailLiveData.value?.trackingGuide?.run {
            viewModel.detailLiveData.value?.trackingGuide?.tid?.let {
                JDConsultEvaluationQAActivity.start(context, it, testingTitle, null, null)
            }
        }
    }

    /**
     * 判断是否需要显示设置提醒
     */
    fun judgeClockVisible() {
        // The reminder visibility is touched only while its container is shown. When the container
        // is hidden, the reminder keeps its last state.
        if (binding.layoutNextTrackTimeAndClock.isVisible) {
            //根据判断消息状态是否允许 决定显示
            binding.layoutTrackingClock.isVisible = !NotificationUtil.areNotificationsEnabled()
        }
    }

    /*刷新信息*/
    private fun refresh() {
        // mProgressId may be null, for example before arguments or data provide one. It is passed
        // through to the request unchanged.
        viewModel.detail(mProgressId)
    }

    /**
     * 加载关于个人真实情况的信息
     */
    private fun loadRealNameInfo() {
        realNameViewModel.getMyVisitorAndAgreement()
    }

    /*---------------------------------------埋点---------------------------------------*/

    override fun getTrackPageId(): String? {
        // Page id, item type, name and URL are fixed values supplied to the auto screen tracker.
        return "intake_mine"
    }

    override fun getTrackPageItemType(): String? {
        return "intake"
    }

    override fun getTrackPageName(): String? {
        return "数据与档案"
    }

    override fun getTrackPageUrl(): String? {
        return "/intake_v2/my_information/protocol_list"
    }

    /*-----------------------------------适配器----------------------------------*/
    class TrackingFragmentAdapter(fragment: JDBaseFragment) :
        FragmentStateAdapter(fragment) {
        /**
         * Holds prebuilt chart fragments. createFragment returns these instances instead of
         * creating new ones.
         */
        private val fragments: MutableList<Fragment> = mutableListOf()

        /**
         * Clears the list and then adds two chart fragments whose typePosition 0 and 1 match the
         * tab indices.
         */
        fun resetFragments() {
            fragments.clear()
            JDTrackingChartFragment().apply {
                arguments = Bundle().apply {
                    putInt("typePosition", 0)
                }
            }.let {
                fragments.add(it)
            }

            JDTrackingChartFragment().apply {
                arguments = Bundle().apply {
                    putInt("typePosition", 1)
                }
            }.let {
                fragments.add(it)
            }
        }

        override fun getItemCount() = fragments.size

        /**
         * position must be smaller than the list size, so resetFragments has to have filled the
         * list first.
         */
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
}
