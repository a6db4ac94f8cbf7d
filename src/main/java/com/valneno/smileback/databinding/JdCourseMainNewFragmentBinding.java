/*
 * Inflates or binds the jd_course_main_new_fragment layout, whose root must be a
 * NestedScrollableHost, and holds final references to the root and nine views under it. Both
 * inflate overloads end in bind. bind looks up each required view by id below the root in a fixed
 * order and throws at the first one not found. The private constructor is reached only after every
 * lookup has succeeded, so no public field is ever null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valneno.module.course.main.view.JDCourseNewUserGuideView;
import com.valneno.module.course.main.view.JDCourseUniFloatButton;
import com.valneno.module.course.main.view.JDCourseUniTopView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.view.NestedScrollableHost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdCourseMainNewFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as the layout's top-level container so callers
   * need no cast.
   */
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final JDCourseUniFloatButton courseFloatBt;

  @NonNull
  public final JDCourseUniTopView layoutUniTop;

  @NonNull
  public final QSSkinLinearLayout linearLayout;

  @NonNull
  public final JDCourseNewUserGuideView newUserView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvUni;

  @NonNull
  public final StatusView statusView;

  private JdCourseMainNewFragmentBinding(@NonNull NestedScrollableHost rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull JDCourseUniFloatButton courseFloatBt, @NonNull JDCourseUniTopView layoutUniTop,
      @NonNull QSSkinLinearLayout linearLayout, @NonNull JDCourseNewUserGuideView newUserView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvUni,
      @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.courseFloatBt = courseFloatBt;
    this.layoutUniTop = layoutUniTop;
    this.linearLayout = linearLayout;
    this.newUserView = newUserView;
    this.refreshLayout = refreshLayout;
    this.rvUni = rvUni;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so layout_* attributes on the root are not applied until
   * the view is added to a container.
   */
  @NonNull
  public static JdCourseMainNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent here only supplies
    // layout parameters and the addView below does the attaching. parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.jd_course_main_new_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainNewFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when the labeled block is left early, it still holds
    // the view that was not found. The lookups run in the order shown, so with both appBarLayout
    // and rvUni missing only appBarLayout is reported.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.courseFloatBt;
      JDCourseUniFloatButton courseFloatBt = ViewBindings.findChildViewById(rootView, id);
      if (courseFloatBt == null) {
        break missingId;
      }

      id = R.id.layoutUniTop;
      JDCourseUniTopView layoutUniTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutUniTop == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      QSSkinLinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.newUserView;
      JDCourseNewUserGuideView newUserView = ViewBindings.findChildViewById(rootView, id);
      if (newUserView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvUni;
      RecyclerView rvUni = ViewBindings.findChildViewById(rootView, id);
      if (rvUni == null) {
        break missingId;
      }

      // This id constant comes from the com.valneno.module.push package rather than this one, but
      // the lookup still searches under rootView like the others.
      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast throws ClassCastException
      // if the root is not a NestedScrollableHost.
      return new JdCourseMainNewFragmentBinding((NestedScrollableHost) rootView, appBarLayout,
          coordinatorLayout, courseFloatBt, layoutUniTop, linearLayout, newUserView, refreshLayout,
          rvUni, statusView);
    }
    // Runs only after a break out of missingId and turns the stored numeric id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
