/*
 * Gives typed access to the multiple-select item that has no free-text entry. It holds a question
 * header, a list of choices inside a container, and an error label. Inflate creates the item from
 * its layout and forwards the root to bind. bind looks up each child by ID and either returns a
 * fully populated binding or throws. The RecyclerView is only referenced here; adapter and layout
 * manager setup happen wherever the binding is used.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.appointment.platform.form.view.JDPlatformCounselingFormQuestionView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemPlatformCounselingNewFormMultipleSelectNoTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a plain RelativeLayout rather than a skin-aware view, and it holds the rvItems list.
   */
  @NonNull
  public final RelativeLayout layoutItems;

  @NonNull
  public final JDPlatformCounselingFormQuestionView questionView;

  /**
   * No adapter or layout manager is set here, so rvItems shows nothing until the caller configures
   * it.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final QSSkinTextView tvError;

  private ItemPlatformCounselingNewFormMultipleSelectNoTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutItems, @NonNull JDPlatformCounselingFormQuestionView questionView,
      @NonNull RecyclerView rvItems, @NonNull QSSkinTextView tvError) {
    this.rootView = rootView;
    this.layoutItems = layoutItems;
    this.questionView = questionView;
    this.rvItems = rvItems;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormMultipleSelectNoTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so no container-specific layout parameters are applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormMultipleSelectNoTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the inflated root as the return value. attachToParent is
    // applied by hand afterwards.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_multiple_select_no_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormMultipleSelectNoTextBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups happen in this order: layout_items, question_view, rv_items, tv_error. On
    // the first one that is null, control breaks to the error path, and the later lookups are
    // skipped.
    missingId: {
      id = R.id.layout_items;
      RelativeLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.question_view;
      JDPlatformCounselingFormQuestionView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_error;
      QSSkinTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // If all children are found but the root is not a ConstraintLayout, the cast fails with
      // ClassCastException instead of the missing-view error.
      return new ItemPlatformCounselingNewFormMultipleSelectNoTextBinding((ConstraintLayout) rootView,
          layoutItems, questionView, rvItems, tvError);
    }
    // id still holds whichever ID failed last, so the message names that one view. For example, if
    // rv_items is missing, it names rv_items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
