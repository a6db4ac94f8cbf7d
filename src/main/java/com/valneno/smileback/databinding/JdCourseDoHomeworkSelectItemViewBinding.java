/*
 * Binds the two child views of the jd_course_do_homework_select_item_view layout, an image and a
 * text view, under a QSSkinConstraintLayout root. inflate hands the inflated root to bind. bind
 * looks up both views by id and builds the binding only if both exist; otherwise it throws a
 * NullPointerException that names the missing id.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCourseDoHomeworkSelectItemViewBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView imgItemSelect;

  @NonNull
  public final QSSkinTextView textItemSelect;

  private JdCourseDoHomeworkSelectItemViewBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView imgItemSelect, @NonNull QSSkinTextView textItemSelect) {
    this.rootView = rootView;
    this.imgItemSelect = imgItemSelect;
    this.textItemSelect = textItemSelect;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDoHomeworkSelectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDoHomeworkSelectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.jd_course_do_homework_select_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDoHomeworkSelectItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // imgItemSelect is checked first, so if both ids are absent the message names imgItemSelect's
    // id.
    missingId: {
      id = R.id.imgItemSelect;
      QSSkinImageView imgItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSelect == null) {
        break missingId;
      }

      id = R.id.textItemSelect;
      QSSkinTextView textItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (textItemSelect == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a QSSkinConstraintLayout.
      return new JdCourseDoHomeworkSelectItemViewBinding((QSSkinConstraintLayout) rootView,
          imgItemSelect, textItemSelect);
    }
    // The message carries the full package:id/entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
