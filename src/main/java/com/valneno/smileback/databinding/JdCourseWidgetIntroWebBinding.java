/*
 * Holds typed references to the JDSimpleWebView and loading image of the
 * jd_course_widget_intro_web layout, whose root must be a QMUIFrameLayout. The layout is inflated
 * as its own detached root and added to a parent only if the caller asks. bind then looks up
 * course_web_view and img_status_loading in that order and throws on the first one missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.common.web.web.JDSimpleWebView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class JdCourseWidgetIntroWebBinding implements ViewBinding {
  /**
   * Typed as QMUIFrameLayout so getRoot can return the layout's own root without a cast by
   * callers.
   */
  @NonNull
  private final QMUIFrameLayout rootView;

  @NonNull
  public final JDSimpleWebView courseWebView;

  @NonNull
  public final AppCompatImageView imgStatusLoading;

  private JdCourseWidgetIntroWebBinding(@NonNull QMUIFrameLayout rootView,
      @NonNull JDSimpleWebView courseWebView, @NonNull AppCompatImageView imgStatusLoading) {
    this.rootView = rootView;
    this.courseWebView = courseWebView;
    this.imgStatusLoading = imgStatusLoading;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseWidgetIntroWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseWidgetIntroWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only shapes layout parameters. Attachment happens
    // through addView when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.jd_course_widget_intro_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseWidgetIntroWebBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means one of the two lookups failed; id then holds that view's
    // id.
    missingId: {
      id = R.id.course_web_view;
      JDSimpleWebView courseWebView = ViewBindings.findChildViewById(rootView, id);
      if (courseWebView == null) {
        break missingId;
      }

      // Checked only after course_web_view was found, so if both views are absent, the message
      // names course_web_view.
      id = R.id.img_status_loading;
      AppCompatImageView imgStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusLoading == null) {
        break missingId;
      }

      // The QMUIFrameLayout cast runs after both lookups succeed. A root of another type throws a
      // ClassCastException rather than the missing-view error.
      return new JdCourseWidgetIntroWebBinding((QMUIFrameLayout) rootView, courseWebView,
          imgStatusLoading);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
