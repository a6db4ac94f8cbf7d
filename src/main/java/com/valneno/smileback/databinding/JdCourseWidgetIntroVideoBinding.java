/*
 * Holds a typed reference to the QSSimpleVideoView inside the jd_course_widget_intro_video layout,
 * whose root must be a QMUIConstraintLayout. The layout is inflated as a detached view, optionally
 * added to a parent, and then passed to bind. bind finds video_view and casts the root to its
 * expected type.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.media.view.QSSimpleVideoView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdCourseWidgetIntroVideoBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QSSimpleVideoView videoView;

  private JdCourseWidgetIntroVideoBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QSSimpleVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseWidgetIntroVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view with no parent. The caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseWidgetIntroVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters only. addView below
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_course_widget_intro_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseWidgetIntroVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_view;
      QSSimpleVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast happens after video_view has been found, so a root of another type throws a
      // ClassCastException here.
      return new JdCourseWidgetIntroVideoBinding((QMUIConstraintLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing id by its resource name rather than its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
