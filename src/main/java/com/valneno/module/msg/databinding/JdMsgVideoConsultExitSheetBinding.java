/*
 * Gives typed access to the root and three text views of one inflated layout. inflate creates the
 * view tree and passes it to bind. bind looks up each required child and throws, naming the first
 * missing id, before the private constructor runs.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.msg.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Instances come only from bind, and each field is assigned once.
 */
public final class JdMsgVideoConsultExitSheetBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final AppCompatTextView tvLeaveHintText;

  private JdMsgVideoConsultExitSheetBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvExit,
      @NonNull AppCompatTextView tvLeaveHintText) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvExit = tvExit;
    this.tvLeaveHintText = tvLeaveHintText;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgVideoConsultExitSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgVideoConsultExitSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.jd_msg_video_consult_exit_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgVideoConsultExitSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in the order tvCancel, tvExit, tvLeaveHintText. If both tvExit and
      // tvLeaveHintText are missing, the message names tvExit.
      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvExit;
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvLeaveHintText;
      AppCompatTextView tvLeaveHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveHintText == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so the root must be a
      // QMUILinearLayout; any other class throws ClassCastException here.
      return new JdMsgVideoConsultExitSheetBinding((QMUILinearLayout) rootView, tvCancel, tvExit,
          tvLeaveHintText);
    }
    // id still holds the id that failed, which becomes the name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
