/*
 * Shows a course's introduction, evaluations, recommendations and catalogue inside one
 * NestedScrollView, and keeps the host JDCourseDetailActivity's sticky tab row in step with that
 * scroll. Tab clicks arrive through the JDTabLayoutView callbacks. They open or close the
 * activity's app bar, then scroll so the chosen section starts just below the sticky tab. Scroll
 * changes work the other way, picking the highlighted tab from where the catalogue view lies. The
 * activity pushes content in through setData, setCatalogueData and setEmptyData, which call
 * requireView and so need the fragment's view to exist. The catalogue's media listener is added in
 * onResume and removed in onPause.
 */
package com.valneno.smileback.course.detail.fragment

import android.view.View
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.SizeUtils
import com.valneno.module.member.center.view.JDMemberTagView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.view.BackToTopView
import com.valneno.smileback.common.view.JDExpandLayout
import com.valneno.smileback.course.detail.JDCourseDetailActivity
import com.valneno.smileback.course.detail.model.JDCatalogueDetail
import com.valneno.smileback.course.detail.model.JDCourseDetail
import com.valneno.smileback.course.detail.view.JDCourseCatalogueView
import com.valneno.smileback.course.detail.view.JDEvaluateView
import com.valneno.smileback.course.detail.view.JDIntroInfoView
import com.valneno.smileback.course.detail.view.JDRecommendView
import com.valneno.smileback.course.detail.view.JDTabLayoutView
import com.open.qskit.media.QSMedia
import com.open.qskit.tracker.track.QSTrackerClick
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class JDCourseDetailFragment : JDBaseFragment(),
    JDTabLayoutView.OnTabClickListener, NestedScrollView.OnScrollChangeListener {

    override fun onCreateViewId(): Int? {
        return R.layout.jd_course_fragment_detail;
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use is null-safe; where its
     * bounds are needed, a null view counts as top and bottom 0.
     */
    private var courseCatalogue: JDCourseCatalogueView? = null
    private var detail: JDCourseDetail? = null

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView);
        //初始化数据
        courseCatalogue = rootView.findViewById(R.id.course_catalogue_view)
        requireView().findViewById<NestedScrollView>(R.id.course_scroll_view).setOnScrollChangeListener(this)
        requireView().findViewById<BackToTopView>(R.id.course_back_view).setOnClickListener {
            // With no attached activity, the click is only recorded and nothing scrolls.
            val act = activity as JDCourseDetailActivity?
            if (act == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // Expands the app bar before scrolling to 0 so the header shows again along with the
            // top of the content.
            act.appbarSetExpanded(true)
            scrollToTop()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        /**
         * 显示更多介绍
         */
        requireView().findViewById<JDExpandLayout>(R.id.expand_view).setOnExpandClickListener { isExpand ->
            val activity = context as JDCourseDetailActivity
            // Each toggle is reported twice: once with a label text, course id, title and page
            // key, and once as a QSTrackerClick event named by the new state.
            JDTrackButtonClick.track(
                activity,
                if (isExpand) "查看更多介绍" else "收起介绍",
                activity.courseId,
                activity.getTitle().toString(),
                "course_detail"
            )
            if (isExpand) {
                QSTrackerClick(requireView().findViewById<JDExpandLayout>(R.id.expand_view))
                    .putItemId(activity.courseId)
                    .track("open_introduce")
            } else {
                QSTrackerClick(requireView().findViewById<JDExpandLayout>(R.id.expand_view))
                    .putItemId(activity.courseId)
                    .track("close_introduce")
            }
            if (!isExpand) {
                // On collapse, jumps to 2000dp (6000 px at 3x density), and NestedScrollView
                // clamps this to its scroll range.
                val top = SizeUtils.dp2px(2000f)
                requireView().findViewById<NestedScrollView>(R.id.course_scroll_view).scrollTo(0, top)
            }
            // Makes the intro view measure again after its expanded state changes.
            requireView().findViewById<JDIntroInfoView>(R.id.course_template_view).requestLayout()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the catalogue's play status before it starts receiving media callbacks again.
        courseCatalogue?.changePlayStatus()
        QSMedia.addListener(requireView().findViewById<JDCourseCatalogueView>(R.id.course_catalogue_view))
    }

    override fun onPause() {
        super.onPause()
        // Paired with the addListener in onResume, so the catalogue gets no media callbacks while
        // paused, and intro media stops too.
        QSMedia.removeListener(requireView().findViewById<JDCourseCatalogueView>(R.id.course_catalogue_view))
        requireView().findViewById<JDIntroInfoView>(R.id.course_template_view).pauseMedia()
    }

    fun setData(data: JDCourseDetail?, memberHelper: JDMemberTagView.JDMemberTagHelper) {
        detail = data
        requireView().findViewById<JDIntroInfoView>(R.id.course_template_view).setData(data?.course_intro_list)
        requireView().findViewById<JDEvaluateView>(R.id.course_evaluate_view).setData(data, memberHelper)
        //设置推荐课程
        if (data?.promote_list != null) {
            requireView().findViewById<JDRecommendView>(R.id.course_recommend_view).setData(data.promote_list)
        } else {
            requireView().findViewById<JDRecommendView>(R.id.course_recommend_view).visibility = View.GONE
        }
        // A purchased course hides the catalogue.
        if (data != null && data.hasPurchase()) {
            courseCatalogue?.visibility = View.GONE
        }
    }

    fun setCatalogueData(hasPurchase: Boolean, data: JDCatalogueDetail?) {
        if (hasPurchase) {
            courseCatalogue?.visibility = View.GONE
        } else {
            // Reached only when hasPurchase is false, so the view always receives false here.
            courseCatalogue?.setData(hasPurchase, data)
        }
    }

    fun setEmptyData(type: String) {
        // Only the "catalogue" type has an effect; any other string is ignored.
        if (type == "catalogue") {
            courseCatalogue?.setEmptyVisible()
        }
    }

    override fun onDetailClick() {
        val act = activity as JDCourseDetailActivity? ?: return
        // Closes the app bar by offset rather than calling appbarSetExpanded(false) as the other
        // tabs do.
        act.appbarTopAndBottomOffsetToClose()
        requireView().findViewById<NestedScrollView>(R.id.course_scroll_view).scrollTo(0, 0)
    }

    override fun onEvaluateClick() {
        val act = activity as JDCourseDetailActivity? ?: return
        act.appbarSetExpanded(false)
        // Section top minus sticky tab height; for example, an evaluate top of 1200 with a tab of
        // 120 scrolls to 1080.
        val top: Int = requireView().findViewById<JDEvaluateView>(R.id.course_evaluate_view).top - act.getStickyTabViewHeight()
        requireView().findViewById<NestedScrollView>(R.id.course_scroll_view).scrollTo(0, top)
    }

    override fun onCatalogClick() {
        val act = activity as JDCourseDetailActivity? ?: return
        act.appbarSetExpanded(false)
        val top: Int = (courseCatalogue?.top ?: 0) - act.getStickyTabViewHeight()
        requireView().findViewById<NestedScrollView>(R.id.course_scroll_view).scrollTo(0, top)
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        onScrollChange(scrollY)
    }

    private fun onScrollChange(scrollY: Int) {
        val act = (activity as JDCourseDetailActivity?)
        if (act == null) {
            return
        }
        // Content line just under the sticky tab. With a tab of 100 and a catalogue from 800 to
        // 1500, scrollY 650 gives 750 and selects detail, scrollY 700 gives 800 and selects
        // catalogue, and scrollY 1400 gives 1500 and selects evaluate. With a null catalogue both
        // bounds are 0, so any top of 0 or more selects evaluate.
        val top = act.getStickyTabViewHeight() + scrollY
        if (top >= (courseCatalogue?.bottom ?: 0)) {
            act.getStickyTabView().selectEvaluateTab()
        } else if (top >= (courseCatalogue?.top ?: 0)) {
            act.getStickyTabView().selectCatalogueTab()
        } else {
            act.getStickyTabView().selectDetailTab()
            // Only the detail branch also resets the tab header.
            act.setTabHeaderDetail()
        }
        // The back-to-top button gets the viewport height and the current offset on every scroll.
        requireView().findViewById<BackToTopView>(R.id.course_back_view)
            .onScrollChange(
                requireView().findViewById<NestedScrollView>(R.id.course_scroll_view).measuredHeight,
                scrollY
            )
    }

    fun scrollToTop() {
        requireView().findViewById<NestedScrollView>(R.id.course_scroll_view).scrollTo(0, 0)
    }

    override fun onDestroyView() {
        // Drops the view reference so it is not kept after the view is destroyed.
        this.courseCatalogue = null
        super.onDestroyView()
    }
}
