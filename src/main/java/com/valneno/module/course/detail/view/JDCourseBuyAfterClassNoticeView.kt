/*
 * Renders the class bulletin on a course detail screen after purchase: notice text, an
 * excellent-students strip, and a points leaderboard with a week tab (index 0) and a total tab
 * (any other index). setData is the entry point. It hides the whole view when there is nothing to
 * show, sets the titles, and fills the excellent block. It then either shows the total list
 * directly (isOpenBefore) or picks an initial tab through selectTab, and wires every click
 * handler. selectTab stores tabIndex and calls setCurrentRankList and then setBottomCanDoView,
 * which write the same binding views, so the last write decides what is visible. The first-on-list
 * dialog and the more dialog call back into selectTab to switch tabs.
 */
package com.valneno.module.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valneno.module.course.detail.adapter.JDCourseDetailBulletinRankAdapter
import com.valneno.module.course.detail.dialog.JDCourseBuyAfterBulletinRuleDialog
import com.valneno.module.course.detail.dialog.JDCourseBuyAfterFirstInRankDialog
import com.valneno.module.course.detail.dialog.JDCourseBuyAfterIntegralRankMoreDialog
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDCourseBulletin
import com.valneno.smileback.course.detail.model.JDCourseCurrentUserRank
import com.valneno.smileback.course.detail.model.JDCourseExcellentStudents
import com.valneno.smileback.course.detail.model.JDCourseUserInfo
import com.valneno.smileback.databinding.JdCourseBuyAfterClassNoticeViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.ui.QSBaseActivity

/**
 * Both constructor arguments go straight to ConstraintLayout, so attributes from an XML layout
 * reach the parent unchanged.
 */
class JDCourseBuyAfterClassNoticeView constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {
    /**
     * Inflated with this view as the parent, so the layout's views are children of this
     * ConstraintLayout. Internal so other code in the module can reach them.
     */
    internal val binding =
        JdCourseBuyAfterClassNoticeViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * One adapter instance backs the week list, the total list and the isOpenBefore list. Each
     * setNewData replaces its items.
     */
    private val adapter = JDCourseDetailBulletinRankAdapter()
    /**
     * Holds the index last passed to selectTab, and the more button passes it to the more dialog.
     * It stays -1 until selectTab first runs; in the isOpenBefore path selectTab is not called, so
     * the dialog can receive -1.
     */
    private var tabIndex = -1
    /**
     * Kept from the latest setData call so getMoreRankData can hand it to the more dialog.
     */
    private var baseInfo: JDCourseBaseInfo? = null

    /**
     * The cast throws ClassCastException unless the view sits in a QSBaseActivity, so the more
     * button needs such a host.
     */
    private fun activity(): QSBaseActivity = context as QSBaseActivity

    /**
     * Can be called repeatedly; each call rewrites visibility and re-attaches listeners that
     * capture this call's bulletin and courseId. The callback is invoked only from the
     * first-on-list dialog's view action.
     */
    fun setData(
            baseInfo: JDCourseBaseInfo?,
            bulletin: JDCourseBulletin?,
            courseId: String?,
            isOpenBefore: Boolean? = false,
            callback: (() -> Unit)? = null
    ) {
        // A null bulletin hides the view and returns before baseInfo or any listener is updated,
        // so earlier state stays on the hidden views.
        if (bulletin == null) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }
        // Stored only after the null check, so a null bulletin keeps the previous baseInfo.
        this.baseInfo = baseInfo

        binding.textClassNoticeTips.text = bulletin.notice ?: ""
        // isNullOrEmpty hides the tip for an empty notice as well as a null one.
        binding.textClassNoticeTips.isVisible = bulletin.notice.isNullOrEmpty().not()

        // A null is_current_period is treated like false: previous-period titles and a hidden tab
        // bar.
        if (bulletin.is_current_period == true) {
            binding.textExcellentTitle.text = "优秀学员"
            binding.textRankTitle.text = "学习积分榜"
            binding.layoutTab.visibility = VISIBLE
        } else {
            binding.textExcellentTitle.text = "上期优秀学员"
            binding.textRankTitle.text = "上期学习积分榜"
            binding.layoutTab.visibility = GONE
        }

