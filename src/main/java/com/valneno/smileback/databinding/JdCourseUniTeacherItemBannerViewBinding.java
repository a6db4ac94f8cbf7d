/*
 * Wraps a layout whose root is itself the banner RecyclerView. inflate loads
 * jd_course_uni_teacher_item_banner_view and passes its root to bind. bind does no child lookup
 * and stores the same object as both the root and rvBanner.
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

public final class JdCourseUniTeacherItemBannerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvBanner;

  private JdCourseUniTeacherItemBannerViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvBanner) {
    this.rootView = rootView;
    this.rvBanner = rvBanner;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseUniTeacherItemBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseUniTeacherItemBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_course_uni_teacher_item_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseUniTeacherItemBannerViewBinding bind(@NonNull View rootView) {
    // A null view would pass the casts below without error and yield a binding that holds null, so
    // the check stops it here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvBanner and rootView are the same object; a root of any other class fails here with
    // ClassCastException.
    RecyclerView rvBanner = (RecyclerView) rootView;

    return new JdCourseUniTeacherItemBannerViewBinding((RecyclerView) rootView, rvBanner);
  }
}
