/*
 * Binds the views of the consult_item_training_history layout, whose root is a ConstraintLayout,
 * to typed fields. Callers either inflate the layout with one of the two inflate methods or pass
 * an already inflated root to bind. Both paths end in bind, which looks up the four required
 * children by ID and builds the holder. The fields are final and are set only in the constructor,
 * so a binding object keeps pointing at the view tree it was created from.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.detail.view.JDDashLineView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ConsultItemTrainingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JDDashLineView dashLineView;

  @NonNull
  public final QMUIRadiusImageView2 ivPoint;

  @NonNull
  public final AppCompatTextView tvChildItemText;

  @NonNull
  public final AppCompatTextView tvChildItemTime;

  /**
   * Private, so instances come only from bind, which has already checked that every view it passes
   * in is non-null.
   */
  private ConsultItemTrainingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull JDDashLineView dashLineView, @NonNull QMUIRadiusImageView2 ivPoint,
      @NonNull AppCompatTextView tvChildItemText, @NonNull AppCompatTextView tvChildItemTime) {
    this.rootView = rootView;
    this.dashLineView = dashLineView;
    this.ivPoint = ivPoint;
    this.tvChildItemText = tvChildItemText;
    this.tvChildItemTime = tvChildItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemTrainingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemTrainingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can derive layout params from
    // it without adding the view. Attaching is left to the addView below and happens only when
    // asked. With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.consult_item_training_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemTrainingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is assigned
    // before each lookup, so after a break it holds the ID that was not found. Lookups run in a
    // fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.dashLineView;
      JDDashLineView dashLineView = ViewBindings.findChildViewById(rootView, id);
      if (dashLineView == null) {
        break missingId;
      }

      id = R.id.ivPoint;
      QMUIRadiusImageView2 ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tvChildItemText;
      AppCompatTextView tvChildItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvChildItemText == null) {
        break missingId;
      }

      id = R.id.tvChildItemTime;
      AppCompatTextView tvChildItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChildItemTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is called on a view from a different layout.
      return new ConsultItemTrainingHistoryBinding((ConstraintLayout) rootView, dashLineView,
          ivPoint, tvChildItemText, tvChildItemTime);
    }
    // getResourceName turns the numeric ID into its full resource name. If the ivPoint lookup
    // failed, for example, the message ends in id/ivPoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
