/*
 * Shows a course's detail sections in a RecyclerView and keeps the host JDCourseDetailActivity's
 * sticky tab bar in step with the scroll position. onViewCreated sets up the adapter, a footer and
 * an exposure tracker. setData then builds the detail, catalogue, evaluation and recommend items,
 * hands them to the adapter, adds a scroll listener that picks a tab from the first visible
 * child's view holder, and passes the data to the tracker. The tab callbacks scroll to a section
 * and select its tab. onResume and onPause register and unregister visible catalogue views as
 * QSMedia listeners, and registeredCatalogueViews holds those registrations between the two calls.
 */
package com.valneno.module.course.detail.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.valneno.module.course.detail.adapter.JDCourseNewCatalogueView
import com.valneno.module.course.detail.adapter.JDCourseNewDetailAdapter
import com.valneno.module.course.detail.adapter.JDCourseNewDetailView
import com.valneno.module.course.detail.adapter.JDCourseNewEvaluateView
import com.valneno.module.course.detail.adapter.JDCourseNewRecommendView
import com.valneno.module.course.detail.bean.JDCourseDetailItem
import com.valneno.module.member.center.view.JDMemberTagView.JDMemberTagHelper
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCourseDetail
import com.valneno.smileback.course.detail.view.JDCourseCatalogueView
import com.valneno.smileback.course.detail.view.JDCourseListFooter
import com.valneno.smileback.course.detail.view.JDIntroInfoView
import com.valneno.smileback.course.detail.view.JDTabLayoutView
import com.open.qskit.media.QSMedia

import kotlinx.android.synthetic.main.jd_course_new_detail_fragment.*

class JDCourseNewDetailFragment : JDBaseFragment(), JDTabLayoutView.OnTabClickListener {

    // Replaced on every setData call and handed back by getMemberHelper.
    private var helper: JDMemberTagHelper = JDMemberTagHelper()
    private val list = mutableListOf<JDCourseDetailItem>()
    private var scrollY = 0
    private var adapter: JDCourseNewDetailAdapter? = null
    // Filled in onResume; onPause removes each entry as a QSMedia listener and then clears the
    // list, so each resume starts from an empty set.
    private val registeredCatalogueViews = mutableListOf<JDCourseCatalogueView>()
    // Assigned in onAttach, so it can be read only after the fragment is attached, or it throws
    // UninitializedPropertyAccessException.
    private lateinit var mContext: Context

    //新的埋点
    private var tracker: JDCourseExposureTracker? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateViewId(): Int? {
        return R.layout.jd_course_new_detail_fragment
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter outlives the fragment's view, so a rebuilt view reuses the existing adapter
        // and its data.
        if (adapter == null) {
            adapter = JDCourseNewDetailAdapter(this)
        }
        // Makes LinearLayoutManager lay out 300 extra pixels beyond the visible area, so sections
        // just offscreen already exist as children.
        val layoutManager = object : LinearLayoutManager(mContext) {
            override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
                return 300
            }
        }
        rvCourseDetail.layoutManager = layoutManager
        rvCourseDetail.adapter = adapter
        // Adds a footer only when the adapter has no footer layout or an empty one, so reusing the
        // adapter after a view rebuild does not add a second footer.
        if (
            (adapter?.footerLayout == null) ||
            ((adapter != null) && (adapter!!.footerLayout != null) && (adapter!!.footerLayout!!.childCount == 0))
        ) {
            val footView = JDCourseListFooter(mContext)
            adapter?.addFooterView(footView)
        }

        // If the host is not JDCourseDetailActivity, no tracker is made, and the tracker calls in
        // onStop and setData do nothing.
        val activity = (activity as? JDCourseDetailActivity) ?: return

