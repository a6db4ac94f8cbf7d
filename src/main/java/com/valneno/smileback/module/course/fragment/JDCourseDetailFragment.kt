/*
 * Drives the scrolling course detail page, whose intro, evaluation, recommendation and catalogue
 * views sit inside one NestedScrollView. It keeps the scroll position in step with the hosting
 * JDCourseDetailActivity's app bar and sticky tab bar in both directions. Tab clicks collapse or
 * expand the app bar and scroll to the matching section, and each scroll change selects the tab
 * for the section under the tab bar. setData hands each part of a JDCourseDetail to its child
 * view. Between onResume and onPause the catalogue view is registered with QSMedia, and pausing
 * also stops the intro media.
 */
package com.valneno.smileback.module.course.fragment

import android.view.View
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.SizeUtils
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.view.BackToTopView
import com.valneno.smileback.common.view.JDExpandLayout
import com.valneno.smileback.module.course.JDCourseDetailActivity
import com.valneno.smileback.module.course.model.JDCourseDetail
import com.valneno.smileback.module.course.view.JDCourseCatalogueView
import com.valneno.smileback.module.course.view.JDEvaluateView
import com.valneno.smileback.module.course.view.JDIntroInfoView
import com.valneno.smileback.module.course.view.JDRecommendView
import com.valneno.smileback.module.course.view.JDTabLayoutView
import com.open.qskit.media.QSMedia

class JDCourseDetailFragment : JDBaseFragment(), JDTabLayoutView.OnTabClickListener, NestedScrollView.OnScrollChangeListener {
    override fun onCreateViewId(): Int? {
        return R.layout.jd_course_fragment_detail
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        requireView().findViewById<NestedScrollView>(R.id.course_scroll_view).setOnScrollChangeListener(this)
        // The back-to-top button first expands the app bar and then resets the scroll; nothing
        // happens when the activity is gone.
        requireView().findViewById<BackToTopView>(R.id.course_back_view).setOnClickListener {
            (activity as JDCourseDetailActivity?)?.let {
                it.appbarSetExpanded(true)
                scrollToTop()
            }
        }
        requireView().findViewById<JDExpandLayout>(R.id.expand_view).setOnExpandClickListener {
            // A false value scrolls to a fixed 1800dp offset, converted to pixels; at density 3
            // that is 5400px.
            if (!it) {
                val dp2px = SizeUtils.dp2px(1800F)
                requireView().findViewById<NestedScrollView>(R.id.course_scroll_view).scrollTo(0, dp2px)
            }
            // Re-lays out the intro view so its height matches the new expand state.
            requireView().findViewById<JDIntroInfoView>(R.id.course_template_view).requestLayout()
        }
    }

    override fun onResume() {
        super.onResume()
        // The catalogue view refreshes its play state before listening, because playback may have
        // changed while the page was paused.
        requireView().findViewById<JDCourseCatalogueView>(R.id.course_catalogue_view)?.changePlayStatus()
        QSMedia.addListener(requireView().findViewById<JDCourseCatalogueView>(R.id.course_catalogue_view))
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener here pairs it with the add in onResume, so it is registered only
        // while the page is resumed.
        QSMedia.removeListener(requireView().findViewById<JDCourseCatalogueView>(R.id.course_catalogue_view))
        requireView().findViewById<JDIntroInfoView>(R.id.course_template_view).pauseMedia()
    }

    fun setData(data: JDCourseDetail) {
        requireView().findViewById<JDIntroInfoView>(R.id.course_template_view).setData(data.course_intro_list)
        requireView().findViewById<JDEvaluateView>(R.id.course_evaluate_view).setData(data.past_comment_list)
        requireView().findViewById<JDRecommendView>(R.id.course_recommend_view).setData(data.promote_course_list)
        // The catalogue also receives whether the course is purchased along with its content.
        requireView().findViewById<JDCourseCatalogueView>(R.id.course_catalogue_view).setData(data.hasPurchase(), data.catalogue_detail_vo)
    }

    override fun onDetailClick() {
        (activity as JDCourseDetailActivity?)?.let {
            // Unlike the other tabs, the detail tab moves the app bar through
            // appbarTopAndBottomOffsetToClose and then scrolls the content back to its start.
            it.appbarTopAndBottomOffsetToClose()
            requireView().findViewById<NestedScrollView>(R.id.course_scroll_view).scrollTo(0, 0)
        }
    }

    override fun onEvaluateClick() {
        (activity as JDCourseDetailActivity?)?.let {
            it.appbarSetExpanded(false)
            // The sticky tab height is subtracted so the section lands just below the tab bar; for
            // example, top 2000 and tab height 120 scroll to 1880.
            val positionY = requireView().findViewById<JDEvaluateView>(R.id.course_evaluate_view).top - it.getStickyTabViewHeight()
            requireView().findViewById<NestedScrollView>(R.id.course_scroll_view).scrollTo(0, positionY)
        }
    }

    override fun onCatalogClick() {
        (activity as JDCourseDetailActivity?)?.let {
            it.appbarSetExpanded(false)
            val positionY = requireView().findViewById<JDCourseCatalogueView>(R.id.course_catalogue_view).top - it.getStickyTabViewHeight()
            requireView().findViewById<NestedScrollView>(R.id.course_scroll_view).scrollTo(0, positionY)
        }
    }

    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Only the vertical offset matters, so the other values are dropped.
        onScrollChange(scrollY)
    }

    private fun onScrollChange(scrollY: Int) {
        (activity as JDCourseDetailActivity?)?.let {
            // The line just under the sticky tab decides the tab; e.g. scrollY 1000 and tab 120
            // give 1120, which selects the catalogue tab if its top is 1100 and its bottom 3000.
            val positionY = scrollY + it.getStickyTabViewHeight()
            // Any position at or past the catalogue's bottom selects the evaluate tab, and
            // anything above its top selects the detail tab.
            if (positionY >= requireView().findViewById<JDCourseCatalogueView>(R.id.course_catalogue_view).bottom) {
                it.getStickyTabView().selectEvaluateTab()
            } else if (positionY >= requireView().findViewById<JDCourseCatalogueView>(R.id.course_catalogue_view).top) {
                it.getStickyTabView().selectCatalogueTab()
            } else {
                it.getStickyTabView().selectDetailTab()
            }
            // The back-to-top view gets the viewport height and the current offset so it can
            // decide whether to show itself.
            requireView().findViewById<BackToTopView>(R.id.course_back_view).onScrollChange(requireView().findViewById<NestedScrollView>(R.id.course_scroll_view).measuredHeight, scrollY)
        }
    }

    /**
     * Only moves the inner scroll view; the app bar state is left as it is.
     */
    fun scrollToTop() {
        requireView().findViewById<NestedScrollView>(R.id.course_scroll_view).scrollTo(0, 0)
    }
}
