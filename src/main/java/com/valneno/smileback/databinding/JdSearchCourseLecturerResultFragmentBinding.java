/*
 * Turns the jd_search_course_lecturer_result_fragment layout into a holder with typed references
 * to three required children: a LinearLayout with id layoutNoResult, a RecyclerView rvSearchList
 * and a SmartRefreshLayout srlSearchList. Either inflate overload builds the view tree and passes
 * its root to bind. Bind resolves each child by id in a fixed order and then calls the private
 * constructor. Instances carry no state beyond these final references, so a holder stays tied to
 * the one tree it was built from.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdSearchCourseLecturerResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutNoResult;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final SmartRefreshLayout srlSearchList;

  private JdSearchCourseLecturerResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutNoResult, @NonNull RecyclerView rvSearchList,
      @NonNull SmartRefreshLayout srlSearchList) {
    this.rootView = rootView;
    this.layoutNoResult = layoutNoResult;
    this.rvSearchList = rvSearchList;
    this.srlSearchList = srlSearchList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The narrowed ConstraintLayout return type spares callers a cast when they need
    // layout-specific methods.
    return rootView;
  }

  @NonNull
  public static JdSearchCourseLecturerResultFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdSearchCourseLecturerResultFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while attachToParent is
    // applied by hand below; a true flag with a null parent therefore ends in a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.jd_search_course_lecturer_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdSearchCourseLecturerResultFragmentBinding bind(@NonNull View rootView) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new JdSearchCourseLecturerResultFragmentBinding((ConstraintLayout) rootView,
          layoutNoResult, rvSearchList, srlSearchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
