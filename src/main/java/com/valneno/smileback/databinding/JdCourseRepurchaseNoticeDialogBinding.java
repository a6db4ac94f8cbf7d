/*
 * Binds the jd_course_repurchase_notice_dialog layout: a plain ConstraintLayout root holding two
 * QMUIRoundButton buttons and a title text view. inflate hands the inflated root to bind. bind
 * returns a binding only when btnCancel, btnRepurchase and tvTitle are all found; otherwise it
 * throws, naming the first one missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdCourseRepurchaseNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCancel and btnRepurchase share a type, so swapping them in the constructor call would still
   * compile. Arguments must match the parameter order exactly.
   */
  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnRepurchase;

  @NonNull
  public final AppCompatTextView tvTitle;

  private JdCourseRepurchaseNoticeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull QMUIRoundButton btnRepurchase,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRepurchase = btnRepurchase;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCourseRepurchaseNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseRepurchaseNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the dialog root rather than parent. parent, when
    // given, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.jd_course_repurchase_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCourseRepurchaseNoticeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRepurchase;
      QMUIRoundButton btnRepurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnRepurchase == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JdCourseRepurchaseNoticeDialogBinding((ConstraintLayout) rootView, btnCancel,
          btnRepurchase, tvTitle);
    }
    // If btnCancel is found but btnRepurchase is not, id still holds R.id.btnRepurchase, and the
    // message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
