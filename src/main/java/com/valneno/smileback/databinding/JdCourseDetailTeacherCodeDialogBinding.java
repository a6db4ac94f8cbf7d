/*
 * Gives typed access to the views of a teacher QR-code dialog: a save image, the code image, an
 * intro text and a title text, all under a QMUILinearLayout root. inflate creates the view tree
 * with optional attachment and delegates to bind, which resolves the four children in order. A
 * binding is only built when all four are present; otherwise bind throws naming the first absent
 * one. Code that shows the dialog can then set the image and texts through these fields.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdCourseDetailTeacherCodeDialogBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageSave;

  @NonNull
  public final AppCompatImageView imgQrCode;

  @NonNull
  public final AppCompatTextView textDialogIntro;

  @NonNull
  public final AppCompatTextView textDialogTitle;

  private JdCourseDetailTeacherCodeDialogBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatImageView imageSave, @NonNull AppCompatImageView imgQrCode,
      @NonNull AppCompatTextView textDialogIntro, @NonNull AppCompatTextView textDialogTitle) {
    this.rootView = rootView;
    this.imageSave = imageSave;
    this.imgQrCode = imgQrCode;
    this.textDialogIntro = textDialogIntro;
    this.textDialogTitle = textDialogTitle;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseDetailTeacherCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseDetailTeacherCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while still returning the dialog's own root for binding.
    View root = inflater.inflate(R.layout.jd_course_detail_teacher_code_dialog, parent, false);
    if (attachToParent) {
      // The root joins parent only on request; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseDetailTeacherCodeDialogBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up; for example, if imageSave and imgQrCode are found
    // but textDialogIntro is not, the block exits with id set to textDialogIntro's id.
    int id;
    missingId: {
      id = R.id.imageSave;
      AppCompatImageView imageSave = ViewBindings.findChildViewById(rootView, id);
      if (imageSave == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      AppCompatImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.textDialogIntro;
      AppCompatTextView textDialogIntro = ViewBindings.findChildViewById(rootView, id);
      if (textDialogIntro == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      AppCompatTextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      // Requires the inflated root to be a QMUILinearLayout; another root type throws
      // ClassCastException at this cast.
      return new JdCourseDetailTeacherCodeDialogBinding((QMUILinearLayout) rootView, imageSave,
          imgQrCode, textDialogIntro, textDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
