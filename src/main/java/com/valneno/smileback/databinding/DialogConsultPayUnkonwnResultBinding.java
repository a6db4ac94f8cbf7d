/*
 * Binds the dialog_consult_pay_unkonwn_result layout: two skinned buttons (btnComplete and
 * btnIncomplete), an icon, a title and a top divider under a QSSkinConstraintLayout root.
 * Inflating goes through inflate, which hands the new root to bind. bind looks up the five ids in
 * a fixed order and returns the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first id not found.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogConsultPayUnkonwnResultBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnComplete;

  @NonNull
  public final QSSkinButtonView btnIncomplete;

  @NonNull
  public final QSSkinImageView ivIcon;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  @NonNull
  public final QSSkinTextView tvTitle;

  /**
   * Only bind calls this, after each of the five lookups returned non-null, so the public fields
   * are never null.
   */
  private DialogConsultPayUnkonwnResultBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btnComplete, @NonNull QSSkinButtonView btnIncomplete,
      @NonNull QSSkinImageView ivIcon, @NonNull QSSkinLinearLayout topDivider,
      @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnIncomplete = btnIncomplete;
    this.ivIcon = ivIcon;
    this.topDivider = topDivider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultPayUnkonwnResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root's layout_ attributes then
    // have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultPayUnkonwnResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The addView below runs only when attachToParent is
    // true and requires parent to be non-null then.
    View root = inflater.inflate(R.layout.dialog_consult_pay_unkonwn_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultPayUnkonwnResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failing id. For example,
    // a missing iv_icon exits after both buttons were found, with id set to R.id.iv_icon.
    missingId: {
      id = R.id.btn_complete;
      QSSkinButtonView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_incomplete;
      QSSkinButtonView btnIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (btnIncomplete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      QSSkinImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QSSkinLinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogConsultPayUnkonwnResultBinding((QSSkinConstraintLayout) rootView,
          btnComplete, btnIncomplete, ivIcon, topDivider, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
