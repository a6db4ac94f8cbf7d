/*
 * Binds the hour item of the time selector, inflating the layout and resolving a frame layout and
 * a text view below its root. The root FrameLayout is exposed both through getRoot and as
 * itemView, so only two IDs are searched; bind throws naming the first one missing.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class ConsultItemForestCmTimeSelectorHourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemView;

  @NonNull
  public final QMUIFrameLayout layoutTimeInterval;

  @NonNull
  public final AppCompatTextView tvTimeIntervalText;

  private ConsultItemForestCmTimeSelectorHourBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemView, @NonNull QMUIFrameLayout layoutTimeInterval,
      @NonNull AppCompatTextView tvTimeIntervalText) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.layoutTimeInterval = layoutTimeInterval;
    this.tvTimeIntervalText = tvTimeIntervalText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemForestCmTimeSelectorHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemForestCmTimeSelectorHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the item's own FrameLayout; parent, if given, supplies layout
    // params and is added to only when attachToParent is true.
    View root = inflater.inflate(R.layout.consult_item_forest_cm_time_selector_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemForestCmTimeSelectorHourBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before
      // either lookup.
      FrameLayout itemView = (FrameLayout) rootView;

      // If layoutTimeInterval is absent the block breaks with id still holding its ID, and
      // tvTimeIntervalText is not searched.
      id = R.id.layoutTimeInterval;
      QMUIFrameLayout layoutTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeInterval == null) {
        break missingId;
      }

      id = R.id.tvTimeIntervalText;
      AppCompatTextView tvTimeIntervalText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeIntervalText == null) {
        break missingId;
      }

      return new ConsultItemForestCmTimeSelectorHourBinding((FrameLayout) rootView, itemView,
          layoutTimeInterval, tvTimeIntervalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
