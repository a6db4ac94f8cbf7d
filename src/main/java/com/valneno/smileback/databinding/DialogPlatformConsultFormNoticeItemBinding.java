/*
 * Binds the dialog_platform_consult_form_notice_item layout, an icon with title and description
 * text, to typed fields. The inflate overloads inflate the layout and hand its root to bind. bind
 * resolves the three child ids in order and builds the binding only when all are present, throwing
 * with the first missing id's name otherwise.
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

public final class DialogPlatformConsultFormNoticeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to this type.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView ivIcon;

  @NonNull
  public final QSSkinTextView tvDesc;

  @NonNull
  public final QSSkinTextView tvTitle;

  private DialogPlatformConsultFormNoticeItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView ivIcon, @NonNull QSSkinTextView tvDesc,
      @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformConsultFormNoticeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformConsultFormNoticeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout params without
    // attaching it. attachToParent true then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_platform_consult_form_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as long as its three children are present and it is a
   * QSSkinConstraintLayout.
   */
  @NonNull
  public static DialogPlatformConsultFormNoticeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      QSSkinImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      QSSkinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPlatformConsultFormNoticeItemBinding((QSSkinConstraintLayout) rootView,
          ivIcon, tvDesc, tvTitle);
    }
    // If iv_icon exists but tv_desc does not, id is R.id.tv_desc here and the exception message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
