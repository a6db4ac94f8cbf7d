/*
 * Wraps one inflated method item, whose root is a QSSkinConstraintLayout, and exposes six
 * children: a mask view, an image view, a QMUILinearLayout container and three text views. inflate
 * builds the tree from the layout resource and passes it to bind. bind checks the children in a
 * fixed order and calls the private constructor only when all six were found. A layout lacking any
 * of them yields a NullPointerException naming the first absent id instead of a partly filled
 * binding.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdConsultPlatformExpertDetailMethodItemBinding implements ViewBinding {
  /**
   * Comes from casting the view passed to bind, which happens after all six lookups succeed; a
   * root of another type then throws ClassCastException.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinView ivMaskType;

  @NonNull
  public final QSSkinImageView ivMoreType;

  @NonNull
  public final QMUILinearLayout layoutMoreType;

  @NonNull
  public final QSSkinTextView tvMoreType;

  @NonNull
  public final QSSkinTextView tvTypeDesc;

  @NonNull
  public final QSSkinTextView tvTypeTitle;

  private JdConsultPlatformExpertDetailMethodItemBinding(
      @NonNull QSSkinConstraintLayout rootView, @NonNull QSSkinView ivMaskType,
      @NonNull QSSkinImageView ivMoreType, @NonNull QMUILinearLayout layoutMoreType,
      @NonNull QSSkinTextView tvMoreType, @NonNull QSSkinTextView tvTypeDesc,
      @NonNull QSSkinTextView tvTypeTitle) {
    this.rootView = rootView;
    this.ivMaskType = ivMaskType;
    this.ivMoreType = ivMoreType;
    this.layoutMoreType = layoutMoreType;
    this.tvMoreType = tvMoreType;
    this.tvTypeDesc = tvTypeDesc;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultPlatformExpertDetailMethodItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout attributes are not applied during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailMethodItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; it is attached below solely when attachToParent
    // is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.jd_consult_platform_expert_detail_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultPlatformExpertDetailMethodItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The lookups run in this order and the first null stops the rest: with ivMaskType present
      // and ivMoreType absent, the message names ivMoreType and the later four ids are never
      // checked.
      id = R.id.ivMaskType;
      QSSkinView ivMaskType = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskType == null) {
        break missingId;
      }

      id = R.id.ivMoreType;
      QSSkinImageView ivMoreType = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreType == null) {
        break missingId;
      }

      id = R.id.layoutMoreType;
      // The lookup is cast to the declared type on assignment, so a view with this id of another
      // class throws ClassCastException instead of breaking out.
      QMUILinearLayout layoutMoreType = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreType == null) {
        break missingId;
      }

      id = R.id.tvMoreType;
      QSSkinTextView tvMoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreType == null) {
        break missingId;
      }

      id = R.id.tvTypeDesc;
      QSSkinTextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      QSSkinTextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Every lookup above returned a view when control reaches this line, which is what backs the
      // @NonNull fields.
      return new JdConsultPlatformExpertDetailMethodItemBinding((QSSkinConstraintLayout) rootView,
          ivMaskType, ivMoreType, layoutMoreType, tvMoreType, tvTypeDesc, tvTypeTitle);
    }
    // id is assigned just before each lookup, so it still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
