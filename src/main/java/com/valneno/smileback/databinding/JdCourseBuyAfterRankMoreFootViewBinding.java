/*
 * Wraps the jd_course_buy_after_rank_more_foot_view layout, whose root is a QMUILinearLayout with
 * no child views referenced by id, so binding needs no lookups.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseBuyAfterRankMoreFootViewBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  private JdCourseBuyAfterRankMoreFootViewBinding(@NonNull QMUILinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseBuyAfterRankMoreFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseBuyAfterRankMoreFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for its layout params; the root is attached by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_buy_after_rank_more_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseBuyAfterRankMoreFootViewBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this check is the only guard against a null root and
    // throws with the message rootView; a root of any other type fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JdCourseBuyAfterRankMoreFootViewBinding((QMUILinearLayout) rootView);
  }
}
