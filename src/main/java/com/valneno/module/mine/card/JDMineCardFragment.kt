/*
 * Shows one paged list of cards, either valid or invalid as chosen by a boolean argument, followed
 * by a footer logo adapter. onViewCreated reads the flag, builds the matching adapter and
 * listeners, registers observers, then starts the first load. Refresh, load-more and retry all go
 * through the view model with the same flag, and refresh states are also passed to the host
 * activity when it is a JDMineCardActivity.
 */
package com.valneno.module.mine.card

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.valneno.module.common.adapter.JDCommonFooterLogoAdapter
import com.valneno.smileback.base.JDBaseFragment
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.valneno.smileback.databinding.JdMineCardFragmentBinding

class JDMineCardFragment : JDBaseFragment() {

    private val binding by lazyCreateBinding<JdMineCardFragmentBinding>()
    private val viewModel by viewModels<JDMineCardViewModel>()
    private val footerAdapter = JDCommonFooterLogoAdapter()
    private val adapter = ConcatAdapter(footerAdapter)
    /**
     * Assigned in initView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var dataAdapter: BaseSingleTypeAdapter<JDMineCardData.Record, *>
    private var invalid: Boolean = false

    companion object {
        const val EXTRA_INVALID = "invalid"

        fun newInstance(invalid: Boolean): JDMineCardFragment {
            val args = Bundle()
            // This literal matches EXTRA_INVALID, which onViewCreated reads back.
            args.putBoolean("invalid", invalid)
            val fragment = JDMineCardFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the flag stays false, so the valid-card list is shown.
        invalid = arguments?.getBoolean(EXTRA_INVALID) ?: false
        // Must run before registerLiveData, which reads the lateinit dataAdapter set here.
        initView()
        registerLiveData()

        refresh()
    }

    private fun initView() {
        val adapter = if (invalid) {
            JDMineCardInvalidAdapter()
        } else {
            JDMineCardValidAdapter()
        }
        dataAdapter = adapter
        // Index 0 puts the card list ahead of the footer adapter that was passed in at
        // construction.
        this.adapter.addAdapter(0, adapter)

        binding.recyclerView.adapter = this.adapter

        if (invalid) {
            binding.statusView.setNoDataText("暂无不可用的能量卡")
        } else {
            binding.statusView.setNoDataText("暂无可使用的能量卡")
        }

        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore(invalid)
        }
        binding.statusView.onClick {
            refresh()
        }
    }

    private fun registerLiveData() {
        // Hands the list adapter, footer, status view and refresh layout to pageHelper so it can
        // drive them from paging results.
        viewModel.pageHelper.observe(
            this,
            dataAdapter,
            footerAdapter,
            binding.statusView,
            binding.refreshLayout
        )

        // Refresh states are forwarded to the host activity as well, for example to show loading
        // or to pass it the loaded JDMineCardData.
        viewModel.pageHelper.refreshLiveData.observe(this) {
            onStart {
                cardActivity?.showLoading()
            }
            onSuccess {
                cardActivity?.loadSuccess(it as JDMineCardData)
            }
            onFail {
                cardActivity?.loadFail()
            }
        }
    }

    fun refresh() {
        viewModel.refresh(invalid)
    }

    /**
     * Null when the host is another activity, in which case the forwarding calls above do nothing.
     */
    private val cardActivity: JDMineCardActivity?
        get() {
            return activity as? JDMineCardActivity
        }
}
