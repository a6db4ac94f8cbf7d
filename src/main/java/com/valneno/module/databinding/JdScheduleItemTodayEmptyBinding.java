/*
 * Gives typed access to the jd_schedule_item_today_empty layout: its QMUIConstraintLayout root
 * plus one image and one text child. inflate creates the view tree and hands its root to bind.
 * bind finds both children and throws if either is absent.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdScheduleItemTodayEmptyBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgTodayEmpty;

  @NonNull
  public final AppCompatTextView textTodayEmpty;

  private JdScheduleItemTodayEmptyBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView imgTodayEmpty, @NonNull AppCompatTextView textTodayEmpty) {
    this.rootView = rootView;
    this.imgTodayEmpty = imgTodayEmpty;
    this.textTodayEmpty = textTodayEmpty;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdScheduleItemTodayEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdScheduleItemTodayEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so the returned view is
    // always the layout's root.
    View root = inflater.inflate(R.layout.jd_schedule_item_today_empty, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdScheduleItemTodayEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, imgTodayEmpty and then textTodayEmpty. If both are missing, id
    // still holds R.id.imgTodayEmpty at the break, so only that one is reported.
    missingId: {
      id = R.id.imgTodayEmpty;
      AppCompatImageView imgTodayEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgTodayEmpty == null) {
        break missingId;
      }

      id = R.id.textTodayEmpty;
      AppCompatTextView textTodayEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textTodayEmpty == null) {
        break missingId;
      }

      // The cast assumes the root is a QMUIConstraintLayout. A view from a different layout fails
      // here if its root type differs.
      return new JdScheduleItemTodayEmptyBinding((QMUIConstraintLayout) rootView, imgTodayEmpty,
          textTodayEmpty);
    }
    // Only a break reaches this point. The numeric id is turned into its resource name so the
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
