/*
 * Binds the student exam layout: a QSSkinLinearLayout root holding a ViewPager2 and a
 * QMUITabSegment2. bind looks up the pager, then the tab segment. It builds the binding only if
 * both exist, and otherwise throws with the missing view's resource name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class JdListenExamStudentActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a QSSkinLinearLayout.
   */
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final ViewPager2 listenPager;

  @NonNull
  public final QMUITabSegment2 tabSegmentListen;

  private JdListenExamStudentActivityBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull ViewPager2 listenPager, @NonNull QMUITabSegment2 tabSegmentListen) {
    this.rootView = rootView;
    this.listenPager = listenPager;
    this.tabSegmentListen = tabSegmentListen;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenExamStudentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenExamStudentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root. Attaching happens
    // next, and only with a non-null parent.
    View root = inflater.inflate(R.layout.jd_listen_exam_student_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenExamStudentActivityBinding bind(@NonNull View rootView) {
    int id;
    // With only two checks, a failure names listenPager if it is absent, else tabSegmentListen.
    missingId: {
      id = R.id.listenPager;
      ViewPager2 listenPager = ViewBindings.findChildViewById(rootView, id);
      if (listenPager == null) {
        break missingId;
      }

      id = R.id.tabSegmentListen;
      QMUITabSegment2 tabSegmentListen = ViewBindings.findChildViewById(rootView, id);
      if (tabSegmentListen == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a QSSkinLinearLayout.
      return new JdListenExamStudentActivityBinding((QSSkinLinearLayout) rootView, listenPager,
          tabSegmentListen);
    }
    // Reports the missing view by resource name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
