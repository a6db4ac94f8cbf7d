/*
 * Binds six child views of the jd_consult_real_name_form_image layout under a LinearLayout root:
 * three AppCompatImageViews, two AppCompatTextViews and one QSSkinTextView title. The inflate
 * overloads create the root without attaching it, add it to parent when asked, and pass it to
 * bind. bind looks up the ids in order and throws, naming the first one that is missing. Each
 * field is final and set once, so changing what the views show or whether they are visible is left
 * to the caller.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdConsultRealNameFormImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires all three image views, so removing any of them from the layout makes bind throw,
   * even if that view is never shown.
   */
  @NonNull
  public final AppCompatImageView ivCardImage;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivImageAdd;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvSelectHint;

  @NonNull
  public final QSSkinTextView tvTitle;

  private JdConsultRealNameFormImageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCardImage, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivImageAdd, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvSelectHint, @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.ivCardImage = ivCardImage;
    this.ivDelete = ivDelete;
    this.ivImageAdd = ivImageAdd;
    this.tvError = tvError;
    this.tvSelectHint = tvSelectHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultRealNameFormImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for addView; with false, the root is returned
   * unattached, and the caller has to add it.
   */
  @NonNull
  public static JdConsultRealNameFormImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_consult_real_name_form_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultRealNameFormImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_card_image;
      AppCompatImageView ivCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImage == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image_add;
      AppCompatImageView ivImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivImageAdd == null) {
        break missingId;
      }

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_select_hint;
      AppCompatTextView tvSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHint == null) {
        break missingId;
      }

      // tv_title is the last lookup, so its name is reported only when the five views before it
      // were all found; it is the same R.id.tv_title constant the header binding uses, but here it
      // is looked up only under this root.
      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JdConsultRealNameFormImageBinding((LinearLayout) rootView, ivCardImage, ivDelete,
          ivImageAdd, tvError, tvSelectHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
