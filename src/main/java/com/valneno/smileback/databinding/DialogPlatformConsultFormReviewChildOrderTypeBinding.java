/*
 * Binds the dialog_platform_consult_form_review_child_order_type layout, a QSSkinLinearLayout root
 * with a nested tips container and three skinned text views. inflate builds the tree, and bind
 * resolves the four children in a fixed order: layout_consult_type_other_tips, title, tv_desc,
 * tv_tips. A binding is returned only when all four are found. The fields are final and set once,
 * so each binding stays tied to the tree it was made from.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogPlatformConsultFormReviewChildOrderTypeBinding implements ViewBinding {
  private final QSSkinLinearLayout rootView;

  /**
   * Container bound from R.id.layout_consult_type_other_tips. It is a child layout, not the root;
   * the root is held in rootView.
   */
  public final QSSkinLinearLayout layoutConsultTypeOtherTips;

  public final QSSkinTextView title;

  public final QSSkinTextView tvDesc;

  public final QSSkinTextView tvTips;

  private DialogPlatformConsultFormReviewChildOrderTypeBinding(QSSkinLinearLayout rootView,
      QSSkinLinearLayout layoutConsultTypeOtherTips, QSSkinTextView title, QSSkinTextView tvDesc,
      QSSkinTextView tvTips) {
    this.rootView = rootView;
    this.layoutConsultTypeOtherTips = layoutConsultTypeOtherTips;
    this.title = title;
    this.tvDesc = tvDesc;
    this.tvTips = tvTips;
  }

  @Override
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  public static DialogPlatformConsultFormReviewChildOrderTypeBinding inflate(
      LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static DialogPlatformConsultFormReviewChildOrderTypeBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_platform_consult_form_review_child_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPlatformConsultFormReviewChildOrderTypeBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The order of the lookups decides which id the error names. If both title and tv_tips are
      // absent, the message names title.
      id = R.id.layout_consult_type_other_tips;
      QSSkinLinearLayout layoutConsultTypeOtherTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultTypeOtherTips == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      QSSkinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      QSSkinTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogPlatformConsultFormReviewChildOrderTypeBinding((QSSkinLinearLayout) rootView,
          layoutConsultTypeOtherTips, title, tvDesc, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
