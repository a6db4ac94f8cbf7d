/*
 * Binds the consult_item_consultant_level_group layout, rooted in a ConstraintLayout, to its mark
 * image, a LinearLayout container and a tip text view. inflate builds the layout and hands its
 * root to bind; bind checks the three ids in order and constructs the binding only when all are
 * found, so every field is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ConsultItemConsultantLevelGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLevelMark;

  /**
   * Public, so callers reach this container directly; the binding itself puts nothing into it.
   */
  @NonNull
  public final LinearLayout layoutChildList;

  @NonNull
  public final AppCompatTextView tvLevelItemTip;

  private ConsultItemConsultantLevelGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLevelMark, @NonNull LinearLayout layoutChildList,
      @NonNull AppCompatTextView tvLevelItemTip) {
    this.rootView = rootView;
    this.ivLevelMark = ivLevelMark;
    this.layoutChildList = layoutChildList;
    this.tvLevelItemTip = tvLevelItemTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemConsultantLevelGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemConsultantLevelGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the root is bound the same way in
    // both cases, and any addView happens after inflation.
    View root = inflater.inflate(R.layout.consult_item_consultant_level_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemConsultantLevelGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // With ivLevelMark present but layoutChildList absent, id equals R.id.layoutChildList when the
    // block is left, and tvLevelItemTip is never looked up.
    missingId: {
      id = R.id.ivLevelMark;
      AppCompatImageView ivLevelMark = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelMark == null) {
        break missingId;
      }

      id = R.id.layoutChildList;
      LinearLayout layoutChildList = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildList == null) {
        break missingId;
      }

      id = R.id.tvLevelItemTip;
      AppCompatTextView tvLevelItemTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelItemTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class makes this cast throw after the three
      // children were found.
      return new ConsultItemConsultantLevelGroupBinding((ConstraintLayout) rootView, ivLevelMark,
          layoutChildList, tvLevelItemTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
