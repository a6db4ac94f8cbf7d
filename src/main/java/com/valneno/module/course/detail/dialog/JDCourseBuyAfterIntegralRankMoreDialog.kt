/*
 * A bottom-sheet dialog that shows a course's points ranking on two tabs, a weekly ranking and an
 * overall ranking. On construction it inflates its binding and fetches the ranking through the
 * activity-scoped view model. On success it stores the result in rankData and renders the
 * requested tab through selectTab; on failure it shows a toast and the fail state, and tapping the
 * status view requests again. selectTab fills the list, the current user's row and the task
 * prompt, reading from week_rank on the weekly tab and from top-level fields on the overall tab.
 * tabIndex is shared by tab switches, the close button and dismiss, so every callback receives the
 * tab shown last.
 */
package com.valneno.module.course.detail.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.LogUtils
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.course.detail.adapter.JDCourseDetailBulletinRankAdapter
import com.valneno.module.course.detail.vm.JDCourseDetailBuyAfterViewModel
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDCourseCanDoData
import com.valneno.smileback.course.detail.model.JDCourseCurrentUserRank
import com.valneno.smileback.course.detail.model.JDCourseIntegralRank
import com.valneno.smileback.databinding.JdCourseBuyAfterIntegralRankMoreDialogBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.ui.QSBaseActivity
import com.open.qskit.utils.QSToastUtil

/**
 * The view model is resolved by casting context to ComponentActivity, so the dialog uses the same
 * activity-scoped instance as the hosting activity.
 */
