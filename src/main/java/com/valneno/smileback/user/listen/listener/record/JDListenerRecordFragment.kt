/*
 * Shows a listener's call records in a pull-to-refresh, paged list, and lets each row start a
 * recall, view feedback, add or view a flag, and add or view a crisis filing. Paging goes through
 * the view model's refresh and loadMore callbacks, which drive the refresh layout, the adapter and
 * the status view together. The status view covers the list while loading or when a load is empty
 * or failed, and a tap on it retries. Row buttons reach this fragment through the adapter's
 * listener. A recall first logs into IM again, then checks online state, and only then asks the
 * server for call info. Flag changes posted on the bus patch the matching row in place.
 */
package com.valneno.smileback.user.listen.listener.record

import android.view.View
import com.valneno.module.common.dialog.JDCenterContentDialog
import com.valneno.module.common.view.JDCommonFooterLogoView
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.net.ResponseError
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.MineTrackHelper
import com.valneno.smileback.user.listen.JDListenConfig
import com.valneno.smileback.user.listen.call.JDListenCallApi
import com.valneno.smileback.user.listen.call.im.JDCallHelper
import com.valneno.smileback.user.listen.call.model.CallInfo
import com.valneno.smileback.user.listen.feedback.JDListenFeedbackActivity
import com.valneno.smileback.user.listen.feedback.event.JDFlagEvent
import com.valneno.smileback.user.listen.feedback.model.JDFeedBackInfo
import com.valneno.smileback.user.listen.feedback.model.JDFeedback
import com.valneno.smileback.user.listen.main.record.model.JDListenRecordEntity
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMUser
import com.open.qskit.net.QSObserver
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.skin
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.jd_listen_fragment_listener_record.*

/**
 * 倾听者通话记录列表页面。
 */
class JDListenerRecordFragment : JDBaseFragment() {

    // Created on first use, so every refresh, load-more and detail request from this fragment goes
    // through the same view model.
    private val vm by lazy { JDListenerRecordVM() }
    private val adapter by lazy { JDListenerRecordAdapter() }

