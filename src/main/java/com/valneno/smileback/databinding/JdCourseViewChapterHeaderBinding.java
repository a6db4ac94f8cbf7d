/*
 * Binds a chapter header into a caller-supplied container, using the same pattern as the catalogue
 * binding in this package. inflate attaches the views of jd_course_view_chapter_header to parent
 * and binds parent itself. bind resolves the audio layout, cover image, play icon and title in
 * that order, and on the first one missing it throws with that id's name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdCourseViewChapterHeaderBinding implements ViewBinding {
  /**
   * For bindings made by inflate, this is the caller's parent container rather than a view created
   * here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout courseAudioLayout;

  @NonNull
  public final QMUIRadiusImageView courseImageView;

  @NonNull
  public final ImageView coursePlayView;

  @NonNull
  public final TextView courseTitleView;

  private JdCourseViewChapterHeaderBinding(@NonNull View rootView,
      @NonNull ConstraintLayout courseAudioLayout,
      @NonNull QMUIRadiusImageView courseImageView, @NonNull ImageView coursePlayView,
      @NonNull TextView courseTitleView) {
    this.rootView = rootView;
    this.courseAudioLayout = courseAudioLayout;
    this.courseImageView = courseImageView;
    this.coursePlayView = coursePlayView;
    this.courseTitleView = courseTitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseViewChapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the views are attached to it and it is the view that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate with a non-null parent attaches the new views to it. The returned
    // view is not used; parent is bound instead.
    inflater.inflate(R.layout.jd_course_view_chapter_header, parent);
    return bind(parent);
  }

  @NonNull
  public static JdCourseViewChapterHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.course_audio_layout;
      ConstraintLayout courseAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseAudioLayout == null) {
        break missingId;
      }

      id = R.id.course_image_view;
      QMUIRadiusImageView courseImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseImageView == null) {
        break missingId;
      }

      id = R.id.course_play_view;
      ImageView coursePlayView = ViewBindings.findChildViewById(rootView, id);
      if (coursePlayView == null) {
        break missingId;
      }

      // The catalogue binding looks up course_title_view as AppCompatTextView. Here it is typed
      // TextView, so any TextView subclass in the layout satisfies this lookup.
      id = R.id.course_title_view;
      TextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any container holding all four ids can back this
      // binding.
      return new JdCourseViewChapterHeaderBinding(rootView, courseAudioLayout, courseImageView,
          coursePlayView, courseTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
