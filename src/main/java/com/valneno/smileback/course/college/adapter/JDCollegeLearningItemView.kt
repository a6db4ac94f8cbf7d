/*
 * Binds a course-college section that shows a row of category tabs above a nested course list,
 * with one tab per course group in the item. Each bind rebuilds the tabs, reuses or creates the
 * nested adapter, and loads the courses of the selected group. A tab click stores the choice in
 * item.selectIndex, so the next bind restores it, then asks the fragment to scroll to this
 * section. The holder reports attach and detach to the fragment, and the tab segment can be moved
 * between an outside container and its home in this layout.
 */
package com.valneno.smileback.course.college.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.AppTrackHelper
import com.valneno.smileback.common.view.JDUserFollowIndicator
import com.valneno.smileback.course.college.JDCourseCollegeFragment
import com.valneno.smileback.course.college.model.JDCourseCollegeItem
import com.valneno.smileback.main.web.WebActivity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.setImageURL
import com.open.qskit.extension.sp2px
import com.open.qskit.tracker.track.QSTrackerClick
import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan
import com.qmuiteam.qmui.widget.tab.QMUITabSegment

class JDCollegeLearningItemView(view: View) : BaseItemView(view) {

  companion object {
    @JvmField
    val TYPE = R.layout.jd_course_college_view_learning
    const val LAYOUT_ID = R.layout.jd_course_college_view_learning
  }

  /**
   * Home container of the tab segment, assigned on every convert; addAdapterTab reads it, so
   * calling that before the first bind throws UninitializedPropertyAccessException.
   */
  lateinit var tabLayout: ViewGroup

