/*
 * Binds the views of the jd_course_list_activity_main layout to typed fields, so callers get two
 * RecyclerViews, two StatusViews and a SmartRefreshLayout without doing their own lookups. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds each child by id and
 * throws a NullPointerException naming the first one it cannot find. When every lookup succeeds,
 * bind builds the instance through the private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdCourseListActivityMainBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView courseCategoryList;

  @NonNull
  public final StatusView mListStatusView;

  @NonNull
  public final StatusView mStatusView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCourseContent;

  private JdCourseListActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView courseCategoryList, @NonNull StatusView mListStatusView,
      @NonNull StatusView mStatusView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCourseContent) {
    this.rootView = rootView;
    this.courseCategoryList = courseCategoryList;
    this.mListStatusView = mListStatusView;
    this.mStatusView = mStatusView;
    this.refreshLayout = refreshLayout;
    this.rvCourseContent = rvCourseContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseListActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseListActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // view is added explicitly below. Because of this, parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_list_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseListActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id it tried, so
    // only the first absent view in lookup order is reported. For example, if only mStatusView is
    // absent, the first two lookups succeed, id is R.id.mStatusView, and the message names that
    // id.
    missingId: {
      id = R.id.courseCategoryList;
      RecyclerView courseCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (courseCategoryList == null) {
        break missingId;
      }

      id = R.id.mListStatusView;
      StatusView mListStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mListStatusView == null) {
        break missingId;
      }

      id = R.id.mStatusView;
      StatusView mStatusView = ViewBindings.findChildViewById(rootView, id);
      if (mStatusView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvCourseContent;
      RecyclerView rvCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new JdCourseListActivityMainBinding((ConstraintLayout) rootView, courseCategoryList,
          mListStatusView, mStatusView, refreshLayout, rvCourseContent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
