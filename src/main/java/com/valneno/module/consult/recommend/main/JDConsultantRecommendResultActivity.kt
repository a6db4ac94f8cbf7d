/*
 * Shows the consultant match results for a questionnaire and handles the follow, open-profile,
 * rematch and replace actions on them. The view model owns the loaded result in liveData. The
 * adapter reports taps back through the Listener methods here, and these either call the view
 * model or send tracking events and navigate. Follow state is queried again after each successful
 * load and on every resume, but only once data has loaded. Any JDConsultantAQEvent received on the
 * Rx bus closes the page.
 */
package com.valneno.module.consult.recommend.main

import android.view.View
import androidx.activity.viewModels
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.dialog.center.JDCenterDialogType
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.recommend.answer.JDConsultantRecommendAQStartActivity
import com.valneno.module.consult.recommend.main.event.JDConsultantAQEvent
import com.valneno.module.consult.recommend.main.model.RecommendVos
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityConsultRmdResultBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

class JDConsultantRecommendResultActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2,
    JDConsultantRecommendResultAdapter.Listener {
    override fun getTrackPageId(): String {
        return "match_rec_counselor_result"
    }

    override fun getTrackPageName(): String {
        return "匹配咨询师结果页"
    }

    override fun getTrackPageUrl(): String {
        return "/consultation/recommend/result"
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    /*
        自定义埋点逻辑处理
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }

    private val binding: ActivityConsultRmdResultBinding by lazyCreateBinding(ActivityConsultRmdResultBinding::class.java, this)
    private val vm: JDConsultantRecommendResultVM by viewModels()
    /**
     * The activity is passed in as the adapter's Listener, so row taps arrive in the onClick
     * methods below.
     */
    private val adapter = JDConsultantRecommendResultAdapter(this)
    private val rxBus = QSRxBus(this)

    private val trackHelper = JDConsultTrackHelper(this)

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // Rx event
        rxBus.toObservable<JDConsultantAQEvent> {
            finish()
        }

        // view init
        binding.rvItems.adapter = adapter

        // view event
        binding.statusView.onClick {
            vm.request()
        }

        // observes
        setTitle("匹配结果")
        vm.liveData.observe(this) {
            // The callback lets the status view show loading and error states for the request.
            addCallback(UiStatusStateCallback(binding.statusView))
            onSuccess {
                // A null or empty list shows the no-data state and leaves the adapter's current
                // list unchanged.
                if (it.formatList.isNullOrEmpty()) {
                    binding.statusView.showNoData()
                } else {
                    adapter.submitList(it.formatList)
                }
                refreshFollowStatus()

                // The count comes from recommendListVos, not formatList, and is 0 when it is null.
                openSensorsAutoPageBrowser("content", it.recommendListVos?.size ?: 0)
            }
        }

        // start
        vm.request()
    }

    override fun onResume() {
        super.onResume()
        refreshFollowStatus()
    }

    private fun refreshFollowStatus() {
        // Nothing is queried before the first successful load, which covers the first onResume
        // that runs before data arrives.
        if (vm.liveData.isSuccess) {
            vm.queryFollowStatus {
                // A negative index means the consultant has no row in the current formatList, so
                // no row needs updating.
                if (it.formatListIndex >= 0) {
                    adapter.notifyItemChanged(it.formatListIndex)
                }
            }
        }
    }

    override fun onClickFollow(view: View, consultant: RecommendVos?) {
        consultant ?: return

        // Unfollowing asks first: the button labelled cancel does the unfollow, and the confirm
        // button keeps the follow.
        if (consultant.isFollowed) {
            JDCenterDialogBuilder(this)
                .setType(JDCenterDialogType.TITLE_TEXT)
                .setTitle("确定要取消关注？")
                .setCancelBtn("取消关注") {
                    changeFollow(consultant)
                    it.dismiss()
                }
                .setConfirmBtn("继续关注") {
                    it.dismiss()
                }
                .build()
                .show()
        } else {
            changeFollow(consultant)
        }
    }

    override fun onClickItem(view: View, consultant: RecommendVos?) {
        consultant ?: return

        // The number sent is the consultant's 1-based position within its own list, and
        // recommend=1 is added to the profile route only on this branch.
        if (consultant.isOverMatch) {
            trackHelper.trackButtonClick("match_rec_result_counselor") {
                put("content", consultant.name)
                put("number", consultant.selfListIndex + 1)

                val recommendListVos = vm.liveData.value?.recommendListVos
                // status is 1 when the recommended list has entries and 0 when it is null or
                // empty.
                put("status", if (recommendListVos?.isNotEmpty() == true) 1 else 0)
            }

            trackHelper.trackSelfActionClick(view,
                consultant.name, consultant.id,
                "match_rec_result_counselor"
            )

            QSRouters.build(this)
                .navigation("/experts/${consultant.id}?recommend=1&jdxl_utm_source=${getTrackPageId()}&jdxl_utm_content=${getTrackPageId()}")
        } else {
            trackHelper.trackButtonClick("match_rec_result_similar_counselor") {
                put("content", consultant.name)

                val value = vm.liveData.value
                // Similar consultants are numbered after the recommended ones; with 3 recommended,
                // selfListIndex 0 gives number 4.
                put("number", (value?.recommendListVos?.size ?: 0) + consultant.selfListIndex + 1)

                val recommendListVos = vm.liveData.value?.recommendListVos
                put("status", if (recommendListVos?.isNotEmpty() == true) 1 else 0)
            }

            trackHelper.trackSelfActionClick(view,
                consultant.name, consultant.id,
                "match_rec_result_similar_counselor"
            )

            QSRouters.build(this)
                .navigation("/experts/${consultant.id}?jdxl_utm_source=${getTrackPageId()}&jdxl_utm_content=${getTrackPageId()}")
        }
    }

    override fun onClickRematch(view: View, type: Int) {
        // Type 1 is tracked as modifying conditions and any other value as a rematch, but both
        // open the same start screen with the same flags.
        val eventName = if (type == 1) {
            "match_rec_result_modifycondition"
        } else {
            "match_rec_result_rematch"
        }
        trackHelper.trackButtonClick(eventName)
        trackHelper.trackSelfActionClick(view,
            null, null,
            eventName
        )

        JDConsultantRecommendAQStartActivity.start(this, true, true)
    }

    override fun onClickReplace(view: View) {
        // replaceConsultant changes the view model's data, and the new formatList is then
        // submitted to the adapter.
        vm.replaceConsultant()
        adapter.submitList(vm.liveData.value?.formatList)
        // The scroll is posted so that it runs after the list update has been handed to the
        // RecyclerView.
        binding.rvItems.post {
            binding.rvItems.smoothScrollToPosition(0)
        }
        trackHelper.trackButtonClick("match_rec_result_change")
        trackHelper.trackSelfActionClick(view,
            null, null,
            "match_rec_result_change"
        )
    }

    private fun changeFollow(consultant: RecommendVos) {
        vm.changeFollowStatus(consultant) { isSuccess, errorMsg ->
            if (isSuccess) {
                // The local flag flips only after the server call succeeds, and a toast is shown
                // only when the result is followed.
                consultant.isFollowed = !consultant.isFollowed
                if (consultant.isFollowed) {
                    showToast("已关注\n可在【我的-我的关注】查看")
                }

                if (consultant.formatListIndex >= 0) {
                    adapter.notifyItemChanged(consultant.formatListIndex)
                }
            } else {
                // The error message is shown as the view model returned it.
                showToast(errorMsg)
            }
        }
    }
}