        tracker = JDCourseExposureTracker(
            view.context,
            rvCourseDetail, activity.getCourseStickyLayout(), activity.getScreenCenterHeight()
        )
    }

    override fun onResume() {
        super.onResume()
        // The data index is passed to getChildAt, which counts attached child views, so this
        // checks the first N attached children, where N is the number of data items; with 3 items
        // it checks children 0 to 2.
        adapter?.data?.forEachIndexed { dataPosition, _ ->
            if (rvCourseDetail.getChildAt(dataPosition) is JDCourseCatalogueView) {
                (rvCourseDetail.getChildAt(dataPosition) as JDCourseCatalogueView).apply {
                    changePlayStatus()
                    QSMedia.addListener(this)
                    registeredCatalogueViews.add(this)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Registered views are removed first; the loop below also removes any catalogue view that
        // is attached now and pauses media in any attached intro view.
        registeredCatalogueViews.forEach { QSMedia.removeListener(it) }
        registeredCatalogueViews.clear()
        adapter?.data?.forEachIndexed { dataPosition, _ ->
            if (rvCourseDetail.getChildAt(dataPosition) is JDCourseCatalogueView) {
                (rvCourseDetail.getChildAt(dataPosition) as JDCourseCatalogueView).apply {
                    QSMedia.removeListener(this)
                }
            }
            if (rvCourseDetail.getChildAt(dataPosition) is JDIntroInfoView) {
                (rvCourseDetail.getChildAt(dataPosition) as JDIntroInfoView).pauseMedia()
            }
        }

    }

    override fun onStop() {
        super.onStop()
        tracker?.onStop()
    }

    // Uses rvCourseDetail, so it needs the fragment's view to exist. Each call also adds one more
    // OnScrollListener next to the ones from earlier calls.
    fun setData(data: JDCourseDetail?, memberHelper: JDMemberTagHelper) {

        this.helper = memberHelper
        // The list is rebuilt on every call. The order detail, catalogue, evaluation, recommend
        // gives the adapter position used by onCatalogClick (1), which matches only when the
        // detail section was added. onEvaluateClick looks up the evaluation section.
        list.clear()

        data?.course_intro_list?.let {
            list.add(
                JDCourseDetailItem().apply {
                    this.indexType = "detail"
                    this.course_intro_list = data.course_intro_list
                }
            )
        }

        // The catalogue section is added only for a course that has not been purchased.
        data?.catalogue_detail_vo?.let {
            //学习中的需求
            data.catalogue_detail_vo?.let {
                if (data.hasPurchase().not()) {
                    list.add(
                        JDCourseDetailItem().apply {
                            this.indexType = "catalogue"
                            this.catalogue_detail_vo = data.catalogue_detail_vo
                        }
                    )
                }
            }
        }

        data?.detail_evaluation?.let {
            //评价
            val item = JDCourseDetailItem().apply {
                this.indexType = "evaluation"
                detail_evaluation = data.detail_evaluation
                evaluate_init = data.evaluate_init
                evaluate_list = data.evaluate_list
                // The enclosing let has just checked that detail_evaluation is not null.
                evaluateNum = data.detail_evaluation!!.evaluation_count
                id = data.course_base_info?.course_info?.id
                hasPurchase = (data.hasPurchase())
            }
            // For a purchased course with no evaluations, the item is built but not added;
            // return@let leaves only this block, and the recommend section is still processed.
            if (data?.hasPurchase() == true && data.evaluate_list.isNullOrEmpty()) return@let
            list.add(item)
        }

        data?.promote_list?.let {
            //推荐项
            list.add(
                JDCourseDetailItem().apply {
                    this.indexType = "recommend"
                    // For each promo that needs a timer, the end time is the current time plus
                    // openStartTime(); for example, a current time of 1,000,000 ms and an
                    // openStartTime() of 60,000 give 1,060,000.
                    it.forEach { data ->
                        if (data.isNeedTimer()) {
                            data.localFlashEndTime =
                                System.currentTimeMillis() + data.openStartTime()
                        }
                    }
                    promote_data = data.promote_list
                }
            )
        }

        // An empty list leaves the adapter's earlier data on screen.
        if (list.isNotEmpty())
            adapter?.setNewData(list)

        rvCourseDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val activity = (this@JDCourseNewDetailFragment.activity as? JDCourseDetailActivity) ?: return
                activity.exposure.checkDisplay()

                // Reads the first attached child, so this relies on the list having at least one
                // child on screen.
                val bottom = rvCourseDetail.getChildAt(0).bottom
                val top = rvCourseDetail.getChildAt(0).top

                // If the first child's bottom is at or above the sticky tab height, that section
                // is scrolled away under the tabs, so the next section's tab is chosen. Detail
                // selects catalogue, the other known sections select evaluate, and anything else,
                // such as the footer, selects detail. For example, with a tab height of 120 and a
                // bottom of 100, this branch runs.
                if (bottom <= activity.getStickyTabViewHeight()) {
                    if (rvCourseDetail.getChildViewHolder(rvCourseDetail.getChildAt(0)) is JDCourseNewDetailView) {
                        activity.getStickyTabView().selectCatalogueTab()

                    } else if (rvCourseDetail.getChildViewHolder(rvCourseDetail.getChildAt(0)) is JDCourseNewCatalogueView) {
                        activity.getStickyTabView().selectEvaluateTab()

                    } else if (rvCourseDetail.getChildViewHolder(rvCourseDetail.getChildAt(0)) is JDCourseNewEvaluateView) {
                        activity.getStickyTabView().selectEvaluateTab()

                    } else if (rvCourseDetail.getChildViewHolder(rvCourseDetail.getChildAt(0)) is JDCourseNewRecommendView) {
                        activity.getStickyTabView().selectEvaluateTab()
                    } else

                        activity.getStickyTabView().selectDetailTab()
                } else {
                    // Here the first section is still visible below the tab bar. A catalogue at
                    // the top selects the evaluate tab only once the list cannot scroll further
                    // down (canScrollVertically(1) is false), because it is then at the end.
                    if (rvCourseDetail.getChildViewHolder(rvCourseDetail.getChildAt(0)) is JDCourseNewDetailView) {
                        activity.getStickyTabView().selectDetailTab()
                        activity.setTabHeaderDetail()
                    } else if (rvCourseDetail.getChildViewHolder(rvCourseDetail.getChildAt(0)) is JDCourseNewCatalogueView) {
                        if (!recyclerView.canScrollVertically(1)) {
                            LogUtils.e("到底了，没评价")
                            activity.getStickyTabView().selectEvaluateTab()
                        } else {
                            activity.getStickyTabView().selectCatalogueTab()
                        }
                    } else if (rvCourseDetail.getChildViewHolder(rvCourseDetail.getChildAt(0)) is JDCourseNewRecommendView) {
                        activity.getStickyTabView().selectEvaluateTab()
                    } else
                        activity.getStickyTabView().selectEvaluateTab()
                }
            }
        })

        tracker?.initData(data)
    }

    fun getMemberHelper() = helper

    // Closes the app bar and puts position 0 flush at the top.
    override fun onDetailClick() {
        val activity = activity as? JDCourseDetailActivity ?: return
        activity.appbarTopAndBottomOffsetToClose()
        (rvCourseDetail.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        scrollY = activity.getStickyTabViewHeight()
        activity.getStickyTabView().selectDetailTab()
    }

    override fun onCatalogClick() {
        val activity = activity as? JDCourseDetailActivity ?: return
        // Collapses the app bar and then scrolls to position 1, offset by the tab height, so that
        // the section's top sits just below the sticky tabs.
        activity.appbarSetExpanded(false)
        (rvCourseDetail.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            1,
            activity.getStickyTabViewHeight()
        )
        activity.getStickyTabView().selectCatalogueTab()
    }

    fun getRv(): RecyclerView = rvCourseDetail

    override fun onEvaluateClick() {
        val activity = activity as? JDCourseDetailActivity ?: return
        activity.appbarSetExpanded(false)
        (rvCourseDetail.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            adapter?.data?.indexOfFirst { it.indexType == "evaluation" }?.takeIf { it >= 0 } ?: 2,
            activity.getStickyTabViewHeight()
        )
        activity.getStickyTabView().selectEvaluateTab()
    }

    // Unlike onDetailClick, this offsets position 0 by the tab height and leaves the app bar and
    // the tab selection unchanged.
    fun scrollToTop() {
        val activity = activity as? JDCourseDetailActivity ?: return
        (rvCourseDetail.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            0,
            activity.getStickyTabViewHeight()
        )
    }

}
