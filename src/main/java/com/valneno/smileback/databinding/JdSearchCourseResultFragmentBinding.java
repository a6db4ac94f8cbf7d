/*
 * Builds a typed view holder for the jd_search_course_result_fragment layout, whose
 * QSSkinConstraintLayout root holds a LinearLayout layoutNoResult, a RecyclerView rvSearchList and
 * a SmartRefreshLayout srlSearchList. The inflate overloads create the tree and delegate to bind,
 * and bind can also be called directly for a tree inflated elsewhere. It looks up the three
 * children in order and constructs the holder only when all are found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdSearchCourseResultFragmentBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutNoResult;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final SmartRefreshLayout srlSearchList;

  private JdSearchCourseResultFragmentBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull LinearLayout layoutNoResult, @NonNull RecyclerView rvSearchList,
      @NonNull SmartRefreshLayout srlSearchList) {
    this.rootView = rootView;
    this.layoutNoResult = layoutNoResult;
    this.rvSearchList = rvSearchList;
    this.srlSearchList = srlSearchList;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdSearchCourseResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdSearchCourseResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so parent serves only for layout params; attaching
    // goes through addView, and the root is inflated the same way in both cases.
    View root = inflater.inflate(R.layout.jd_search_course_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdSearchCourseResultFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      id = R.id.layoutNoResult;
      LinearLayout layoutNoResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResult == null) {
        break missingId;
      }

      id = R.id.rvSearchList;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.srlSearchList;
      SmartRefreshLayout srlSearchList = ViewBindings.findChildViewById(rootView, id);
      if (srlSearchList == null) {
        break missingId;
      }

      return new JdSearchCourseResultFragmentBinding((QSSkinConstraintLayout) rootView,
          layoutNoResult, rvSearchList, srlSearchList);
    }
    // This line is reached only through a break, so id is the first lookup that failed. With
    // layoutNoResult found but rvSearchList absent, the message names R.id.rvSearchList in the
    // package:id/rvSearchList form that getResourceName returns, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
