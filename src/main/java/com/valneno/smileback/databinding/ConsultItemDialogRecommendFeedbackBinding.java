/*
 * Wraps one inflated row layout holding an image view and a text view, and gives typed access to
 * both. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * each required child by id and either builds the binding or throws, naming the first id it could
 * not find. The root must be a LinearLayout.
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

/**
 * Holds the views of R.layout.consult_item_dialog_recommend_feedback, one option row of the
 * recommendation feedback dialog: its check mark and its text.
 */
public final class ConsultItemDialogRecommendFeedbackBinding implements ViewBinding {
  /**
   * getRoot hands back this same instance, so a caller that adds or removes it is working on the
   * live row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelectTag;

  @NonNull
  public final AppCompatTextView tvSelectItemDesc;

  private ConsultItemDialogRecommendFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivSelectTag, @NonNull AppCompatTextView tvSelectItemDesc) {
    this.rootView = rootView;
    this.ivSelectTag = ivSelectTag;
    this.tvSelectItemDesc = tvSelectItemDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemDialogRecommendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout params declared on the row's root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemDialogRecommendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to resolve layout params, and the tree is inflated unattached;
    // attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.consult_item_dialog_recommend_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemDialogRecommendFeedbackBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its id.
    int id;
    // Each lookup sets id before searching, so at a break id still holds the failed view's id. For
    // example, if ivSelectTag is found but tvSelectItemDesc is not, the exception names
    // tvSelectItemDesc.
    missingId: {
      id = R.id.ivSelectTag;
      AppCompatImageView ivSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTag == null) {
        break missingId;
      }

      id = R.id.tvSelectItemDesc;
      AppCompatTextView tvSelectItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectItemDesc == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ConsultItemDialogRecommendFeedbackBinding((LinearLayout) rootView, ivSelectTag, tvSelectItemDesc);
    }
    // getResourceName turns the int id into its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
