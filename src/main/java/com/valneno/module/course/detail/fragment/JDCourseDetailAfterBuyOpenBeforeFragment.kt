/*
 * Fills the page shown after a course is bought but before it starts, using a course detail that
 * must be assigned, along with courseId, before onViewCreated runs. setPageInfo shows or hides the
 * task, trial chapter, notice and welcome sections, and their dividers, based on which data is
 * present. It then reports the visible sections to the tracker. Tapping a task goes through
 * checkTask, which either opens the task link or shows a teacher code dialog. Both paths end in
 * requestTask, which tells the view model the task is done and then posts a bus event or flags the
 * host activity to refresh.
 */
package com.valneno.module.course.detail.fragment

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.Utils
import com.valneno.module.course.detail.adapter.JDCourseDetailOpenBeforeListenTestListAdapter
import com.valneno.module.course.detail.adapter.JDCourseDetailOpenBeforeTaskListAdapter
import com.valneno.module.course.detail.bean.JDCourseBuyAfterTaskEventData
import com.valneno.module.course.detail.bean.JDCourseBuyAfterTaskListData
import com.valneno.module.course.detail.dialog.JDCourseDetailTeacherCodeDialog
import com.valneno.module.course.detail.vm.JDCourseDetailBuyAfterViewModel
import com.valneno.qskit_umeng.PlatformUtil
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseDetail
import com.valneno.smileback.databinding.JdCourseDetailAfterBuyOpenBeforeFragmentBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil

/**
 * 课程购买后-开课前
 */
class JDCourseDetailAfterBuyOpenBeforeFragment : JDBaseFragment() {

    private val binding by lazyCreateBinding<JdCourseDetailAfterBuyOpenBeforeFragmentBinding>()
    /**
     * Each tapped task row is passed to checkTask.
     */
    private val taskAdapter = JDCourseDetailOpenBeforeTaskListAdapter {
        checkTask(it)
    }
    private val listenTestAdapter = JDCourseDetailOpenBeforeListenTestListAdapter()
    private val viewModel by viewModels<JDCourseDetailBuyAfterViewModel>()

    /**
     * Both fields are read only once, when the view is created. Later assignments do not rebind
     * the page.
     */
    var courseId: String? = null
    var detail: JDCourseDetail? = null

    override fun hasTopBar(): Boolean {
        return false
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        initView()
    }

    private fun initView() {
        // With a null detail, neither list gets an adapter and every section keeps its inflated
        // state.
        detail?.let {
            binding.rvPrepare.adapter = taskAdapter
            binding.rvListenTest.adapter = listenTestAdapter
            setPageInfo(it)
        }
    }

