/*
 * Wraps the jd_user_course_pop_list layout, whose root is a RecyclerView, and exposes that same
 * view as rvPopFilter. inflate builds the tree and hands it to bind, which checks for null and
 * casts without searching for any child id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdUserCoursePopListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPopFilter;

  private JdUserCoursePopListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvPopFilter) {
    this.rootView = rootView;
    this.rvPopFilter = rvPopFilter;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserCoursePopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserCoursePopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_user_course_pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserCoursePopListBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check stops a null view from producing a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same object; a root that is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView rvPopFilter = (RecyclerView) rootView;
    return new JdUserCoursePopListBinding((RecyclerView) rootView, rvPopFilter);
  }
}
