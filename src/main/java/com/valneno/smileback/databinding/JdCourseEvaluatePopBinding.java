/*
 * Binds the views of the jd_course_evaluate_pop layout. The root is a QMUILinearLayout holding two
 * round buttons, a rounded image and three text views. Both inflate overloads end in bind, which
 * looks up each child by id. bind either returns a binding that holds all six children or throws,
 * naming the first id it could not find. getRoot returns the same root instance that bind was
 * given.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseEvaluatePopBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to QMUILinearLayout, so the
   * layout root must be that type.
   */
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btFinish;

  @NonNull
  public final QMUIRoundButton btSave;

  @NonNull
  public final QMUIRadiusImageView2 imgQrCode;

  @NonNull
  public final AppCompatTextView textDialogIntro;

  @NonNull
  public final AppCompatTextView textDialogSubTitle;

  @NonNull
  public final AppCompatTextView textDialogTitle;

  private JdCourseEvaluatePopBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIRoundButton btFinish, @NonNull QMUIRoundButton btSave,
      @NonNull QMUIRadiusImageView2 imgQrCode, @NonNull AppCompatTextView textDialogIntro,
      @NonNull AppCompatTextView textDialogSubTitle,
      @NonNull AppCompatTextView textDialogTitle) {
    this.rootView = rootView;
    this.btFinish = btFinish;
    this.btSave = btSave;
    this.imgQrCode = imgQrCode;
    this.textDialogIntro = textDialogIntro;
    this.textDialogSubTitle = textDialogSubTitle;
    this.textDialogTitle = textDialogTitle;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseEvaluatePopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseEvaluatePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but attaching is left
    // to the lines below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.jd_course_evaluate_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseEvaluatePopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each step stores its id before searching. If btFinish and btSave are found but img_qr_code
    // is not, the break leaves id equal to R.id.img_qr_code, and the message below names that
    // resource.
    missingId: {
      id = R.id.btFinish;
      QMUIRoundButton btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.btSave;
      QMUIRoundButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      QMUIRadiusImageView2 imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.textDialogIntro;
      AppCompatTextView textDialogIntro = ViewBindings.findChildViewById(rootView, id);
      if (textDialogIntro == null) {
        break missingId;
      }

      id = R.id.textDialogSubTitle;
      AppCompatTextView textDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      AppCompatTextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast throws ClassCastException if
      // the root is not a QMUILinearLayout.
      return new JdCourseEvaluatePopBinding((QMUILinearLayout) rootView, btFinish, btSave,
          imgQrCode, textDialogIntro, textDialogSubTitle, textDialogTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
