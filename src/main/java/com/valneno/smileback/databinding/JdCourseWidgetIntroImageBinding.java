/*
 * Holds a typed reference to the one ImageView in the jd_course_widget_intro_image layout. inflate
 * adds the layout's views into a mandatory parent, then calls bind on that parent, which becomes
 * the root.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdCourseWidgetIntroImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView courseImageView;

  private JdCourseWidgetIntroImageBinding(@NonNull View rootView,
      @NonNull ImageView courseImageView) {
    this.rootView = rootView;
    this.courseImageView = courseImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseWidgetIntroImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent receives the layout's views directly, so null is refused with the message
    // "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jd_course_widget_intro_image, parent);
    // The parent, not the inflater's return value, is searched; course_image_view must be beneath
    // it.
    return bind(parent);
  }

  @NonNull
  public static JdCourseWidgetIntroImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_image_view;
      ImageView courseImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseImageView == null) {
        break missingId;
      }

      return new JdCourseWidgetIntroImageBinding(rootView, courseImageView);
    }
    // Only course_image_view can be missing here, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