        // Runs before the isOpenBefore checks, so the excellent block is set up even when the view
        // is hidden just below.
        setExcellentLayout(bulletin, bulletin.excellent_students, courseId)

        // Open-before mode shows only the total list, with no tabs or week tips. The view stays
        // visible only when has_data is true and integral_rank.items is non-empty; for example,
        // has_data true with zero items hides it.
        if (isOpenBefore == true) {
            binding.layoutTab.visibility = GONE
            binding.textWeekTips.visibility = GONE

            if (bulletin.has_data != true) {
                visibility = GONE
                return
            } else {
                if (bulletin.integral_rank?.items.isNullOrEmpty()) {
                    visibility = GONE
                    return
                } else {
                    visibility = VISIBLE
                }
            }
            // The list is filled directly instead of through setCurrentRankList, so
            // adapter.convertUrl, the pinned user row and the can-do panel keep whatever earlier
            // calls set.
            binding.layoutOutRank.visibility = GONE
            if (bulletin.integral_rank?.items.isNullOrEmpty().not()) {
                binding.rvClassNotice.visibility = VISIBLE
                binding.rvClassNotice.adapter = adapter
                adapter.setNewData(bulletin.integral_rank?.items)
            } else {
                binding.rvClassNotice.visibility = GONE
            }
            // The class-plan click listener is attached only in the other branch.
            binding.textClassPlan.visibility = GONE
        } else {
            // Both the total and week lists are empty, so selectTab is skipped. tabIndex keeps its
            // previous value, and the no-data layout is shown.
            if (bulletin.integral_rank?.items.isNullOrEmpty()
                && bulletin.integral_rank?.week_rank?.items.isNullOrEmpty()
            ) {
                binding.layoutTab.visibility = GONE
                binding.textRankMore.visibility = GONE
                binding.rvClassNotice.visibility = GONE
                binding.layoutOutRank.visibility = GONE
                binding.layoutNoData.visibility = VISIBLE
                // A view_type of 17 shows the subtitle and hides the study button. Any other
                // value, including a null baseInfo, shows the button with the other text.
                if (baseInfo?.view_status?.view_type == 17) {
                    binding.textNoData.text = "无积分数据"
                    binding.noDataSubTitleView.visibility = VISIBLE
                    binding.btNoDataStudy.visibility = GONE
                } else {
                    binding.textNoData.text = "暂未生成榜单，还有机会上榜哦"
                    binding.noDataSubTitleView.visibility = GONE
                    binding.btNoDataStudy.visibility = VISIBLE
                }
                binding.textWeekTips.visibility = VISIBLE
            } else {
                binding.layoutTab.visibility = VISIBLE
                binding.textWeekTips.visibility = VISIBLE
                // Initial tab: in_updating == false opens the total tab (1). When it is true or
                // null, the week tab (0) opens only if week items exist. Example: in_updating null
                // with 3 week items gives tab 0; with none it gives tab 1.
                if (bulletin.integral_rank?.week_rank?.in_updating == false) {
                    selectTab(bulletin, courseId, false, 1)
                } else {
                    if (bulletin.integral_rank?.week_rank?.items.isNullOrEmpty()) {
                        selectTab(bulletin, courseId, false, 1)
                    } else {
                        selectTab(bulletin, courseId, false, 0)
                    }
                }
            }

            //上课安排
            val linkStr = baseInfo?.arrangement?.link
            // Visible only for a non-empty arrangement link; the click re-reads the link from the
            // baseInfo passed to this call.
            binding.textClassPlan.isVisible = linkStr.isNullOrEmpty().not()
            binding.textClassPlan.onClick {
                navigation(baseInfo?.arrangement?.link)
                QSTrackerSensorsClick.trackButtonClick(it, "course_plan")
                QSTrackerClick.track(it, "course_plan")
            }
        }

