/*
 * Shows the user's consultation records as a paged list filtered by sub-tab, with pull-to-refresh,
 * load-more, a dismissible feedback banner and a per-record feedback entry. The fragment delegates
 * loading to JDMyConsultVM (init, refresh, loadMore, judgeRefreshPageData) and, in each success
 * callback, re-notifies the list adapter, updates the status view and enables load-more from
 * myVm.hasMore. initLiveData drives the tab counts, the orders layout and the status view padding.
 * A record's feedback entry is hidden by setting showEva to false, either after the feedback sheet
 * commits or when a JDConsultRecordFeedbackEvent arrives on the RxBus.
 */
package com.valneno.module.consult.record.list.fragment.my

import android.view.View

import androidx.fragment.app.viewModels

import com.valneno.module.consult.record.detail.bean.JDConsultRecordFeedbackEvent
import com.valneno.module.consult.record.list.bean.JDMyConsultData
import com.valneno.module.msg.videoConsult.JDVideoConsultEnterpriseFeedbackSheet
import com.valneno.module.msg.videoConsult.view.JDVideoConsultEnterpriseFeedbackVM
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdFragmentMyConsultBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.io
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.extension.taskUi
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDMyConsultFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding(JdFragmentMyConsultBinding::class.java, this)
    private val myVm by viewModels<JDMyConsultVM>()
    private val feedbackVM by viewModels<JDVideoConsultEnterpriseFeedbackVM>()
    private val listAdapter by lazy { JDMyConsultAdapter(myVm) }

    private var hasResume = false

    /**
     * A tab with a null type falls back to typeAll. The list is cleared and notified before
     * refresh() so rows of the previous tab are not shown while loading, and because the list is
     * then empty, refresh() shows the loading view.
     */
    private val tabAdapter = JDMyConsultTabAdapter { _, data ->
        val type = data.type ?: myVm.typeAll
        myVm.currentType = type
        myVm.list.clear()
        listAdapter.notifyDataSetChanged()
        binding.appBarLayout.setExpanded(true, false)
        refresh()
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        initTabs(null)
        binding.rvSubTab.adapter = tabAdapter

        binding.rvMyConsult.adapter = listAdapter
        // Records with eap_counselor_ord true navigate to eap_dev_path with the record id as "k",
        // and nothing happens while initLiveData or that path is null. Other records fetch
        // evaluation info by evaName and are ignored when evaName is null.
        listAdapter.onClickFeedbackItem = setOnClickFeedbackItem@{ view, data, position ->
            if (data.eap_counselor_ord == true) {
                myVm.initLiveData.value?.eap_dev_path?.let {
                    QSRouters.build(view.context).parameter("k", data.id).navigation(it)
                }
            } else {
                val evaName = data.evaName ?: return@setOnClickFeedbackItem
                feedbackVM.evaluationInfo(evaName).observe(this) {
                    onSuccess { info ->
                        val context = context ?: return@onSuccess
                        // The fetched info is filled with this record's counselor, times, id and
                        // expert id before it is handed to the sheet.
                        val item = info.apply {
                            this.consultantName = data.expert?.realname
                            this.times = data.times
                            this.recordId = data.id
                            this.expertId = data.expert?.id
                        }
                        JDVideoConsultEnterpriseFeedbackSheet(
                            context,
                            this@JDMyConsultFragment,
                            feedbackVM,
                            item,
                            onCommitSuccess = {
                                data.showEva = false
                                listAdapter.notifyItemChanged(position)
                            }).show()
                    }
                    onFail {
                        showToast(this@JDMyConsultFragment, it.message)
                    }
                }
            }
        }

        myVm.initLiveData.observe(this) {
            initTabs(it)
            binding.layoutOrders.setData(it)
            // The padding is posted so it uses the orders layout height measured after setData;
            // for example, a 120px layout gives 120px plus dp2px(50) of bottom padding.
            if (binding.layoutOrders.visibility == View.VISIBLE) {
                binding.layoutOrders.post {
                    binding.statusView.setPadding(0, 0, 0, binding.layoutOrders.height + dp2px(50))
                }
            } else {
                binding.statusView.setPadding(0, 0, 0, 0)
            }
        }

        binding.statusView.onClick {
            refresh()
        }

        binding.srlMyConsult.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })

        // Hide the feedback entry of the record whose feedback has been submitted
        val bus = QSRxBus(this)
        // Events may come from any screen; the record is matched by id, and an index of -1 (record
        // not in the current page or tab) is ignored.
        val disposable = QSRxBus.mBus.ofType(JDConsultRecordFeedbackEvent::class.java)
            .io()
            .main()
            .subscribe { event ->
                val index = listAdapter.items.indexOfFirst {
                    it.id == event.recordId
                }
                if (index >= 0) {
                    listAdapter.items.getOrNull(index)?.showEva = false
                    listAdapter.notifyItemChanged(index)
                }
            }
        // The subscription is kept in the disposables of the bus created with this fragment.
        bus.disposables.add(disposable)

        // init() runs last so that all listeners and observers are in place before data starts
        // arriving.
        init()
    }

    /**
     * On success an empty list shows the no-data view, otherwise the loading view is hidden only
     * if it is showing. On failure the fail view is shown whatever the list holds.
     */
    private fun init() {
        binding.statusView.showLoading()
        myVm.init({
            if (myVm.list.isEmpty()) {
                binding.statusView.showNoData()
            } else if (binding.statusView.isLoading()) {
                binding.statusView.hideLoading()
            }
            listAdapter.notifyDataSetChanged()
            binding.srlMyConsult.setEnableLoadMore(myVm.hasMore)
        }, {
            binding.statusView.showFail()
            showToast(this@JDMyConsultFragment, it.message)
        })
    }

    override fun onResume() {
        super.onResume()
        loadEvaFeedback()

        // The first resume is skipped because init() already loads fresh data; only later resumes
        // ask the view model whether the page changed.
        if (this.hasResume) {
            judgeNeedRefreshPageData()
        }
        this.hasResume = true
    }

    /**
     * The banner is shown only when counselingEva has a non-empty link, and its click listeners
     * are cleared whenever it is hidden. The close button hides it only after closeFeedbackTips
     * succeeds, otherwise it shows a toast and the banner stays.
     */
    private fun loadEvaFeedback() {
        taskUi(myVm.evaFeedback()) {
            onSuccess { data ->
                if (data.counselingEva?.link.isNullOrEmpty()) {
                    binding.layoutFeedback.visibility = View.GONE
                    binding.btnFeedbackCommit.setOnClickListener(null)
                    binding.ivFeedbackClose.setOnClickListener(null)
                } else {
                    binding.layoutFeedback.visibility = View.VISIBLE
                    binding.tvFeedbackText.text =
                        data.counselingEva?.evaDesc ?: "邀请你对已经结束的咨询进行反馈"

                    binding.btnFeedbackCommit.onClick {
                        navigation(it, data.counselingEva?.link)
                    }

                    binding.ivFeedbackClose.onClick {
                        taskUi(myVm.closeFeedbackTips(data.counselingEva?.tipsKey)) {
                            onSuccess {
                                binding.layoutFeedback.visibility = View.GONE
                                binding.btnFeedbackCommit.setOnClickListener(null)
                                binding.ivFeedbackClose.setOnClickListener(null)
                            }
                            onFail {
                                showToast(this@JDMyConsultFragment, it.message)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun refresh() {
        // The loading view appears only when no rows are shown, so a pull refresh keeps existing
        // rows on screen.
        if (myVm.list.isEmpty()) {
            binding.statusView.showLoading()
        }
        loadEvaFeedback()
        myVm.refresh({
            binding.srlMyConsult.finishRefresh()
            listAdapter.notifyDataSetChanged()
            binding.srlMyConsult.setEnableLoadMore(myVm.hasMore)
            if (myVm.list.isEmpty()) {
                binding.statusView.showNoData()
            } else if (binding.statusView.isLoading()) {
                binding.statusView.hideLoading()
            }
        }, {
            binding.srlMyConsult.finishRefresh()
            // A failed refresh keeps the rows already loaded and shows the fail view only when
            // there are none.
            if (myVm.list.isEmpty()) {
                binding.statusView.showFail()
            }
            showToast(this@JDMyConsultFragment, it.message)
        })
    }

    private fun judgeNeedRefreshPageData() {
        // Nothing is checked until init data exists; if the view model reports a change, the list
        // is redrawn, scrolled to the top and a toast announces the update.
        if (myVm.initLiveData.value != null) {
            myVm.judgeRefreshPageData {
                listAdapter.notifyDataSetChanged()
                binding.rvMyConsult.scrollToPosition(0)
                showToast(this, "咨询订单状态已更新")
            }
        }
    }

    /**
     * A failed load-more only ends the footer animation and shows a toast; the list and the
     * load-more flag stay unchanged.
     */
    private fun loadMore() {
        myVm.loadMore({
            binding.srlMyConsult.finishLoadMore()
            listAdapter.notifyDataSetChanged()
            binding.srlMyConsult.setEnableLoadMore(myVm.hasMore)
        }, {
            binding.srlMyConsult.finishLoadMore()
            showToast(this@JDMyConsultFragment, it.message)
        })
    }

    private fun initTabs(data: JDMyConsultData?) {
        // Counts default to 0 when data is null, as in the first call from onViewCreated.
        val waitingNumber = data?.waiting_number ?: 0
        val completeNumber = data?.complete_number ?: 0
        // Later calls update counts in place on the tabs whose type matches typeWaiting or
        // typeCompleted and resync the selected type. The first call builds the three tabs: all,
        // waiting and completed.
        if (tabAdapter.items.isNotEmpty()) {
            tabAdapter.currentType = myVm.currentType
            tabAdapter.items.find {
                it.type == myVm.typeWaiting
            }?.count = waitingNumber
            tabAdapter.items.find {
                it.type == myVm.typeCompleted
            }?.count = completeNumber
            tabAdapter.notifyDataSetChanged()
        } else {
            val tabs = mutableListOf<JDMyConsultData.SubTab>()
            tabs.add(JDMyConsultData.SubTab(myVm.typeAll, "全部"))
            tabs.add(JDMyConsultData.SubTab(myVm.typeWaiting, "等待咨询", waitingNumber))
            tabs.add(JDMyConsultData.SubTab(myVm.typeCompleted, "咨询完成", completeNumber))
            tabAdapter.currentType = myVm.currentType
            tabAdapter.submitList(tabs)
        }
        binding.rvSubTab.visibility = View.VISIBLE
    }

    /**
     * These four values identify this screen to the auto-tracker.
     */
    override fun getTrackPageId(): String {
        return "mine_counselings"
    }

    override fun getTrackPageName(): String {
        return "我的咨询"
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }

    override fun getTrackPageUrl(): String {
        return "/counselings"
    }
}
