/*
 * Shows the user's course list for one course tab, with two dropdown filters (learning status and
 * date order) whose choices shape each request. newInstance puts the tab into the arguments, and
 * onViewCreated reads it back, wires the filter bar, footer and adapter, and makes the first
 * request. Pull-to-refresh and every filter choice call requestData with the shared fields
 * learnStatus and orderParams, so a refresh keeps the last chosen filters. The result drives a
 * StatusView: loading first, then the list, an empty layout or a failure state.
 */
package com.valneno.smileback.user.course

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.valneno.smileback.JDAppContext
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.view.JDListFooter
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.course.adapter.JDUserCourseListAdapter
import com.valneno.smileback.user.course.model.MyCourseListBean
import com.valneno.smileback.user.course.pop.JDUserCourseTypePop
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 我的课程列表
 */
class JDUserCourseListFragment : JDBaseFragment() {
    /**
     * Set in onAttach, which runs before onViewCreated, so it is ready when the footer is built.
     */
    private lateinit var mContext: Context
    /**
     * Stays -1 when no argument was given, and -1 still passes the "<= 2" check, so the filter bar
     * is shown.
     */
    private var courseTab = -1
    //学习位置
    private var studyPosition = 0
    //排序位置
    private var orderParams = 0
    //学习状态 0未学完 1已学完 2全部
    private var learnStatus = 2
    /**
     * One view model per fragment, created on the first request.
     */
    private val vm by lazy {
        JDMyCourseVM()
    }
    /**
     * Labels compared against the tapped tag; the matching index becomes studyPosition.
     */
    private val studyTypeArray by lazy {
        StringUtils.getStringArray(R.array.jd_user_course_study_type)
    }
    /**
     * The index of the tapped label is sent as orderParams, so tapping the second label sends 1.
     */
    private val dateTypeArray by lazy {
        StringUtils.getStringArray(R.array.jd_user_course_date_type)
    }
    /**
     * Both popups are built once at field initialisation with the application context and reused
     * on every opening.
     */
    private var studyPop = JDUserCourseTypePop(Utils.getApp().applicationContext)
    private var datePop = JDUserCourseTypePop(Utils.getApp().applicationContext)
    private val adapter by lazy {
        JDUserCourseListAdapter()
    }

