/*
 * Binds the item_platform_counseling_new_form_score_feedback_child layout, a ConstraintLayout root
 * holding two required views. Both inflate overloads end in bind. bind looks up the divider view,
 * then the number text view, and throws an error naming the first one it cannot find. Every field
 * is final and non-null once built.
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
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class ItemPlatformCounselingNewFormScoreFeedbackChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinView ivDivider;

  @NonNull
  public final QSSkinTextView tvNumber;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ItemPlatformCounselingNewFormScoreFeedbackChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinView ivDivider, @NonNull QSSkinTextView tvNumber) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormScoreFeedbackChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormScoreFeedbackChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done below, so the inflated
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_score_feedback_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormScoreFeedbackChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // iv_divider is checked first, so when both views are absent only iv_divider appears in the
    // error.
    missingId: {
      id = R.id.iv_divider;
      QSSkinView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.tv_number;
      QSSkinTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPlatformCounselingNewFormScoreFeedbackChildBinding((ConstraintLayout) rootView,
          ivDivider, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