class JDCourseBuyAfterIntegralRankMoreDialog(
    context: QSBaseActivity,
    courseId: String?,
    private val baseInfo: JDCourseBaseInfo?,
    selectIndex: Int = 0,
    cancelClick: ((View, Int) -> Unit)? = null,
) :
    JDBaseBottomSheetDialog(context) {
    val binding: JdCourseBuyAfterIntegralRankMoreDialogBinding
    private val viewModel: JDCourseDetailBuyAfterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (context as ComponentActivity).viewModels<JDCourseDetailBuyAfterViewModel>().value
    }

    /**
     * Tab rendered last: it starts at selectIndex, selectTab updates it, and it is passed to both
     * cancelClick and hiddenCallback.
     */
    private var tabIndex: Int = 0
    /**
     * One adapter serves both tabs; setCurrentRankList replaces its data on every switch.
     */
    private val adapter: JDCourseDetailBulletinRankAdapter = JDCourseDetailBulletinRankAdapter()
    /**
     * The footer view is inflated once without a parent and attached to the adapter at most once.
     */
    private val footView: View = LayoutInflater.from(context)
        .inflate(R.layout.jd_course_buy_after_rank_more_foot_view, null)
    /**
     * Stays null until a request succeeds, so a tab clicked before then renders the empty states.
     */
    var rankData: JDCourseIntegralRank? = null
    var hiddenCallback: ((Int) -> Unit)? = null

    init {
        binding = JdCourseBuyAfterIntegralRankMoreDialogBinding.inflate(layoutInflater)
        addContentView(binding.root, 0.9f)
        useContextSkinManager()
        setOutSideCancelable(true)
        setAllowDrag(true)
        tabIndex = selectIndex
        // The request starts straight from init, and a retry from the status view reuses the
        // constructor's selectIndex.
        requestData(courseId, selectIndex, context)
        binding.statusView.onClick {
            requestData(courseId, selectIndex, context)
        }
        // dismiss runs first, and it already invokes hiddenCallback, so a close tap reports
        // tabIndex to both callbacks.
        binding.textClose.onClick {
            dismiss()
            cancelClick?.invoke(it, tabIndex)
        }

        binding.textItemChange.onClick {
            dismiss()
            // Navigates to the ranking's integral_page_url, or to an empty route when no data has
            // loaded.
            QSRouters.build(context).navigation(rankData?.integral_page_url ?: "")
            QSTrackerSensorsClick.trackButtonClick(binding.tabView1, "pop_covert")
            QSTrackerClick(binding.tabView1).putItemId(courseId ?: "")
                .track("pop_covert")
        }

        // click = true records tab tracking, whereas the render after loading passes false.
        binding.tabView1.onClick {
            selectTab(rankData, courseId, true, 0, context)
        }

        binding.tabView2.onClick {
            selectTab(rankData, courseId, true, 1, context)
        }
    }

    private fun requestData(
        courseId: String?,
        selectIndex: Int,
        context: QSBaseActivity,
    ) {
        // observeForever attaches the observer without a lifecycle owner; the body reacts to
        // success and failure separately.
        viewModel.integralRank(courseId ?: "").observeForever {
            onSuccess {
                rankData = it
                // The isVisible check that follows always passes, so a non-null result always
                // renders selectIndex.
                if (rankData != null) {
                    binding.statusView.isVisible = false
                    binding.layoutTab.isVisible = true
                    if (binding.layoutTab.isVisible) {
                        selectTab(rankData, courseId, false, selectIndex, context)
                    }
                } else {
                    // A null result still counts as success and shows the no-data state.
                    binding.layoutTab.isVisible = false
                    binding.statusView.showNoData()
                }
            }
            onFail {
                QSToastUtil.show(it.message)
                binding.statusView.showFail()
            }
        }
    }

    /**
     * layoutOutRank is always shown here; only the inner user row depends on a current user rank
     * being present.
     */
    private fun setBottomOutRankUserView(
        currentUserRank: JDCourseCurrentUserRank?,
    ) {
        binding.layoutOutRank.isVisible = true
        //设置底部个人数据
        if (currentUserRank != null) {
            binding.layoutUserOut.isVisible = true
            binding.textItemName.text = currentUserRank.user_name
            binding.imgItemAvatar.loadImage(currentUserRank.user_ava)
            binding.textItemIntegral.text = "${currentUserRank.score}积分"
            binding.textItemNum.text = currentUserRank.rank.toString()
        } else {
            binding.layoutUserOut.isVisible = false
        }
    }

    /**
     * The task prompt appears only when canDo is non-null, and layoutNoUserSpace is shown only
     * when there is no current user rank.
     */
    private fun setBottomCanDoView(
        currentUserRank: JDCourseCurrentUserRank?,
        canDo: JDCourseCanDoData?,
        context: Context,
        courseId: String?,
    ) {
        //操作任务区
        if (canDo != null) {
            binding.layoutNoUserSpace.isVisible = currentUserRank == null
            binding.layoutIntegralTip.isVisible = true
            binding.textIntegralContent.text = canDo.text ?: ""
            // Only these two task types set the button text and handler; any other type keeps
            // whatever an earlier call set.
            if (canDo.task_type == "course_tjzy") {
                binding.btIntegralSure.text = "去完成"
                binding.btIntegralSure.onClick {
                    dismiss()
                    QSRouters.build(context).navigation(
                        "/learns/${courseId}/work_catalogue"
                    )
                    // isRefresh and the click tracking apply only when the dialog was opened from
                    // JDCourseDetailActivity.
                    if (context is JDCourseDetailActivity) {
                        context.isRefresh = true
                        QSTrackerSensorsClick.trackButtonClick(it, "pop_homework")
                        QSTrackerClick(it).putItemId(courseId ?: "").track("pop_homework")
                    }
                }
                // The server exposure event fires on every render of this area, which means on
                // each tab selection.
                if (context is JDCourseDetailActivity) {
                    QSTrackerSensorsClick.trackServerAction(
                        binding.btIntegralSure,
                        "pop_homework"
                    )
                }
            } else if (canDo.task_type == "course_lc20") {
                binding.btIntegralSure.text = "去学习"
                binding.btIntegralSure.onClick {
                    dismiss()
                    // The chapter_id parameter falls back to an empty string when canDo has none.
                    QSRouters.build(context).parameter(
                        "chapter_id",
                        canDo.chapter_id ?: ""
                    ).navigation(
                        "/learns/${courseId}/categories"
                    )
                    LogUtils.e(context is JDCourseDetailActivity)
                    if (context is JDCourseDetailActivity) {
                        context.isRefresh = true
                        QSTrackerSensorsClick.trackButtonClick(it, "pop_study")
                        QSTrackerClick(it).putItemId(courseId ?: "").track("pop_study")
                    }
                }
                if (context is JDCourseDetailActivity) {
                    QSTrackerSensorsClick.trackServerAction(
                        binding.btIntegralSure,
                        "pop_study"
                    )
                }
            }
        } else {
            binding.layoutIntegralTip.isVisible = false
        }
    }

    fun selectTab(
        rankData: JDCourseIntegralRank?,
        courseId: String?,
        click: Boolean,
        index: Int,
        context: QSBaseActivity,
    ) {
        tabIndex = index
        // Index 0 is the weekly tab; any other index renders the overall tab. The two branches
        // swap the same colour pairs between the tabs.
        if (index == 0) {
            binding.tabView1.setSkinTextColor(
                0xFF191919,
                0xFF191919
            )
            binding.tabView2.setSkinTextColor(
                0xFF808080,
                0xFF808080
            )

            binding.tabView1.setSkinBackgroundColor(
                0xFFFFFFFF,
                0xFF76777D
            )
            binding.tabView2.setSkinBackgroundColor(
                0xFFF4F4F4,
                0xFF24293D
            )
            //设置本周榜单数据
            val rank = rankData?.week_rank
            binding.textWeekTips.text = rank?.range_str ?: ""
            binding.textWeekTips.isVisible = true
            // Example: if week_rank is null, the list is hidden and the no-data text falls back to
            // the default. The range tip is made invisible, keeping its space, and the study
            // button is hidden on this tab only.
            if (rank?.items.isNullOrEmpty()) {
                binding.rvRank.isVisible = false
                binding.layoutNoData.isVisible = true
                binding.textNoData.text = rank?.default_text ?: "本周暂无数据"
                binding.btNoDataStudy.isVisible = false
                binding.textWeekTips.isInvisible = true
            } else {
                setCurrentRankList(rank?.items)
            }

            // With no week data the user row is hidden, but layoutOutRank keeps its previous
            // visibility.
            if (rank != null) {
                setBottomOutRankUserView(rank.current_user_rank)
            } else {
                binding.layoutUserOut.isVisible = false
            }

            setBottomCanDoView(
                currentUserRank = rank?.current_user_rank,
                canDo = rankData?.can_do, context, courseId
            )
        } else {

            binding.tabView1.setSkinTextColor(
                0xFF808080,
                0xFF808080
            )
            binding.tabView2.setSkinTextColor(
                0xFF191919,
                0xFF191919
            )

            binding.tabView1.setSkinBackgroundColor(
                0xFFF4F4F4,
                0xFF24293D
            )
            binding.tabView2.setSkinBackgroundColor(
                0xFFFFFFFF,
                0xFF76777D
            )
            // The overall tab reads items and current_user_rank from the top level of rankData
            // rather than from week_rank.
            binding.textWeekTips.isInvisible = true
            if (rankData?.items.isNullOrEmpty()) {
                binding.rvRank.isVisible = false
                binding.layoutNoData.isVisible = true
                binding.textNoData.text = "暂未生成榜单，还有机会上榜哦"
                binding.btNoDataStudy.isVisible = true
            } else {
                setCurrentRankList(rankData?.items)
            }

            if (rankData != null) {
                setBottomOutRankUserView(rankData.current_user_rank)
            } else {
                binding.layoutUserOut.isVisible = false
            }

            setBottomCanDoView(
                currentUserRank = rankData?.current_user_rank,
                canDo = rankData?.can_do, context, courseId
            )
        }

        // Tracking happens only for user clicks: index 0 sends pop_week and every other index
        // sends pop_total.
        if (click) {
            if (index == 0) {
                QSTrackerSensorsClick.trackButtonClick(binding.tabView1, "pop_week")
                QSTrackerClick(binding.tabView1).putItemId(courseId ?: "")
                    .track("pop_week")
            } else {
                QSTrackerSensorsClick.trackButtonClick(binding.tabView1, "pop_total")
                QSTrackerClick(binding.tabView1).putItemId(courseId ?: "")
                    .track("pop_total")
            }
        }
    }

    /**
     * An empty or null list hides the RecyclerView but leaves layoutNoData untouched; callers set
     * that themselves before calling.
     */
    private fun setCurrentRankList(items: List<JDCourseCurrentUserRank>?) {
        if (items.isNullOrEmpty()) {
            binding.rvRank.isVisible = false
        } else {
            binding.rvRank.isVisible = true
            binding.layoutNoData.isVisible = false
            adapter.setNewData(items)
            binding.rvRank.adapter = adapter
            // The footer is added only while the footer layout is empty and the list has exactly
            // 50 items. This method never removes it, so switching from a 50-item tab to a 20-item
            // tab keeps the footer.
            if ((adapter.footerLayout == null) || adapter.footerLayout!!.childCount == 0) {
                if (items.size == 50) {
                    adapter.addFooterView(footView)
                }
            }
        }
    }

    /**
     * Every dismissal path goes through here: the dialog closes first, then hiddenCallback
     * receives the last rendered tab.
     */
    override fun dismiss() {
        super.dismiss()
        hiddenCallback?.invoke(tabIndex)
    }

}
