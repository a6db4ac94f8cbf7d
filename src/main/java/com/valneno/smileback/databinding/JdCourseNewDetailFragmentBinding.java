/*
 * Binds the jd_course_new_detail_fragment layout, which is a single RecyclerView that is also the
 * root. bind casts the root once and stores it as both rootView and rvCourseDetail, so getRoot and
 * rvCourseDetail return the same object.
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

public final class JdCourseNewDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvCourseDetail;

  private JdCourseNewDetailFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvCourseDetail) {
    this.rootView = rootView;
    this.rvCourseDetail = rvCourseDetail;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseNewDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseNewDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters here. The addView below does the
    // attaching, so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.jd_course_new_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseNewDetailFragmentBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView rather than later inside the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    RecyclerView rvCourseDetail = (RecyclerView) rootView;

    return new JdCourseNewDetailFragmentBinding((RecyclerView) rootView, rvCourseDetail);
  }
}
