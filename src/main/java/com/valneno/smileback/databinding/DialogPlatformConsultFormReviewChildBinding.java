/*
 * Binds the dialog_platform_consult_form_review_child layout to a LinearLayout root and four
 * children: an image view, a picture container, a description container and a title. bind looks
 * the four up in a fixed order and builds the binding only when all are present; the inflate
 * overloads just inflate the layout and defer to bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogPlatformConsultFormReviewChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPicture;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final QSSkinConstraintLayout layoutPicture;

  @NonNull
  public final QSSkinTextView title;

  private DialogPlatformConsultFormReviewChildBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPicture, @NonNull LinearLayout layoutDesc,
      @NonNull QSSkinConstraintLayout layoutPicture, @NonNull QSSkinTextView title) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.layoutDesc = layoutDesc;
    this.layoutPicture = layoutPicture;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformConsultFormReviewChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the new root is not attached and its layout_ attributes have no parent to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformConsultFormReviewChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned view is the layout root; attaching with addView
    // afterwards keeps that root for bind and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_platform_consult_form_review_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformConsultFormReviewChildBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // The checks go iv_picture, layout_desc, layout_picture, title; for example, if only
    // layout_picture is absent, the first two pass, id is then R.id.layout_picture, and the break
    // sends that ID to the message.
    missingId: {
      id = R.id.iv_picture;
      AppCompatImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.layout_desc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.layout_picture;
      QSSkinConstraintLayout layoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogPlatformConsultFormReviewChildBinding((LinearLayout) rootView, ivPicture,
          layoutDesc, layoutPicture, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
