/*
 * Binds the dialog_platform_counseling_renew_time_item layout to a constraint-layout root with
 * three children: a delete image, a time text and a divider. Both inflate overloads hand the
 * inflated root to bind, which returns a binding only after finding all three children and
 * otherwise throws naming the missing ID.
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
import com.open.qskit.skin.view.QSSkinView;

public final class DialogPlatformCounselingRenewTimeItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView ivDelete;

  @NonNull
  public final QSSkinTextView tvTime;

  @NonNull
  public final QSSkinView vDivider;

  private DialogPlatformCounselingRenewTimeItemBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinImageView ivDelete, @NonNull QSSkinTextView tvTime,
      @NonNull QSSkinView vDivider) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvTime = tvTime;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformCounselingRenewTimeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformCounselingRenewTimeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the item root, not parent, for bind; the separate
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_platform_counseling_renew_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformCounselingRenewTimeItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // With iv_delete found and tv_time absent, id equals R.id.tv_time at the break and v_divider
    // is never looked up.
    missingId: {
      id = R.id.iv_delete;
      QSSkinImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_time;
      QSSkinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_divider;
      QSSkinView vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // A root of any type other than QSSkinConstraintLayout fails this cast with
      // ClassCastException.
      return new DialogPlatformCounselingRenewTimeItemBinding((QSSkinConstraintLayout) rootView,
          ivDelete, tvTime, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
