/*
 * Wraps the jd_course_uni_foot_layout layout, whose root must be a QSSkinFrameLayout and which has
 * no child views to look up, so the binding only exposes that root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;

public final class JdCourseUniFootLayoutBinding implements ViewBinding {
  @NonNull
  private final QSSkinFrameLayout rootView;

  private JdCourseUniFootLayoutBinding(@NonNull QSSkinFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QSSkinFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniFootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniFootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_uni_foot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniFootLayoutBinding bind(@NonNull View rootView) {
    // With no ids to check, this explicit check is what rejects a null root, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new JdCourseUniFootLayoutBinding((QSSkinFrameLayout) rootView);
  }
}