  override fun convert(context: Context, item: JDCourseCollegeItem) {
    setText(R.id.title_view, item.title)
    val courseList = item.getConvertList(JDCourseCollegeItem.CourseGroup::class.java)
    val listView = getView<RecyclerView>(R.id.list_view)
    // The nested adapter is created and bound only on this holder's first bind; later binds reuse
    // the one already attached to the list.
    val adapter = listView.adapter as ItemAdapter? ?: ItemAdapter(fragment).apply {
      bindToRecyclerView(listView)
    }
    tabLayout = getView(R.id.course_tab_layout)
    // 课程切换分类
    val tabView = getView<QMUITabSegment>(R.id.course_tab_view)
    // Clears the tabs from an earlier bind, since convert runs again when the holder is reused and
    // would otherwise add a second set.
    tabView.reset()
    tabView.apply {
      val indicator = JDUserFollowIndicator(dp2px(22).toFloat(), dp2px(3).toFloat(), Color.parseColor("#FFF5B9BE"))
      setIndicator(indicator)
      val builder = tabBuilder().setTextSize(sp2px(15), sp2px(16))
        .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.defaultFromStyle(Typeface.BOLD))
        .setNormalColorAttr(R.attr.jd_skin_course_college_tag_normal)
        .setSelectedColorAttr(R.attr.jd_skin_course_list_title)
      courseList.forEach { courseGroup ->
        addTab(builder.setText(courseGroup.title).build(context))
      }
      notifyDataChanged()
      // The listener captures this bind's courseList and item, so a tab's index maps to the group
      // it was built from.
      setOnTabClickListener { tab, index ->
        val courseGroup = courseList[index]
        AppTrackHelper.track(fragment)
          .put("tab_name", item.title)
          .put("first_screening", courseGroup.title)
          .trackClick()
        // track
        QSTrackerClick(tab).track("tab_learning")
        ThreadUtils.runOnUiThreadDelayed({ tabView.requestLayout() }, 220)
        // Saving the index on the item lets the next convert reselect the same tab.
        item.selectIndex = index
        setAdapterData(adapter, index, item, courseGroup)
        // The offset is the tab container's top, negated, so a container at 120 px sends -120.
        fragment.scrollToLearningTop(adapterPosition, -tabLayout.top)
        false
      }
    }
    // Falls back to the first tab when the saved index is past the end, so selectIndex 3 with two
    // groups gives 0; with no groups nothing is selected and the list keeps its earlier data.
    val tabIndex = if (item.selectIndex < courseList.size) item.selectIndex else 0
    if (courseList.isNotEmpty()) {
      tabView.selectTab(tabIndex)
      setAdapterData(adapter, tabIndex, item, courseList[tabIndex])
    }
  }

  private fun setAdapterData(
    adapter: JDCollegeLearningItemView.ItemAdapter,
    index: Int,
    item: JDCourseCollegeItem,
    courseGroup: JDCourseCollegeItem.CourseGroup
  ) {
    // Tracking labels follow the selected group: the section title and the group title joined by a
    // dash, and a rank of 25 plus the tab index, so tab 0 gives 25 and tab 2 gives 27.
    adapter.pitName = "${item.title}-${courseGroup.title}"
    adapter.pitRank = index + 25
    adapter.setNewData(courseGroup.list)
  }

  override fun onViewAttachedToWindow() {
    super.onViewAttachedToWindow()
    fragment.onLearningViewAttached(this)
  }

  override fun onViewDetachedFromWindow() {
    super.onViewDetachedFromWindow()
    fragment.onLearningViewDetached()
  }

  /**
   * Moves the tab segment into an outside container; addAdapterTab moves it back into tabLayout.
   */
  fun addStickyTab(viewGroup: ViewGroup) {
    val tabView = getView<QMUITabSegment>(R.id.course_tab_view)
    addTabView(viewGroup, tabView)
  }

  fun addAdapterTab() {
    val tabView = getView<QMUITabSegment>(R.id.course_tab_view)
    addTabView(tabLayout, tabView)
  }

  /**
   * A view can have only one parent, so the segment is removed from its current parent before it
   * is added; if it already sits in viewGroup, nothing changes.
   */
  private fun addTabView(viewGroup: ViewGroup, tabView: View) {
    if (tabView.parent != viewGroup) {
      (tabView.parent as ViewGroup?)?.removeView(tabView)
      viewGroup.addView(tabView)
    }
  }

  class ItemAdapter(
    private val fragment: JDCourseCollegeFragment
  ) : BaseQuickAdapter<JDCourseCollegeItem.Course, BaseViewHolder>(R.layout.jd_course_college_item_learning) {

    var pitName: String? = null
    var pitRank = 0

    override fun convert(helper: BaseViewHolder, item: JDCourseCollegeItem.Course?) {
      if (item == null) return
      // The position is read at bind time and reused by the click handler's tracking calls.
      val position = helper.adapterPosition
      // trackExposure
      fragment.exposure.display(helper.itemView, "ops_2010", position, item.courseId, "course")
      helper.getView<ImageView>(R.id.course_image_view).setImageURL(JDNetwork.getImageURL(item.img))
      helper.setText(R.id.title_view, item.title)
      // The trailing "[icon] " is 7 characters, and the span covers its first six, so the drawable
      // replaces "[icon]" and the final space stays; chapter "Ch1" gives length 11 and a span from
      // 4 to 10.
      val sb = SpannableString("${item.chapter} [icon] ")
      val drawable = ResourceUtils.getDrawable(R.drawable.jd_course_college_free)
      // The bounds must be set before the span draws the drawable; intrinsic size keeps its
      // natural dimensions.
      drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
      sb.setSpan(
        QMUIAlignMiddleImageSpan(drawable, -100),
        sb.length - 7, sb.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      helper.setText(R.id.update_view, sb)
      helper.setText(R.id.course_name_view, item.authorName)
      helper.setText(R.id.course_intro_view, item.authorIntro)
      // Tracking reports courseUrl, but navigation opens chapterUrl; the cast requires the item
      // view's context to be an Activity.
      helper.itemView.setOnClickListener {
        AppTrackHelper.track(fragment)
          .trackAdvertisingClick(item.courseId, item.title, "course_detail", item.courseUrl, pitName, pitRank, position)
        // trackClick
        QSTrackerClick.trackAppOpsClick(it, "ops_2010", item.courseId, "course", position)
        // jump
        WebActivity.showWeb(item.chapterUrl, it.context as Activity)
      }
    }
  }
}
