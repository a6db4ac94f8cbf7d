/*
 * Gives typed access to the three text views of the jd_course_do_homework_bottom_dialog layout,
 * whose root is a QMUILinearLayout. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up cameraView, cancel_view and photoView in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseDoHomeworkBottomDialogBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final TextView cameraView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView photoView;

  private JdCourseDoHomeworkBottomDialogBinding(@NonNull QMUILinearLayout rootView,
      @NonNull TextView cameraView, @NonNull TextView cancelView, @NonNull TextView photoView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.cancelView = cancelView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDoHomeworkBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDoHomeworkBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, since an attaching inflate would hand back
    // parent instead of this layout's root.
    View root = inflater.inflate(R.layout.jd_course_do_homework_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDoHomeworkBottomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With cameraView present but cancel_view absent, id is left as R.id.cancel_view and the
    // exception names it; photoView is never searched.
    missingId: {
      id = R.id.cameraView;
      TextView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.photoView;
      TextView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a QMUILinearLayout fails here with
      // ClassCastException, after all three views were found.
      return new JdCourseDoHomeworkBottomDialogBinding((QMUILinearLayout) rootView, cameraView,
          cancelView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
