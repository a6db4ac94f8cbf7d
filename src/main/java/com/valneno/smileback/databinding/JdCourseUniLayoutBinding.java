/*
 * Wraps the root of jd_course_uni_layout, a NestedScrollableHost, and exposes six children: a
 * float button, a cover view, a new-user guide view, a SmartRefreshLayout, a RecyclerView and a
 * StatusView. The inflate overloads build the tree and pass it to bind, which finds each child by
 * id, casts the root and calls the private constructor. bind can also be called on a tree that
 * already exists.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.course.main.adapter.JDCourseUniCoverView;
import com.valneno.module.course.main.view.JDCourseNewUserGuideView;
import com.valneno.module.course.main.view.JDCourseUniFloatButton;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.view.NestedScrollableHost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdCourseUniLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final JDCourseUniFloatButton courseFloatBt;

  @NonNull
  public final JDCourseUniCoverView layoutCover;

  @NonNull
  public final JDCourseNewUserGuideView newUserView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvUni;

  @NonNull
  public final StatusView statusView;

  private JdCourseUniLayoutBinding(@NonNull NestedScrollableHost rootView,
      @NonNull JDCourseUniFloatButton courseFloatBt, @NonNull JDCourseUniCoverView layoutCover,
      @NonNull JDCourseNewUserGuideView newUserView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvUni, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.courseFloatBt = courseFloatBt;
    this.layoutCover = layoutCover;
    this.newUserView = newUserView;
    this.refreshLayout = refreshLayout;
    this.rvUni = rvUni;
    this.statusView = statusView;
  }

  /**
   * Returns the root as NestedScrollableHost, so callers get that type without a cast.
   */
  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding below means the parent only lends layout params. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_uni_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves id at the lookup that failed. For example, if the first four children are
    // found and rvUni is missing, the message names rvUni.
    missingId: {
      id = R.id.courseFloatBt;
      JDCourseUniFloatButton courseFloatBt = ViewBindings.findChildViewById(rootView, id);
      if (courseFloatBt == null) {
        break missingId;
      }

      id = R.id.layoutCover;
      JDCourseUniCoverView layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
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

      // This id comes from com.valneno.module.push.R instead of this package's R. The lookup
      // therefore uses the integer that class holds, and the status view in this layout must carry
      // that same id or bind throws.
      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a NestedScrollableHost, unlike the item
      // bindings, whose root is a QSSkinConstraintLayout.
      return new JdCourseUniLayoutBinding((NestedScrollableHost) rootView, courseFloatBt,
          layoutCover, newUserView, refreshLayout, rvUni, statusView);
    }
    // id may be the one taken from com.valneno.module.push.R, and getResourceName resolves it like
    // any other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
