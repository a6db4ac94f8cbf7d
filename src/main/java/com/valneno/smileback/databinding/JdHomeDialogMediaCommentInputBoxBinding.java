/*
 * Binds the jd_home_dialog_media_comment_input_box layout to typed fields: a QMUILinearLayout
 * root, two QMUIConstraintLayout containers, an editable text field, a count label, a rounded
 * image and a send label. Instances are created either through inflate, which delegates to bind,
 * or by calling bind directly on an existing root. bind resolves the six IDs one after another and
 * stops at the first one that is absent, throwing with its resource name. As a result, every
 * public field of a returned instance is non-null.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * 评论输入框
 */
public final class JdHomeDialogMediaCommentInputBoxBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIConstraintLayout contentView;

  @NonNull
  public final AppCompatEditText etCommentInputReal;

  @NonNull
  public final TextView inputCountView;

  @NonNull
  public final QMUIRadiusImageView ivUserIconReal;

  @NonNull
  public final QMUIConstraintLayout layoutRealEdit;

  @NonNull
  public final AppCompatTextView tvCommentSend;

  /**
   * The constructor is private so that only bind creates instances, and only after it has checked
   * every view; the constructor itself does no checks.
   */
  private JdHomeDialogMediaCommentInputBoxBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIConstraintLayout contentView, @NonNull AppCompatEditText etCommentInputReal,
      @NonNull TextView inputCountView, @NonNull QMUIRadiusImageView ivUserIconReal,
      @NonNull QMUIConstraintLayout layoutRealEdit, @NonNull AppCompatTextView tvCommentSend) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etCommentInputReal = etCommentInputReal;
    this.inputCountView = inputCountView;
    this.ivUserIconReal = ivUserIconReal;
    this.layoutRealEdit = layoutRealEdit;
    this.tvCommentSend = tvCommentSend;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeDialogMediaCommentInputBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeDialogMediaCommentInputBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachment is requested, addView below does it, so
    // that bind receives the inflated root and not parent.
    View root = inflater.inflate(R.layout.jd_home_dialog_media_comment_input_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeDialogMediaCommentInputBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared throw
    // below, with id still holding the ID that failed.
    missingId: {
      id = R.id.contentView;
      QMUIConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.etCommentInputReal;
      AppCompatEditText etCommentInputReal = ViewBindings.findChildViewById(rootView, id);
      if (etCommentInputReal == null) {
        break missingId;
      }

      id = R.id.inputCountView;
      TextView inputCountView = ViewBindings.findChildViewById(rootView, id);
      if (inputCountView == null) {
        break missingId;
      }

      // findChildViewById searches the views under rootView, excluding rootView itself. A view
      // nested inside contentView or layoutRealEdit is therefore still found.
      id = R.id.ivUserIconReal;
      QMUIRadiusImageView ivUserIconReal = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIconReal == null) {
        break missingId;
      }

      id = R.id.layoutRealEdit;
      QMUIConstraintLayout layoutRealEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealEdit == null) {
        break missingId;
      }

      id = R.id.tvCommentSend;
      AppCompatTextView tvCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSend == null) {
        break missingId;
      }

      return new JdHomeDialogMediaCommentInputBoxBinding((QMUILinearLayout) rootView, contentView,
          etCommentInputReal, inputCountView, ivUserIconReal, layoutRealEdit, tvCommentSend);
    }
    // This point is reached only after a break. The exception is a NullPointerException carrying
    // the resource name; for example, a layout lacking tvCommentSend yields a message ending in
    // id/tvCommentSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
