/*
 * Binds the jd_course_college_dialog_adviser layout: a QMUIConstraintLayout root holding an image,
 * three text views and a close image. inflate creates the layout, optionally attaches it to a
 * parent, and hands the root to bind. bind looks up the five children in order and builds the
 * instance only when all of them exist; otherwise it throws with the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdCourseCollegeDialogAdviserBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Declared as plain ImageView and TextView types, so the layout may use any subclass of these
   * for the course views.
   */
  @NonNull
  public final ImageView courseImageView;

  @NonNull
  public final TextView courseSubtitleView;

  @NonNull
  public final TextView courseTextView;

  @NonNull
  public final TextView courseTitleView;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Reached only from bind, which guarantees all five views are non-null.
   */
  private JdCourseCollegeDialogAdviserBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ImageView courseImageView, @NonNull TextView courseSubtitleView,
      @NonNull TextView courseTextView, @NonNull TextView courseTitleView,
      @NonNull AppCompatImageView imgClose) {
    this.rootView = rootView;
    this.courseImageView = courseImageView;
    this.courseSubtitleView = courseSubtitleView;
    this.courseTextView = courseTextView;
    this.courseTitleView = courseTitleView;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCollegeDialogAdviserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCollegeDialogAdviserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, even when parent is given, so the parent only supplies layout
    // params at this point.
    View root = inflater.inflate(R.layout.jd_course_college_dialog_adviser, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCollegeDialogAdviserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The first failed lookup breaks out with id holding that view's id; if courseTextView and
    // imgClose were both missing, only courseTextView would be reported, since it is checked
    // earlier.
    missingId: {
      id = R.id.courseImageView;
      ImageView courseImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseImageView == null) {
        break missingId;
      }

      id = R.id.courseSubtitleView;
      TextView courseSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseSubtitleView == null) {
        break missingId;
      }

      id = R.id.courseTextView;
      TextView courseTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseTextView == null) {
        break missingId;
      }

      id = R.id.courseTitleView;
      TextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Requires the root to be a QMUIConstraintLayout; another root type throws
      // ClassCastException.
      return new JdCourseCollegeDialogAdviserBinding((QMUIConstraintLayout) rootView, courseImageView,
          courseSubtitleView, courseTextView, courseTitleView, imgClose);
    }
    // The full resource name of the missing id makes the exception message point at the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
