/*
 * Shows a list of followed items whose kind comes from the `type` argument. `type` picks the
 * adapter and is passed to `vm.list` for each page. Only type 0 also passes a callback that merges
 * price info into the consult adapter. Pull-to-refresh is turned off, so new data comes from the
 * initial load, load-more and status-view retries. `FollowEvent`s from the Rx bus remove matching
 * items from the adapter until the fragment detaches.
 */
package com.valneno.smileback.user.follow.fragment

import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.model.JDPageList
import com.valneno.smileback.home.RxEvent.FollowEvent
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.follow.JDUserFollowVM
import com.valneno.smileback.user.follow.adapter.JDUserFollowAllAdapter
import com.valneno.smileback.user.follow.adapter.JDUserFollowBaseAdapter
import com.valneno.smileback.user.follow.adapter.JDUserFollowColumnAdapter
import com.valneno.smileback.user.follow.adapter.JDUserFollowConsultAdapter
import com.valneno.smileback.user.follow.model.JDUserFollow
import com.valneno.smileback.user.follow.model.JDUserFollowConsultPriceInfo
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.rxBus.QSRxBus
import io.reactivex.disposables.CompositeDisposable

class JDUserFollowFragment : JDUserFollowBaseFragment<JDUserFollow>() {

    /**
     * The default of -1 is also used when the argument is missing, and it selects the all-items
     * adapter.
     */
    private var type = -1

    companion object {
        private const val KEY_TYPE = "type"

        fun newInstance(type: Int): JDUserFollowFragment {
            val args = Bundle()
            args.putInt(KEY_TYPE, type)
            val answerListFragment = JDUserFollowFragment()
            answerListFragment.arguments = args
            return answerListFragment
        }
    }

    private var vm = JDUserFollowVM()

    override fun onViewCreated(rootView: View) {
        // `type` must be set before `super.onViewCreated`, because the base calls `adapter()`
        // there and that method switches on `type`.
        type = arguments?.getInt(KEY_TYPE, -1) ?: -1
        super.onViewCreated(rootView)

        // This runs after the base has set the listener, so pull-to-refresh is disabled while
        // load-more stays enabled.
        refreshView.setEnableRefresh(false)

        // Events are received on the io scheduler and handled on main. The cast assumes the
        // adapter chosen by `adapter()` is a `JDUserFollowBaseAdapter`.
        composite.add(QSRxBus.mBus.ofType(FollowEvent::class.java)
                .io()
                .main()
                .subscribe {
                    (adapter as JDUserFollowBaseAdapter).remove(it)
                })
    }

    override fun onDetach() {
        super.onDetach()
        // Disposing on detach stops bus events from reaching an adapter whose view is gone.
        composite.dispose()
        composite.clear()
    }

    override fun adapter(): BaseQuickAdapter<JDUserFollow, BaseViewHolder> {
        // Any `type` other than -1, 0 or 1 throws at view creation.
        return when (type) {
            -1 -> JDUserFollowAllAdapter()
            0 -> JDUserFollowConsultAdapter()
            1 -> JDUserFollowColumnAdapter()
            else -> throw RuntimeException()
        }
    }

    override fun emptyViewId(): Int {
        return R.layout.jd_user_follow_no_follow
    }

    /**
     * Property initializers run at construction, so `composite` already exists when
     * `onViewCreated` uses it.
     */
    private val composite = CompositeDisposable()

    override fun onRefresh(page: Int) {
        // Only type 0 builds this callback, which matches the `JDUserFollowConsultAdapter` that
        // `adapter()` returns for 0, so the cast lines up.
        val priceInfoBlock: ((priceMap: Map<String, JDUserFollowConsultPriceInfo.Info>) -> Unit)? = if (type == 0) {
            { priceMap ->
                (adapter as JDUserFollowConsultAdapter).addPriceInfo(priceMap)
            }
        } else {
            null
        }

        // The requested page number is passed back unchanged so the base can tell a full refresh
        // (page 1) from an append.
        vm.list(type, page, object : JDObserver<JDPageList<JDUserFollow>>() {
            override fun onSuccess(data: JDPageList<JDUserFollow>?) {
                onRefreshSuccess(page, data)
            }

            override fun onFail(error: Throwable) {
                onRefreshFail(page)
            }
        }, priceInfoBlock)
    }

}
