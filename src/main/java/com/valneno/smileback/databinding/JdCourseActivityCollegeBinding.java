/*
 * Binds the jd_course_activity_college layout, whose FrameLayout root holds a back image, a
 * ViewPager2, a tab container and a QMUITabSegment2 tab bar. Inflation goes through bind, which
 * looks up the four children in a fixed order. It stops at the first missing one and throws
 * NullPointerException with that resource name. The pager and the tab bar are exposed side by side
 * for the caller to link; nothing here connects them.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class JdCourseActivityCollegeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ViewPager2 jdMainCoursePagerView;

  @NonNull
  public final FrameLayout jdMainCourseTabLayout;

  @NonNull
  public final QMUITabSegment2 jdMainCourseTabView;

  private JdCourseActivityCollegeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull ViewPager2 jdMainCoursePagerView,
      @NonNull FrameLayout jdMainCourseTabLayout, @NonNull QMUITabSegment2 jdMainCourseTabView) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.jdMainCoursePagerView = jdMainCoursePagerView;
    this.jdMainCourseTabLayout = jdMainCourseTabLayout;
    this.jdMainCourseTabView = jdMainCourseTabView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseActivityCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseActivityCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attachment is left to the step below,
    // so bind always sees the inflated FrameLayout root.
    View root = inflater.inflate(R.layout.jd_course_activity_college, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseActivityCollegeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required child and reports its id.
    int id;
    // id always holds the last id tried, so after a break it names exactly the child that was not
    // found. With both imgBack and jdMainCoursePagerView absent, only imgBack is reported.
    missingId: {
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.jdMainCoursePagerView;
      ViewPager2 jdMainCoursePagerView = ViewBindings.findChildViewById(rootView, id);
      if (jdMainCoursePagerView == null) {
        break missingId;
      }

      id = R.id.jdMainCourseTabLayout;
      FrameLayout jdMainCourseTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (jdMainCourseTabLayout == null) {
        break missingId;
      }

      id = R.id.jdMainCourseTabView;
      QMUITabSegment2 jdMainCourseTabView = ViewBindings.findChildViewById(rootView, id);
      if (jdMainCourseTabView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a layout whose root is not a
      // FrameLayout fails with ClassCastException instead of the missing-view message.
      return new JdCourseActivityCollegeBinding((FrameLayout) rootView, imgBack,
          jdMainCoursePagerView, jdMainCourseTabLayout, jdMainCourseTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
