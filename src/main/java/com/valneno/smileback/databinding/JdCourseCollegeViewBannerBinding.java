/*
 * Binds the jd_course_college_view_banner layout, a ConstraintLayout root holding one JDBanner.
 * inflate creates the tree and hands it to bind, which finds the banner by id or throws with its
 * resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.main.main.banner.JDBanner;

public final class JdCourseCollegeViewBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JDBanner courseBannerView;

  private JdCourseCollegeViewBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull JDBanner courseBannerView) {
    this.rootView = rootView;
    this.courseBannerView = courseBannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params from a container apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and it needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.jd_course_college_view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeViewBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id is always R.id.course_banner_view when the throw runs.
    missingId: {
      id = R.id.course_banner_view;
      JDBanner courseBannerView = ViewBindings.findChildViewById(rootView, id);
      if (courseBannerView == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new JdCourseCollegeViewBannerBinding((ConstraintLayout) rootView, courseBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
