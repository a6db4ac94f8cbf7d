/*
 * Binds jd_course_common_card_diploma_tag, whose whole layout is a single AppCompatImageView with
 * no child lookups. inflate creates the image view, optionally adds it to a parent and passes it
 * to bind, which only checks for null and casts.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdCourseCommonCardDiplomaTagBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private JdCourseCommonCardDiplomaTagBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseCommonCardDiplomaTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the image view detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseCommonCardDiplomaTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the addView below is the only place the
    // view is added.
    View root = inflater.inflate(R.layout.jd_course_common_card_diploma_tag, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseCommonCardDiplomaTagBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view passed in must itself be an AppCompatImageView, or this cast throws
    // ClassCastException.
    return new JdCourseCommonCardDiplomaTagBinding((AppCompatImageView) rootView);
  }
}