        //规则弹窗
        binding.imgRankRuleTip.isVisible = bulletin.integral_rank?.rule_detail.isNullOrEmpty().not()
        // The icon is hidden when rule_detail is null or empty, so the empty fallback only covers
        // a value that changed after binding.
        binding.imgRankRuleTip.onClick {
            val ruleDetail = bulletin.integral_rank?.rule_detail ?: ""
            val buyAfterRuleDialog = JDCourseBuyAfterBulletinRuleDialog(context, ruleDetail)
            buyAfterRuleDialog.show()

            QSTrackerSensorsClick.trackButtonClick(it, "rule")
            QSTrackerClick(it).putItemId(courseId ?: "").track("rule")
        }

        //去学习 - 暂未生成榜单
        binding.btNoDataStudy.onClick {
            // Opens the chapter catalogue for courseId. isRefresh is set only when the host is
            // JDCourseDetailActivity.
            QSRouters.build(context).navigation("/learns/$courseId/categories")
            if (context is JDCourseDetailActivity) {
                (context as JDCourseDetailActivity).isRefresh = true
            }
        }

        //榜单切换
        binding.tabView1.onClick { selectTab(bulletin, courseId, true, 0) }
        // Like the tab-1 listener above, this passes itemClick true, so only user taps emit the
        // billboard tab tracking; programmatic selectTab calls pass false.
        binding.tabView2.onClick { selectTab(bulletin, courseId, true, 1) }

        //更多
        binding.textRankMore.isVisible = bulletin.integral_rank?.show_more == true
        // The more dialog receives tabIndex as it stands at click time, not at bind time.
        binding.textRankMore.onClick {
            getMoreRankData(courseId, tabIndex, bulletin)

            QSTrackerSensorsClick.trackButtonClick(it, "all_billboard")
            QSTrackerClick(it).putItemId(courseId ?: "").track("all_billboard")
        }

        // These returns skip the in-rank dialog and the excellent-student exposure event below.
        if (baseInfo?.diploma_info?.report_pop == true) return
        if (baseInfo?.view_status?.first_after_start == true) return

        //上榜
        if (bulletin.integral_rank != null
            && bulletin.integral_rank?.first_on_list_type != 0
        ) {
            // A null first_on_list_type also differs from 0, so the dialog opens whenever
            // integral_rank exists and the type is anything but 0.
            showInRankDialog(callback, courseId, bulletin)
            QSTrackerSensorsClick.trackServerAction(binding.layoutExcellent, "pop_shangbang")
        }

