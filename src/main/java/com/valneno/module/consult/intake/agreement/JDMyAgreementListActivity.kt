/*
 * Shows a paged list of agreements and opens an item's link when its row is tapped. The view model
 * reports first-page and next-page results on two separate LiveData streams. The activity observes
 * both streams and updates the adapter, the status view and the refresh layout from them. The
 * shared pageNo field remembers the last page shown, and each load-more request asks for the page
 * after it.
 */
package com.valneno.module.consult.intake.agreement

import android.view.View
import androidx.activity.viewModels
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityMyAgreementListBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDMyAgreementListActivity : JDBaseActivity(),
    QSScreenAutoTrackerDefault2 {

    private val binding: ActivityMyAgreementListBinding by lazyCreateBinding()
    private val viewModel: JDMyAgreementListVM by viewModels()
    private val mAdapter: JDMyAgreementAdapter = JDMyAgreementAdapter()
    /**
     * Starts at 1 for the first page, so the first load-more requests page 2.
     */
    private var pageNo = 1
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle("心理服务协议")
        binding.receiveView.adapter = mAdapter

        // getItem can return null, and run then skips navigation.
        mAdapter.setOnItemClickListener { _, view, position ->
            mAdapter.getItem(position)?.run {
                QSRouters.build(this@JDMyAgreementListActivity)
                    .navigation(link)
            }
        }
        // Tapping the status view, for example after a failed load, reloads the first page.
        binding.statusView.onClick {
            viewModel.refresh()
        }
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNo changes only when a load-more succeeds, so a failed load-more requests
                // the same page again next time.
                viewModel.loadMore(pageNo + 1)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.refresh()
            }
        })
        viewModel.refreshLiveData.observe(this) {
            onStart {
                binding.statusView.showLoading()

            }
            onSuccess { data ->
                binding.refresh.finishRefresh()
                binding.statusView.hideLoading()
                mAdapter.setNewData(data.myAgreementVoList)
                // Reset only after a successful refresh, so a failed refresh keeps the earlier
                // page count.
                pageNo = 1
                if (data.myAgreementVoList.isNullOrEmpty()) {
                    binding.statusView.showNoData()
                }
                // Load-more is enabled only when the flag is exactly true; null or false disables
                // it.
                binding.refresh.setEnableLoadMore(data.ifHasNextPage == true)
            }
            onFail { e ->
                binding.statusView.showFail()
                binding.refresh.finishRefresh()
                QSToastUtil.show(e.message)
            }
        }
        viewModel.loadMoreLiveData.observe(this) {
            onSuccess { data ->
                binding.refresh.finishLoadMore()
                // A null list leaves the adapter unchanged, but the page number and the load-more
                // flag below are still updated.
                data.myAgreementVoList?.run {
                    mAdapter.addData(this)
                }
                // keep the current page when the server does not report one
                pageNo = data.pageNo ?: pageNo
                binding.refresh.setEnableLoadMore(data.ifHasNextPage == true)
            }
            onFail { e ->
                binding.refresh.finishLoadMore()
                QSToastUtil.show(e.message)
            }
        }

        // Loads the first page once the observers above are registered.
        viewModel.refresh()
    }


    /**
     * Gives this screen the consult module's skin configuration.
     */
    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    override fun isNeedElevation(): Boolean {
        return false
    }

    /**
     * 页面唯一id
     */
    override fun getTrackPageId(): String {
        return "consult_agreement"
    }

    /**
     * 页面名称
     */
    override fun getTrackPageName(): String {
        return "心理服务协议"
    }

    /**
     * 页面url
     */
    override fun getTrackPageUrl(): String {
        return "/intake_v2/my_information/protocol_list"
    }

    /**
     * 页面类型
     */
    override fun getTrackPageItemType(): String {
        return "intake"
    }

}
