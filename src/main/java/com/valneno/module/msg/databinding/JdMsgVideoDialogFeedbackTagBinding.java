/*
 * Wraps a feedback-tag layout whose root is a QSSkinLinearLayout holding an AppCompatImageView and
 * a QSSkinTextView. The inflate overloads create the tree and pass its root to bind, and bind
 * finds the image and text views by id, returning a holder with both or throwing a
 * NullPointerException that names the first one missing.
 */
package com.valneno.module.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.valneno.module.msg.R;

public final class JdMsgVideoDialogFeedbackTagBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final QSSkinTextView textView;

  private JdMsgVideoDialogFeedbackTagBinding(@NonNull QSSkinLinearLayout rootView, @NonNull AppCompatImageView imageView, @NonNull QSSkinTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMsgVideoDialogFeedbackTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMsgVideoDialogFeedbackTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params at inflation; the root joins parent through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_msg_video_dialog_feedback_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMsgVideoDialogFeedbackTagBinding bind(@NonNull View rootView) {
    int id;
    // The image view is looked up before the text view, so if both are missing the image view's id
    // is the one reported.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      QSSkinTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a QSSkinLinearLayout; a plain LinearLayout or any other
      // type throws ClassCastException here.
      return new JdMsgVideoDialogFeedbackTagBinding((QSSkinLinearLayout) rootView, imageView, textView);
    }
    // The numeric id left by the break is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