        //优秀学员
        if (binding.layoutExcellent.visibility == VISIBLE) {
            // Exposure event for the excellent block; its visibility was decided by
            // setExcellentLayout earlier in this call.
            QSTrackerSensorsClick.trackServerAction(binding.layoutExcellent, "outstanding_student")
        }
    }

    //处理上榜弹窗
    private fun showInRankDialog(
        callback: (() -> Unit)?, courseId: String?, bulletin: JDCourseBulletin
    ) {
        // When first_on_list_type is 10 it switches to the total tab, and when it is 20 to the
        // week tab, but only while the tab bar is visible. Other values just run the callback and
        // tracking.
        val viewBlock: (view: View) -> Unit = {
            QSTrackerSensorsClick.trackButtonClick(it, "view")
            QSTrackerClick(it).putItemId(courseId ?: "").track("view")

            callback?.invoke()

            when (bulletin.integral_rank?.first_on_list_type) {
                10 -> if (binding.layoutTab.visibility == VISIBLE) selectTab(
                    bulletin, courseId, false, 1
                )

                20 -> if (binding.layoutTab.visibility == VISIBLE) selectTab(
                    bulletin, courseId, false, 0
                )
            }
        }
        // Close only records tracking; it does not invoke the callback or change tabs.
        val closeBlock: (view: View) -> Unit = {
            QSTrackerSensorsClick.trackButtonClick(it, "close")
            QSTrackerClick(it).putItemId(courseId ?: "").track("close")
        }
        val buyAfterFirstInRankDialog =
            JDCourseBuyAfterFirstInRankDialog(context, bulletin, viewBlock, closeBlock)
        buyAfterFirstInRankDialog.show()
    }

    //更多
    private fun getMoreRankData(courseId: String?, index: Int, bulletin: JDCourseBulletin) {
        // Both the item callback (its first argument is ignored) and hiddenCallback call selectTab
        // with the index the dialog reports, so the inline list follows the tab chosen in the
        // dialog.
        JDCourseBuyAfterIntegralRankMoreDialog(activity(), courseId, baseInfo, index) { _, i ->
            selectTab(bulletin, courseId, false, i)
        }.apply {
            hiddenCallback = {
                selectTab(bulletin, courseId, false, it)
            }
        }.show()
    }

    //优秀学生布局
    private fun setExcellentLayout(
            bulletin: JDCourseBulletin, excellent: JDCourseExcellentStudents?, courseId: String?
    ) {
        // The block is hidden when excellent_students is null or show_excellent is not true; null
        // counts as not true.
        if (bulletin.excellent_students == null || excellent?.show_excellent != true) {
            binding.layoutExcellent.visibility = GONE
            return
        } else {
            binding.layoutExcellent.visibility = VISIBLE
        }

        // Without a publish time, avatars show and the click is set in setExcellentUserAvatar.
        // With one, the avatars are hidden and the time text and arrow show, with a click to the
        // student page.
        if (excellent.publish_time_text.isNullOrEmpty()) {
            binding.textExcellentTimeTip.visibility = GONE
            setExcellentUserAvatar(excellent.users, courseId, bulletin.product_id)
        } else {
            binding.textExcellentTimeTip.visibility = VISIBLE
            binding.imgAvatars1.visibility = GONE
            binding.imgAvatars2.visibility = GONE
            binding.imgAvatars3.visibility = GONE
            binding.imgRight.visibility = VISIBLE

            binding.textExcellentTimeTip.text =
                bulletin.excellent_students?.publish_time_text ?: ""
            binding.layoutExcellent.onClick {
                QSRouters.build(context).navigation("/learns/$courseId/student?product_id=${bulletin.product_id}")

                QSTrackerSensorsClick.trackButtonClick(it, "outstanding_student")
                QSTrackerClick(it).putItemId(courseId ?: "").track("outstanding_student")
            }
        }
    }

    //榜单列表
    private fun setCurrentRankList(
        bulletin: JDCourseBulletin,
        courseId: String?,
        items: List<JDCourseCurrentUserRank>?,
        rank: JDCourseCurrentUserRank?,
        isInRank: Boolean?
    ) {
        // An empty list hides only the recycler; layoutNoData keeps whatever the caller set.
        if (items.isNullOrEmpty()) {
            binding.rvClassNotice.visibility = GONE
        } else {
            binding.rvClassNotice.visibility = VISIBLE
            binding.layoutNoData.visibility = GONE
            binding.rvClassNotice.adapter = adapter
            // convertUrl is refreshed on every non-empty fill, falling back to an empty string.
            adapter.convertUrl = bulletin.integral_rank?.integral_page_url ?: ""
            adapter.setNewData(items)
        }

        // In the top list, the first item whose user_id equals the current user's is flagged
        // inRank and the pinned row is hidden. A null or false isInRank with a non-null rank shows
        // the pinned row instead.
        if (isInRank == true) {
            // If rank or its user_id is null, this compares against null, so an item with a null
            // user_id would be flagged.
            items?.firstOrNull { it.user_id == rank?.user_id }?.inRank = true
            binding.layoutUserOut.visibility = GONE
        } else {
            if (rank != null) {
                binding.layoutUserOut.visibility = VISIBLE
                binding.textItemName.text = rank.user_name
                binding.imgItemAvatar.loadImage(rank.user_ava)
                binding.textItemIntegral.text = "${rank.score}积分"
                binding.textItemNum.text = rank.rank.toString()

                binding.textItemChange.onClick {
                    QSRouters.build(context)
                        .navigation(bulletin.integral_rank?.integral_page_url ?: "")
                    if (context is JDCourseDetailActivity) {
                        (context as JDCourseDetailActivity).isRefresh = true
                    }
                    QSTrackerSensorsClick.trackButtonClick(it, "convert")
                    // Unlike the other events here, the item id is the ranked user's id rather
                    // than the course id.
                    QSTrackerClick(it).putItemId(rank.user_id ?: "").track("convert")
                }
            } else {
                binding.layoutUserOut.visibility = GONE
            }
        }
    }

    //底部操作面板
    private fun setBottomCanDoView(
        bulletin: JDCourseBulletin,
        courseId: String?,
        items: List<JDCourseCurrentUserRank>?,
        rank: JDCourseCurrentUserRank?,
        isInRank: Boolean?
    ) {
        // A null can_do hides both the bottom panel and the spacer.
        val canDo = bulletin.integral_rank?.can_do
        if (canDo != null) {
            // The spacer shows exactly when the pinned user row is hidden: the user is in the top
            // list or has no rank.
            binding.layoutNoUserSpace.isVisible = isInRank == true || rank == null
            binding.layoutIntegralTip.visibility = VISIBLE
            binding.textIntegralContent.text = canDo.text ?: ""
            // task_type chooses the button text and route. Any other value shows the panel with
            // can_do.text but leaves the button's text and listener from earlier calls.
            if (canDo.task_type == "course_tjzy") {
                binding.btIntegralSure.text = "去完成"
                binding.btIntegralSure.onClick {
                    QSRouters.build(context).navigation("/learns/$courseId/work_catalogue")
                    if (context is JDCourseDetailActivity) {
                        (context as JDCourseDetailActivity).isRefresh = true
                    }
                    QSTrackerSensorsClick.trackButtonClick(it, "billboard_dohomework")
                    QSTrackerClick(it).putItemId(courseId ?: "").track("billboard_dohomework")
                }
                // Exposure is recorded every time the panel is built, which happens on each
                // selectTab.
                QSTrackerSensorsClick.trackServerAction(
                    binding.btIntegralSure, "billboard_dohomework"
                )
            } else if (canDo.task_type == "course_lc20") {
                binding.btIntegralSure.text = "去学习"
                binding.btIntegralSure.onClick {
                    QSRouters.build(context)
                        .parameter("chapter_id", canDo.chapter_id ?: "")
                        .navigation("/learns/$courseId/categories")
                    if (context is JDCourseDetailActivity) {
                        (context as JDCourseDetailActivity).isRefresh = true
                    }
                    QSTrackerSensorsClick.trackButtonClick(it, "billboard_study")
                    QSTrackerClick(it).putItemId(courseId ?: "").track("billboard_study")
                }
                QSTrackerSensorsClick.trackServerAction(binding.btIntegralSure, "billboard_study")
            }
        } else {
            binding.layoutNoUserSpace.visibility = GONE
            binding.layoutIntegralTip.visibility = GONE
        }
    }

    //优秀学生头像
    private fun setExcellentUserAvatar(
        users: List<JDCourseUserInfo>?, courseId: String?, productId: String?
    ) {
        // The check guarantees users is non-null below, so the !! does not throw.
        if (users.isNullOrEmpty().not()) {
            binding.imgRight.visibility = VISIBLE
            // The branches cover sizes 1, 2 and 3 or more. Extra users beyond three are not shown.
            when {
                users!!.size == 1 -> {
                    binding.imgAvatars1.visibility = VISIBLE
                    binding.imgAvatars2.visibility = GONE
                    binding.imgAvatars3.visibility = GONE
                    binding.imgAvatars1.loadImage(users[0].avatar)
                }

                users.size == 2 -> {
                    binding.imgAvatars1.visibility = VISIBLE
                    binding.imgAvatars2.visibility = VISIBLE
                    binding.imgAvatars3.visibility = GONE
                    binding.imgAvatars1.loadImage(users[0].avatar)
                    binding.imgAvatars2.loadImage(users[1].avatar)
                }

                users.size >= 3 -> {
                    binding.imgAvatars1.visibility = VISIBLE
                    binding.imgAvatars2.visibility = VISIBLE
                    binding.imgAvatars3.visibility = VISIBLE
                    binding.imgAvatars1.loadImage(users[0].avatar)
                    binding.imgAvatars2.loadImage(users[1].avatar)
                    binding.imgAvatars3.loadImage(users[2].avatar)
                }
            }

            //优秀学员跳转
            binding.layoutExcellent.onClick {
                QSRouters.build(context).navigation("/learns/$courseId/student?product_id=$productId")

                QSTrackerSensorsClick.trackButtonClick(it, "outstanding_student")
                QSTrackerClick(it).putItemId(courseId ?: "").track("outstanding_student")
            }
        } else {
            binding.imgAvatars1.visibility = GONE
            binding.imgAvatars2.visibility = GONE
            binding.imgAvatars3.visibility = GONE
            binding.imgRight.visibility = GONE
            // An empty listener replaces any earlier navigation click on the block.
            binding.layoutExcellent.onClick {}
        }
    }

    /**
     * Index 0 renders the week board; any other index renders the total board. itemClick is true
     * only for tab taps and gates tracking.
     */
    internal fun selectTab(
        bulletin: JDCourseBulletin,
        courseId: String?,
        itemClick: Boolean,
        index: Int
    ) {
        // Recorded first, so the more button sees this index even if rendering below takes the
        // no-data path.
        tabIndex = index

        // The two branches swap the colour pairs between tabView1 and tabView2 to mark the
        // selected tab.
        if (index == 0) {
            //左右 tab 切换
            binding.tabView1.setSkinTextColor(0xFF191919, 0xFF191919)
            binding.tabView2.setSkinTextColor(0xFF808080, 0xFF808080)
            binding.tabView1.setSkinBackgroundColor(0xFFFFFFFF, 0xFF76777D)
            binding.tabView2.setSkinBackgroundColor(0xFFF4F4F4, 0xFF24293D)

            binding.textWeekTips.text = bulletin.integral_rank?.week_rank?.range_str ?: ""
            binding.textWeekTips.visibility = VISIBLE

            // When week items exist, the first item is compared with the current user below;
            // get(0) is reached only for a non-empty list.
            if (bulletin.integral_rank?.week_rank?.items.isNullOrEmpty().not()) {
                setCurrentRankList(
                    bulletin = bulletin,
                    courseId = courseId,
                    items = bulletin.integral_rank?.week_rank?.items,
                    rank = bulletin.integral_rank?.week_rank?.current_user_rank,
                    isInRank = bulletin.integral_rank?.week_rank?.in_top5
                )

                if (bulletin.integral_rank?.can_do != null
                    && bulletin.integral_rank?.week_rank?.items?.get(0)?.user_id
                    == bulletin.integral_rank?.week_rank?.current_user_rank?.user_id
                ) {
                    binding.layoutNoUserSpace.visibility = GONE
                    binding.rvClassNotice.setPadding(0, 0, 0, 0)
                }
            } else {
                // INVISIBLE hides the week range but keeps its space, unlike GONE.
                binding.textWeekTips.visibility = INVISIBLE
                binding.rvClassNotice.visibility = GONE
                binding.layoutNoData.visibility = VISIBLE
                binding.textNoData.text =
                    bulletin.integral_rank?.week_rank?.default_text ?: "本周暂无数据"
                binding.btNoDataStudy.visibility = GONE
                binding.noDataSubTitleView.visibility = GONE
                // Called with null items so the pinned row can still show the user's week rank
                // while the list stays hidden.
                setCurrentRankList(
                    bulletin = bulletin,
                    courseId = courseId,
                    items = null,
                    rank = bulletin.integral_rank?.week_rank?.current_user_rank,
                    isInRank = bulletin.integral_rank?.week_rank?.in_top5
                )
            }

            // Runs after the list so the bottom panel and spacer use the same rank and in_top5
            // values.
            setBottomCanDoView(
                bulletin = bulletin,
                courseId = courseId,
                rank = bulletin.integral_rank?.week_rank?.current_user_rank,
                items = bulletin.integral_rank?.week_rank?.items,
                isInRank = bulletin.integral_rank?.week_rank?.in_top5
            )
        } else {
            binding.tabView1.setSkinTextColor(0xFF808080, 0xFF808080)
            binding.tabView2.setSkinTextColor(0xFF191919, 0xFF191919)
            binding.tabView1.setSkinBackgroundColor(0xFFF4F4F4, 0xFF24293D)
            binding.tabView2.setSkinBackgroundColor(0xFFFFFFFF, 0xFF76777D)

            // The total tab never shows the week range; INVISIBLE keeps the layout height stable
            // across tab switches.
            binding.textWeekTips.visibility = INVISIBLE

            // The no-data state applies when has_data is not true or there are no total items. For
            // example, has_data null with 5 items still shows no data.
            if (bulletin.has_data != true || bulletin.integral_rank?.items.isNullOrEmpty()) {
                binding.textRankMore.visibility = GONE
                binding.rvClassNotice.visibility = GONE
                binding.layoutOutRank.visibility = GONE
                binding.layoutNoData.visibility = VISIBLE
                binding.textNoData.text = "暂未生成榜单，还有机会上榜哦"
                binding.noDataSubTitleView.visibility = GONE
                binding.btNoDataStudy.visibility = VISIBLE

                setCurrentRankList(
                    bulletin = bulletin,
                    courseId = courseId,
                    items = null,
                    rank = bulletin.integral_rank?.current_user_rank,
                    isInRank = bulletin.integral_rank?.in_top5
                )
            } else {
                setCurrentRankList(
                    bulletin = bulletin,
                    courseId = courseId,
                    items = bulletin.integral_rank?.items,
                    rank = bulletin.integral_rank?.current_user_rank,
                    isInRank = bulletin.integral_rank?.in_top5
                )

                // When can_do exists and the current user tops the total board, the spacer is
                // shown and the list padding cleared.
                if (bulletin.integral_rank?.can_do != null
                    && bulletin.integral_rank?.items?.get(0)?.user_id
                    == bulletin.integral_rank?.current_user_rank?.user_id
                ) {
                    binding.layoutNoUserSpace.visibility = VISIBLE
                    binding.rvClassNotice.setPadding(0, 0, 0, 0)
                }
            }

            setBottomCanDoView(
                bulletin = bulletin,
                courseId = courseId,
                rank = bulletin.integral_rank?.current_user_rank,
                items = bulletin.integral_rank?.items,
                isInRank = bulletin.integral_rank?.in_top5
            )
        }

        // Programmatic switches from setData and the dialogs pass false, so they emit no tab
        // event.
        if (itemClick) {
            when (index) {
                0 -> {
                    QSTrackerSensorsClick.trackButtonClick(binding.tabView1, "billboard_week")
                    QSTrackerClick(binding.tabView1).putItemId(courseId ?: "").track("billboard_week")
                }

                else -> {
                    QSTrackerSensorsClick.trackButtonClick(binding.tabView2, "billboard_total")
                    QSTrackerClick(binding.tabView2).putItemId(courseId ?: "").track("billboard_total")
                }
            }
        }

        //无数据布局底部间距
        if (binding.layoutOutRank.visibility == VISIBLE) {
            // The no-data layout's bottom padding follows layoutOutRank as it is at this moment:
            // 30dp when visible, 55dp otherwise.
            binding.layoutNoData.setPadding(0, 0, 0, 30.dp2px())
        } else {
            binding.layoutNoData.setPadding(0, 0, 0, 55.dp2px())
        }
    }
}
