/*
 * Wraps item_platform_counseling_new_form_agreement: a ConstraintLayout root with two image views,
 * a QSSkinView and four text views. The inflate overloads lead to bind, which looks up all seven
 * children in the order they are declared before the private constructor stores them. A missing
 * child stops binding with a NullPointerException naming its resource, so the public fields are
 * never null on an existing instance.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ItemPlatformCounselingNewFormAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView ivAuthorizeStatus;

  @NonNull
  public final QSSkinImageView ivStatusAgreement;

  @NonNull
  public final QSSkinView lineTop;

  @NonNull
  public final QSSkinTextView tvAgreementError;

  @NonNull
  public final QSSkinTextView tvAgreementTitle;

  @NonNull
  public final QSSkinTextView tvAuthorizeTitle;

  @NonNull
  public final QSSkinTextView tvBottomTips;

  private ItemPlatformCounselingNewFormAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView ivAuthorizeStatus, @NonNull QSSkinImageView ivStatusAgreement,
      @NonNull QSSkinView lineTop, @NonNull QSSkinTextView tvAgreementError,
      @NonNull QSSkinTextView tvAgreementTitle, @NonNull QSSkinTextView tvAuthorizeTitle,
      @NonNull QSSkinTextView tvBottomTips) {
    this.rootView = rootView;
    this.ivAuthorizeStatus = ivAuthorizeStatus;
    this.ivStatusAgreement = ivStatusAgreement;
    this.lineTop = lineTop;
    this.tvAgreementError = tvAgreementError;
    this.tvAgreementTitle = tvAgreementTitle;
    this.tvAuthorizeTitle = tvAuthorizeTitle;
    this.tvBottomTips = tvBottomTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormAgreementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormAgreementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; it is attached on the next line when
    // attachToParent is true, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup that returns null breaks out with id holding that ID. For example, if the first
    // three are found and tv_agreement_error is missing, the later three are skipped and the
    // message names tv_agreement_error.
    missingId: {
      id = R.id.iv_authorize_status;
      QSSkinImageView ivAuthorizeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorizeStatus == null) {
        break missingId;
      }

      id = R.id.iv_status_agreement;
      QSSkinImageView ivStatusAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusAgreement == null) {
        break missingId;
      }

      id = R.id.line_top;
      QSSkinView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_agreement_error;
      QSSkinTextView tvAgreementError = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementError == null) {
        break missingId;
      }

      id = R.id.tv_agreement_title;
      QSSkinTextView tvAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTitle == null) {
        break missingId;
      }

      id = R.id.tv_authorize_title;
      QSSkinTextView tvAuthorizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      QSSkinTextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of another type throws
      // ClassCastException even when all seven children were found.
      return new ItemPlatformCounselingNewFormAgreementBinding((ConstraintLayout) rootView,
          ivAuthorizeStatus, ivStatusAgreement, lineTop, tvAgreementError, tvAgreementTitle,
          tvAuthorizeTitle, tvBottomTips);
    }
    // The qualified resource name makes the failure point to the exact child whose lookup failed,
    // not just an integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