    override fun onCreateViewId(): Int = R.layout.jd_listen_fragment_listener_record

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Pull-down maps to refresh and pull-up maps to loadMore; each result callback ends the
        // matching animation.
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })
        // A fixed colour is set first, then the skin attribute is registered, so theme changes
        // restyle the status view.
        mStatusView.setBackgroundResource(R.color.jd_listen_page_background_light)
        mStatusView.skin {
            background(R.attr.jd_listen_page_background)
        }
        // The status view shows the loading, empty and failed states, so tapping it retries a full
        // refresh.
        mStatusView.onClick {
            refresh()
        }

        adapter.bindToRecyclerView(listener_record_list)
        // Added as a footer view, so the logo sits after all records.
        adapter.addFooterView(JDCommonFooterLogoView(view.context))
        adapter.btnClickListener = object : JDListenerRecordAdapter.OnClickButtonListener {
            override fun onClickRecall(item: JDListenRecordEntity) {
                onRecallAndReLoginIM(item)
            }

            override fun onClickFeedback(view: View, item: JDListenRecordEntity) {
                requestFeedbackInfo(view, item?.recordId)
            }

            override fun onClickFlag(view: View, item: JDListenRecordEntity) {
                onFlag(view, item)
            }

            override fun onClickFiling(view: View, item: JDListenRecordEntity) {
                onFiling(view, item)
            }

        }
        // 注册事件监听
        QSRxBus(this).toObservable<JDFlagEvent> {
            // Updates the row whose record id matches the event with the new feedback list, so a
            // flag change posted elsewhere shows without reloading the list.
            adapter.update(it.mRecordId, it.mFeedbacks)
        }

    }

    /**
     * 用于保证回拨之前im链接正常可用
     */
    private fun onRecallAndReLoginIM(item: JDListenRecordEntity?) {
        // The recall starts only after the IM login succeeds; on error the user is told to leave
        // and re-enter the page, and no call request is sent.
        JDIMHelper.reLogin(listener = object : QSIM.OnLoginListener {
            override fun onSuccess(user: QSIMUser) {
                onRecall(item)
            }

            override fun onError() {
                showToast("检测到当前网络不稳定，为不影响倾诉体验，建议您退出当前页面后重新进入。如仍出现该提示建议您确认“首页-底部导航栏-消息”页面是否已登录，登录状态即可使用。")
            }

        })
    }

    private fun requestFeedbackInfo(view: View, recordId: String?) {
        // A row without a record id does nothing, and no loading dialog is shown.
        recordId ?: return
        showLoadingDialog()
        vm.feedbackInfo(recordId, object : JDObserver<JDFeedBackInfo>() {
            override fun onSuccess(data: JDFeedBackInfo?) {
                // The dialog is hidden before the null check, so an empty response does not leave
                // it open.
                hideLoadingDialog()
                data ?: return
                onFeedback(view, data.feedback)
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                QSToastUtil.show(error.message)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // 保证不重复请求
        if (refreshLayout.state != RefreshState.Loading && refreshLayout.state != RefreshState.Refreshing) {
            refresh()
        }
    }

    private fun refresh() {
        // The loading state covers the list even on a pull-down, and every outcome replaces it
        // with no data, content or failure.
        mStatusView.showLoading()
        vm.refresh { success, hasMore, list, _ ->
            refreshLayout.finishRefresh()
            if (success) {
                // Load more is enabled only while the view model reports more pages, so pull-up
                // stops at the last page.
                refreshLayout.setEnableLoadMore(hasMore)
                adapter.setNewData(list)
                if (list.isNullOrEmpty()) {
                    mStatusView.showNoData()
                } else {
                    mStatusView.hideLoading()
                }
            } else {
                mStatusView.showFail()
            }
        }
    }

    private fun loadMore() {
        vm.loadMore { success, hasMore, list, message ->
            refreshLayout.finishLoadMore()
            if (success) {
                // A successful but null page appends nothing and still updates hasMore.
                list?.let { adapter.addData(it) }
                refreshLayout.setEnableLoadMore(hasMore)
            } else {
                refreshLayout.finishLoadMore()
                // A failed page keeps the rows already shown and only shows the message.
                QSToastUtil.show(message)
            }
        }
    }


    private fun onRecall(item: JDListenRecordEntity?) {
        val activity = activity ?: return
        // Being offline blocks the recall even after a successful IM login.
        if (!JDListenConfig.instance.isOnline()) {
            QSToastUtil.show("您已下线，如需回拨请先设置上线")
            return
        }
        item ?: return
        // The loading dialog opens in onStart and closes on both response and failure; a response
        // without data closes it without placing a call.
        JDListenCallApi.recall(item.recordId, object : QSObserver<JDResponse<CallInfo>>() {
            override fun onStart() {
                showLoadingDialog(getString(R.string.common_loading))
            }

            override fun onResponse(response: JDResponse<CallInfo>) {
                hideLoadingDialog()
                response.data?.let {
                    JDCallHelper.getInstance().call(activity, it)
                }
            }

            override fun onFail(error: Throwable) {
                hideLoadingDialog()
                QSToastUtil.show(ResponseError.errorCloud(error).detail)
            }
        })
    }

    /**
     * 处理危机报备事件
     */
    private fun onFiling(view: View, item: JDListenRecordEntity) {
        // Runs only when the host is a JDBaseActivity, because the router and the dialog take that
        // type.
        val activity = activity as? JDBaseActivity ?: return
        // An existing filing is fetched and shown read-only with an edit button; otherwise the
        // filing screen opens at once. Both paths lead to the same route.
        if (item.hasFiling()) {//已报备
            QSTrackerSensorsClick.trackButtonClick(view, "查看危机报备")
            showLoadingDialog()
            vm.filingResult(item.recordId, object : JDObserver<JDListenFilingResultData>() {
                override fun onSuccess(data: JDListenFilingResultData?) {
                    hideLoadingDialog()
                    // Called even when data is null; the dialog then gets a null content list.
                    showFilingResult(item.recordId, data)
                }

                override fun onFail(error: Throwable) {
                    hideLoadingDialog()
                    QSToastUtil.show(error.message)
                }
            })
        } else {//未报备
            QSTrackerSensorsClick.trackButtonClick(view, "危机报备")
            startFilingActivity(activity, item.recordId)
        }
    }

    private fun showFilingResult(recordId: String?, data: JDListenFilingResultData?) {
        val activity = activity as? JDBaseActivity ?: return
        JDCenterContentDialog.Builder(activity)
            .setTitle("本次报备内容")
            .setContentList(data?.fieldList?.mapNotNull {
                it.value.takeUnless { it.isNullOrBlank() }?.let { _ ->
                    Pair(it.title.orEmpty(), it.value.orEmpty())
                }
            })
            .setEditBtn {
                startFilingActivity(activity, recordId)
            }
            .show()
    }

    private fun startFilingActivity(activity: JDBaseActivity, recordId: String?) {
        // The record id travels as the recordId route parameter to the crisis-reporting page.
        QSRouters.build(activity)
            .parameter("recordId", recordId)
            .navigation("/volunteer/crisis-reporting")
    }

    private fun onFeedback(
        view: View,
        items: List<JDFeedback>?
    ) {
        val activity = activity
        // A host that is not a JDBaseActivity, or a null feedback list, shows nothing; an empty
        // list still opens the dialog, with no rows.
        if (activity is JDBaseActivity && items != null) {
            // Two trackers record the same view, each under its own event name.
            QSTrackerClick(view).track("view_feedback")
            MineTrackHelper.track(activity).track("view-feedback")
            JDCenterContentDialog.Builder(activity)
                .setTitle("本次热线反馈")
                .setContentList(getContentList(items))
                .show()
        }
    }

    private fun onFlag(view: View, item: JDListenRecordEntity?) {
        val activity = activity
        if (activity is JDBaseActivity && item != null) {
            // A flagged record shows its flag read-only, with an edit button that reopens the flag
            // screen holding the current values; an unflagged record goes straight to the flag
            // commit screen.
            if (item.hasFlag()) {
                QSTrackerClick(view).track("view_mark")
                MineTrackHelper.track(activity).track("view-mark")
                JDCenterContentDialog.Builder(activity)
                    .setTitle("本次标记内容")
                    .setContentList(getContentList(item.flag))
                    .setEditBtn {
                        QSTrackerClick(view).track("mark_edit")
                        MineTrackHelper.track(activity).track("edit-mark")
                        JDListenFeedbackActivity.startFlag(
                            activity,
                            item.recordId,
                            item.flag
                        )
                    }
                    .show()
            } else {
                QSTrackerClick(view).track("mark_click")
                MineTrackHelper.track(activity).track("mark-button")
                JDListenFeedbackActivity.startFlagCommit(activity, item.recordId)
            }
        }
    }

    // 只保留有内容的条目
    private fun getContentList(items: List<JDFeedback>?) = items?.mapNotNull {
        // Keeps only entries with a non-blank value and maps each to a title and value pair;
        // values "a", blank and null give one pair. A null list gives null.
        it.value.takeUnless { it.isNullOrBlank() }?.let { _ ->
            Pair(it.title.orEmpty(), it.value.orEmpty())
        }
    }
}
