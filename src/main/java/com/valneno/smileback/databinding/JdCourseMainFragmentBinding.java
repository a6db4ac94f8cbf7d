/*
 * Binds the jd_course_main_fragment layout, whose root is a NestedScrollableHost, to five typed
 * child views including a SmartRefreshLayout and a RecyclerView. Either inflate overload inflates
 * the layout and passes its root to bind. bind resolves the children one id at a time and returns
 * a fully populated binding or throws on the first absent id.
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

import com.valneno.module.course.main.view.JDCourseNewUserGuideView;
import com.valneno.module.course.main.view.JDCourseUniFloatButton;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.view.NestedScrollableHost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdCourseMainFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  @NonNull
  public final JDCourseUniFloatButton courseFloatBt;

  @NonNull
  public final JDCourseNewUserGuideView newUserView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusView statusView;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private JdCourseMainFragmentBinding(@NonNull NestedScrollableHost rootView,
      @NonNull JDCourseUniFloatButton courseFloatBt,
      @NonNull JDCourseNewUserGuideView newUserView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.courseFloatBt = courseFloatBt;
    this.newUserView = newUserView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: there is no parent, so the tree is not added anywhere and
    // its root's layout_ attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root itself, not parent; attaching, if
    // asked, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.jd_course_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseMainFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.courseFloatBt;
      JDCourseUniFloatButton courseFloatBt = ViewBindings.findChildViewById(rootView, id);
      if (courseFloatBt == null) {
        break missingId;
      }

      id = R.id.newUserView;
      JDCourseNewUserGuideView newUserView = ViewBindings.findChildViewById(rootView, id);
      if (newUserView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // statusView's id comes from the push module's R class; the lookup succeeds only if that
      // value matches the id in the inflated layout.
      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollableHost, otherwise ClassCastException
      // is thrown.
      return new JdCourseMainFragmentBinding((NestedScrollableHost) rootView, courseFloatBt,
          newUserView, recyclerView, refreshLayout, statusView);
    }
    // id still holds the lookup that failed: if refreshLayout is missing, courseFloatBt,
    // newUserView and recyclerView were already found and the message names refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
