/*
 * Binds the jd_course_college_fragment_main layout: a ConstraintLayout root holding a refresh
 * layout, a nested scroll view, a QMUI frame layout, a course list, a status view, a sticky tab
 * container and two floating views. bind resolves eight children by id in declaration order and
 * treats the root itself as the content view. The binding therefore holds ten references covering
 * nine distinct views. Any missing child stops the lookup and throws NullPointerException with its
 * resource name. Both inflate overloads funnel into bind with the freshly inflated root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.plan.view.JDCoursePlanFloatView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.course.college.view.JDCourseCollegeFloatButton;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdCourseCollegeFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JDCourseCollegeFloatButton courseFloatBt;

  @NonNull
  public final RecyclerView courseListView;

  @NonNull
  public final SmartRefreshLayout courseRefreshView;

  @NonNull
  public final StatusView courseStatusView;

  @NonNull
  public final FrameLayout courseStickyTabLayout;

  @NonNull
  public final JDCoursePlanFloatView floatView;

  @NonNull
  public final QMUIFrameLayout frameScroll;

  /**
   * Holds the same object as rootView; it is never looked up, so it cannot be reported as missing.
   */
  @NonNull
  public final ConstraintLayout jdMainCourseContentView;

  @NonNull
  public final NestedScrollView scrollLayout;

  private JdCourseCollegeFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull JDCourseCollegeFloatButton courseFloatBt, @NonNull RecyclerView courseListView,
      @NonNull SmartRefreshLayout courseRefreshView, @NonNull StatusView courseStatusView,
      @NonNull FrameLayout courseStickyTabLayout, @NonNull JDCoursePlanFloatView floatView,
      @NonNull QMUIFrameLayout frameScroll, @NonNull ConstraintLayout jdMainCourseContentView,
      @NonNull NestedScrollView scrollLayout) {
    this.rootView = rootView;
    this.courseFloatBt = courseFloatBt;
    this.courseListView = courseListView;
    this.courseRefreshView = courseRefreshView;
    this.courseStatusView = courseStatusView;
    this.courseStickyTabLayout = courseStickyTabLayout;
    this.floatView = floatView;
    this.frameScroll = frameScroll;
    this.jdMainCourseContentView = jdMainCourseContentView;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned View as this layout's root,
    // which bind needs; attaching here would return parent instead.
    View root = inflater.inflate(R.layout.jd_course_college_fragment_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeFragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required child and reports its id.
    int id;
    missingId: {
      id = R.id.courseFloatBt;
      JDCourseCollegeFloatButton courseFloatBt = ViewBindings.findChildViewById(rootView, id);
      if (courseFloatBt == null) {
        break missingId;
      }

      id = R.id.courseListView;
      RecyclerView courseListView = ViewBindings.findChildViewById(rootView, id);
      if (courseListView == null) {
        break missingId;
      }

      id = R.id.courseRefreshView;
      SmartRefreshLayout courseRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (courseRefreshView == null) {
        break missingId;
      }

      id = R.id.courseStatusView;
      StatusView courseStatusView = ViewBindings.findChildViewById(rootView, id);
      if (courseStatusView == null) {
        break missingId;
      }

      id = R.id.courseStickyTabLayout;
      FrameLayout courseStickyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseStickyTabLayout == null) {
        break missingId;
      }

      // The id here is float_view while the field is floatView, so a missing float view is
      // reported under the resource name float_view.
      id = R.id.float_view;
      JDCoursePlanFloatView floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.frameScroll;
      QMUIFrameLayout frameScroll = ViewBindings.findChildViewById(rootView, id);
      if (frameScroll == null) {
        break missingId;
      }

      // The content view is the root cast in place, not a child search. If the root is not a
      // ConstraintLayout, this throws ClassCastException before scrollLayout is even checked.
      ConstraintLayout jdMainCourseContentView = (ConstraintLayout) rootView;

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups succeeded. For example, a layout lacking both
      // frameScroll and scrollLayout exits at frameScroll and never gets here.
      return new JdCourseCollegeFragmentMainBinding((ConstraintLayout) rootView, courseFloatBt,
          courseListView, courseRefreshView, courseStatusView, courseStickyTabLayout, floatView,
          frameScroll, jdMainCourseContentView, scrollLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
