/*
 * Binds the jd_main_course_fragment_main layout, a FrameLayout holding a ViewPager2 and a
 * QMUITabSegment2, to typed fields. Both inflate overloads inflate the layout and pass the tree to
 * bind. bind looks up the pager first and the tab segment second, and throws naming whichever is
 * missing first. Callers that already hold an inflated tree may call bind directly.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class JdMainCourseFragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 jdMainCoursePagerView;

  @NonNull
  public final QMUITabSegment2 jdMainCourseTabView;

  private JdMainCourseFragmentMainBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 jdMainCoursePagerView, @NonNull QMUITabSegment2 jdMainCourseTabView) {
    this.rootView = rootView;
    this.jdMainCoursePagerView = jdMainCoursePagerView;
    this.jdMainCourseTabView = jdMainCourseTabView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMainCourseFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMainCourseFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only supplies layout params. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_main_course_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMainCourseFragmentMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.jd_main_course_pager_view;
      ViewPager2 jdMainCoursePagerView = ViewBindings.findChildViewById(rootView, id);
      if (jdMainCoursePagerView == null) {
        break missingId;
      }

      id = R.id.jd_main_course_tab_view;
      QMUITabSegment2 jdMainCourseTabView = ViewBindings.findChildViewById(rootView, id);
      if (jdMainCourseTabView == null) {
        break missingId;
      }

      // Only reached after both lookups returned non-null. The root cast fails with
      // ClassCastException if the layout root is not a FrameLayout.
      return new JdMainCourseFragmentMainBinding((FrameLayout) rootView, jdMainCoursePagerView,
          jdMainCourseTabView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