    companion object {
        const val COURSE_TAB = "course_tab"

        /**
         * The tab travels in the arguments Bundle, so onViewCreated can read it back.
         */
        fun newInstance(courseTab: Int): JDUserCourseListFragment {
            val fragment = JDUserCourseListFragment()
            val bundle = Bundle()
            bundle.putInt(COURSE_TAB, courseTab)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateViewId(): Int {
        return R.layout.jd_user_course_fragment_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the key is missing, getInt falls back to -1.
        arguments?.run {
            courseTab = getInt(COURSE_TAB, -1)
        }
        //课程类别不大于2时显示筛选
        requireView().findViewById<QMUIConstraintLayout>(R.id.popLayoutFilter).visibility =
            if (courseTab <= 2) View.VISIBLE else View.GONE
        //学习状态
        requireView().findViewById<LinearLayout>(R.id.layoutStudyType).onClick {
            showStudyTypePop(requireView().findViewById(R.id.tvStudyType))
        }
        //日期排序
        requireView().findViewById<LinearLayout>(R.id.layoutDateType).onClick {
            showDateTypePop(requireView().findViewById(R.id.tvDateType))
        }
        //添加列表底部布局
        val footer = JDListFooter(mContext)
        // The footer is added before binding, so it is part of the list when it first appears.
        adapter.addFooterView(footer)
        adapter.bindToRecyclerView(requireView().findViewById(R.id.rvMyCourse))
        //请求数据
        requestData(courseTab, 2, 0)

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener {
                // Refresh reuses the current filter fields rather than the first-load defaults.
                requestData(courseTab, learnStatus, orderParams)
            }
    }

    override fun onPause() {
        super.onPause()
        // Closes any open popup so it does not stay on screen while the fragment is paused.
        if (datePop.isShowing) datePop.dismiss()
        if (studyPop.isShowing) studyPop.dismiss()
    }

    /**
     * 根据课程类型和筛选条件请求数据
     */
    private fun requestData(course_tab: Int, learn_status: Int, order_params: Int) {
        // The loading state stays until a callback replaces it with data, the empty layout or the
        // failure view.
        requireView().findViewById<StatusView>(R.id.statusMyCourse).showLoading()
        vm.getMyCourseList(course_tab, learn_status, order_params, object :
            JDObserver<MutableList<MyCourseListBean>>() {
            override fun onSuccess(data: MutableList<MyCourseListBean>?) {
                // The refresh spinner is stopped on success even when the list is empty.
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .finishRefresh(true)
                // Null and empty lists are treated the same and both show the empty layout.
                if (data.isNullOrEmpty()) {
                    requireView().findViewById<StatusView>(R.id.statusMyCourse)
                        .setNoDataLayoutId(R.layout.jd_user_course_empty)
                    requireView().findViewById<StatusView>(R.id.statusMyCourse).showNoData()
                    requireView().findViewById<StatusView>(R.id.statusMyCourse)
                        .findViewById<View>(R.id.rbToCourse).onClick {
                        QSRouters.build(JDAppContext.getContext())
                            .navigation(
                                "/uni/classlist/?category=recommend&school=all"
                            )
                    }
                } else {
                    requireView().findViewById<StatusView>(R.id.statusMyCourse).hideLoading()
                    adapter.setNewData(data)
                }
            }

            override fun onFail(error: Throwable) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .finishRefresh(false)
                // Failure stops the refresh with false and shows the StatusView failure layout.
                requireView().findViewById<StatusView>(R.id.statusMyCourse).showFail()
            }
        })
    }

    /**
     * 显示学习状态筛选
     */
    private fun showStudyTypePop(textView: TextView) {
        // The popup is reset to index 0 here, and the last choice is restored at the end of this
        // method.
        studyPop.setData(textView, "study")
        studyPop.setSelected(0)
        // Only one filter popup is open at a time, so the date popup is closed first.
        if (datePop.isShowing) {
            datePop.dismiss()
        }
        if (!studyPop.isShowing) {
            // Opening turns the arrow back to 0 degrees; a selection later turns it to 180.
            requireView().findViewById<AppCompatImageView>(R.id.ivTypeArrow).animate()
                .rotation(0F)
            studyPop.showAsDropDown(
                requireView().findViewById<QMUIConstraintLayout>(R.id.popLayoutFilter),
                0,
                SizeUtils.dp2px(0f)
            )
        }
        // Each opening replaces the listener, so only the latest one handles taps.
        studyPop.setOnTagSelectedListener(object : JDUserCourseTypePop.OnTagSelectedListener {
            override fun onTagSelected(tag: String?) {
                requireView().findViewById<AppCompatTextView>(R.id.tvStudyType).text = tag
                requireView().findViewById<AppCompatTextView>(R.id.tvStudyType).setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.button)
                )
                requireView().findViewById<AppCompatImageView>(R.id.ivTypeArrow).isSelected =
                    true
                requireView().findViewById<AppCompatImageView>(R.id.ivTypeArrow).animate()
                    .rotation(180F)
                //筛选状态
                for (i in studyTypeArray.indices) {
                    if (tag == studyTypeArray[i]) {
                        studyPop.setSelected(i)
                        studyPosition = i
                    }
                }
                // A tag outside these three labels leaves learnStatus unchanged, but the request
                // below still runs.
                when (tag) {
                    "未学完" -> {
                        learnStatus = 0
                    }
                    "已学完" -> {
                        learnStatus = 1
                    }
                    //默认“全部”用2表示
                    "全部" -> {
                        learnStatus = 2
                    }
                }
                // The current order stays in effect, so the two filters combine.
                requestData(courseTab, learnStatus, orderParams)
            }
        })
        // Highlights the last chosen status after the reset to 0 above.
        studyPop.setSelected(studyPosition)
    }

    /**
     * 显示日期筛选
     */
    private fun showDateTypePop(textView: TextView) {
        datePop.setData(textView, "date")
        datePop.setSelected(0)
        // The icon turns gray when the popup opens and green once a date option is chosen.
        requireView().findViewById<AppCompatImageView>(R.id.ivDateType)
            .setImageResource(R.drawable.jd_user_course_filter_gray)
        if (studyPop.isShowing) {
            studyPop.dismiss()
        }
        if (!datePop.isShowing) {
            datePop.showAsDropDown(
                requireView().findViewById<QMUIConstraintLayout>(R.id.popLayoutFilter),
                0,
                SizeUtils.dp2px(0f)
            )
        }
        datePop.setOnTagSelectedListener(object : JDUserCourseTypePop.OnTagSelectedListener {
            override fun onTagSelected(tag: String?) {
                requireView().findViewById<AppCompatTextView>(R.id.tvDateType).text = tag
                requireView().findViewById<AppCompatTextView>(R.id.tvDateType).setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.button)
                )
                requireView().findViewById<AppCompatImageView>(R.id.ivDateType).isSelected =
                    true
                requireView().findViewById<AppCompatImageView>(R.id.ivDateType)
                    .setImageResource(R.drawable.jd_user_course_filter_green)
                // The request runs inside the match, so a tag that fits no label sends nothing. A
                // repeated label would send one request for each match.
                for (i in dateTypeArray.indices) {
                    if (tag == dateTypeArray[i]) {
                        datePop.setSelected(i)
                        orderParams = i
                        requestData(courseTab, learnStatus, orderParams)
                    }
                }
            }
        })
        // Highlights the current order after the reset to 0 above, since orderParams is also the
        // popup index.
        datePop.setSelected(orderParams)
    }
}
