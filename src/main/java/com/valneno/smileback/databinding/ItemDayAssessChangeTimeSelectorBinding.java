/*
 * Turns the item_day_assess_change_time_selector layout into typed view references. Both inflate
 * methods build the tree and pass its root to bind. bind looks up the month-day and week text
 * views beneath that root and keeps them, with the root, in final fields. Callers either inflate a
 * new item or bind a root inflated elsewhere, then use the fields instead of repeated lookups.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemDayAssessChangeTimeSelectorBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinTextView tvMonthDay;

  @NonNull
  public final QSSkinTextView tvWeek;

  private ItemDayAssessChangeTimeSelectorBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinTextView tvMonthDay, @NonNull QSSkinTextView tvWeek) {
    this.rootView = rootView;
    this.tvMonthDay = tvMonthDay;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayAssessChangeTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayAssessChangeTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps root as the item itself rather
    // than the parent, while a given parent still shapes its layout params; attachToParent true
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_day_assess_change_time_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayAssessChangeTimeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found;
    // if tvMonthDay is present but tvWeek is not, the exception names the tvWeek id.
    missingId: {
      id = R.id.tvMonthDay;
      QSSkinTextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      QSSkinTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ItemDayAssessChangeTimeSelectorBinding((QSSkinLinearLayout) rootView, tvMonthDay,
          tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
