/*
 * Binds the consult_item_journey_content_multiple layout to typed fields so callers can reach its
 * views without repeated lookups. Both inflate overloads create the layout and hand its root to
 * bind, which finds each required child by id and builds an immutable holder. multipleRadio is not
 * a child but the root view itself.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ConsultItemJourneyContentMultipleBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheckStatus;

  @NonNull
  public final QMUIConstraintLayout multipleRadio;

  @NonNull
  public final AppCompatTextView tvMultipleRadio;

  private ConsultItemJourneyContentMultipleBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheckStatus, @NonNull QMUIConstraintLayout multipleRadio,
      @NonNull AppCompatTextView tvMultipleRadio) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.multipleRadio = multipleRadio;
    this.tvMultipleRadio = tvMultipleRadio;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemJourneyContentMultipleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemJourneyContentMultipleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it. The false
    // flag keeps the view detached, so attaching happens once below and only when requested.
    View root = inflater.inflate(R.layout.consult_item_journey_content_multiple, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemJourneyContentMultipleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. ivCheckStatus
    // is searched before tvMultipleRadio, so if both are absent the message names ivCheckStatus.
    missingId: {
      id = R.id.ivCheckStatus;
      AppCompatImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.tvMultipleRadio;
      AppCompatTextView tvMultipleRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleRadio == null) {
        break missingId;
      }

      // If the layout's root is not a QMUIConstraintLayout, this cast throws ClassCastException.
      QMUIConstraintLayout multipleRadio = (QMUIConstraintLayout) rootView;

      return new ConsultItemJourneyContentMultipleBinding((QMUIConstraintLayout) rootView,
          ivCheckStatus, multipleRadio, tvMultipleRadio);
    }
    // The numeric id is turned into its full resource name so that the error identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