    /**
     * Divider rules, for example: tasks present, chapters empty and bulletin.has_data true hide
     * the prepare divider but show the listen-test divider.
     */
    private fun setPageInfo(data: JDCourseDetail) {
        val taskList = data.detail_tasks?.list
        val chapterList = data.trail_chapters

        // 准备上课 与 试听课程 之间分割线显示
        binding.layoutPrepareLine.isVisible = !taskList.isNullOrEmpty() && !chapterList.isNullOrEmpty()
        // 试听课程 与 课程通知 之间分割线显示
        binding.layoutListenTestLine.isVisible = (data.bulletin?.has_data == true) && (!taskList.isNullOrEmpty() || !chapterList.isNullOrEmpty())

        val welcomeTips = data.detail_tasks?.tips
        if (welcomeTips.isNullOrEmpty()) {
            binding.layoutWelcome.isVisible = false
        } else {
            binding.layoutWelcome.isVisible = true
            binding.textWelcome.text = welcomeTips
        }
        // 准备上课任务
        if (!taskList.isNullOrEmpty()) {
            binding.layoutPrepare.isVisible = true
            taskAdapter.setNewData(taskList)
            val link = data.course_base_info?.arrangement?.link
            // The plan link is shown only when it is non-empty. The click handler reads the link
            // from data again when tapped.
            binding.textClassPlan.isVisible = link.isNullOrEmpty().not()
            binding.textClassPlan.onClick {
                this.navigation(data.course_base_info?.arrangement?.link)
                QSTrackerSensorsClick.trackButtonClick(view, "course_plan")
                QSTrackerClick.track(view, "course_plan")
            }
        } else binding.layoutPrepare.isVisible = false

        // 课前试听
        if (!chapterList.isNullOrEmpty()) {
            binding.layoutListenTest.isVisible = true
            // Only the first chapter decides the heading. An all_is_trail value of false or null
            // gives the catalog heading.
            if ((chapterList.first()).all_is_trail == true) {
                binding.textListenTestTitle.text = "课前试听"
            } else {
                binding.textListenTestTitle.text = "课程目录"
            }
            listenTestAdapter.setNewData(chapterList)
        } else binding.layoutListenTest.isVisible = false
        // This listener is attached even when the chapter section is hidden.
        binding.layoutListenTestMore.onClick {
            QSRouters.build(context).navigation("/learns/$courseId/categories")
            QSTrackerSensorsClick.trackButtonClick(it, "all_catalog")
            QSTrackerClick.track(it, "all_catalog")
        }
        // 课程公告
        if (data.bulletin != null) {
            // The notice block is shown whenever a bulletin object exists, even when has_data is
            // false. The divider above uses has_data instead.
            binding.layoutClassNotice.isVisible = true
            val model = data.bulletin
            binding.layoutClassNotice.setData(data.course_base_info, model, courseId, true)
        } else {
            binding.layoutClassNotice.isVisible = false
        }
        // 如果 开课前准备、课前试听、课程通知 没有任何数据，则显示空内容占位图
        if (data.detail_tasks == null &&
            chapterList.isNullOrEmpty() &&
            (data.bulletin?.has_data == false || data.bulletin == null)
        ) {
            // The placeholder appears only when detail_tasks itself is null, not merely empty. A
            // bulletin with has_data null does not count as empty.
            binding.statusView.showNoData()
        }
        // 自动流程埋点
        val targets = mutableListOf<String>()
        // This reads the visibility set above, so it must run after the sections are toggled. With
        // both sections shown and an audition first chapter, the targets are class_preparation and
        // audition.
        if (binding.layoutPrepare.visibility == View.VISIBLE) {
            targets.add("class_preparation")
        }
        if (binding.layoutListenTest.visibility == View.VISIBLE) {
            targets.add((if (data.trail_chapters?.firstOrNull()?.all_is_trail == true) "audition" else "formal_chapter"))
        }
        // The report is sent even when targets is empty.
        QSTrackerSensorsClick.trackServerAction(binding.root, targets)
    }

    /**
     * 任务劵跳转校验，并跳转
     */
    private fun checkTask(item: JDCourseBuyAfterTaskListData?) {
        // Without WeChat, or without a non-blank link, the teacher code dialog replaces
        // navigation.
        if (item == null) return
        // 没有安装微信或没有跳转链接则显示老师码
        if (!PlatformUtil.isInstallWeChat(Utils.getApp())
            || item.detail?.link.isNullOrBlank()
        ) {
            showNoWechatDialog(item)
            return
        }
        // Completion is requested right after navigating, without waiting for any result from the
        // opened link.
        QSRouters.build(activity).navigation(item.detail?.link ?: "")
        requestTask(item.id)
    }

    /**
     * 显示老师码
     */
    private fun showNoWechatDialog(item: JDCourseBuyAfterTaskListData?) {
        if (item == null) return
        activity?.let {
            // The dialog callback completes the task with isSkipCode true, so only the task list
            // is refreshed.
            JDCourseDetailTeacherCodeDialog(
                it,
                item.detail,
                false
            ) {
                requestTask(item.id, true)
            }.show()
        }
    }

    /**
     * 任务劵完成请求
     */
    private fun requestTask(taskId: String?, isSkipCode: Boolean? = false) {
        // A null id is sent as an empty string. Each call adds a new observer bound to this
        // fragment's lifecycle.
        viewModel.taskDone(taskId ?: "").observe(this) {
            onSuccess {
                if (isSkipCode == true) {
                    // 跳转老师码不刷详情，只刷新任务列表
                    QSRxBus.post(JDCourseBuyAfterTaskEventData())
                } else {
                    (activity as? JDCourseDetailActivity)?.isRefresh = true
                }
            }
            // Failure shows the error message, then takes the same refresh branch as success, so
            // the page refreshes either way.
            onFail {
                QSToastUtil.show(it.message)
                if (isSkipCode == true) {
                    // 跳转老师码不刷详情，只刷新任务列表
                    QSRxBus.post(JDCourseBuyAfterTaskEventData())
                } else {
                    (activity as? JDCourseDetailActivity)?.isRefresh = true
                }
            }
        }
    }
}
