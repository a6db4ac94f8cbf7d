/*
 * Binds the name text, the result text and the divider image of the
 * view_item_result_consult_evaluation_report_card layout, whose root must be a ConstraintLayout.
 * The layout can be inflated either standalone or against a parent; when attachment is wanted, it
 * is done by addView after inflation. bind turns the root into a binding only once all three
 * children are found. Callers that already have the inflated row can skip inflate and call bind
 * directly.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ViewItemResultConsultEvaluationReportCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textItemName;

  @NonNull
  public final AppCompatTextView textItemResult;

  @NonNull
  public final AppCompatImageView viewItemDivider;

  private ViewItemResultConsultEvaluationReportCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textItemName, @NonNull AppCompatTextView textItemResult,
      @NonNull AppCompatImageView viewItemDivider) {
    this.rootView = rootView;
    this.textItemName = textItemName;
    this.textItemResult = textItemResult;
    this.viewItemDivider = viewItemDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemResultConsultEvaluationReportCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and with no
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemResultConsultEvaluationReportCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, and parent only supplies layout params. Attaching, if
    // requested, happens next through addView, which throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_item_result_consult_evaluation_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemResultConsultEvaluationReportCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.text_item_name;
      AppCompatTextView textItemName = ViewBindings.findChildViewById(rootView, id);
      if (textItemName == null) {
        break missingId;
      }

      id = R.id.text_item_result;
      AppCompatTextView textItemResult = ViewBindings.findChildViewById(rootView, id);
      if (textItemResult == null) {
        break missingId;
      }

      id = R.id.view_item_divider;
      AppCompatImageView viewItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDivider == null) {
        break missingId;
      }

      // Casting the root here requires the layout's outermost view to be a ConstraintLayout; any
      // other root type throws ClassCastException even though all three ids were found.
      return new ViewItemResultConsultEvaluationReportCardBinding((ConstraintLayout) rootView,
          textItemName, textItemResult, viewItemDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
