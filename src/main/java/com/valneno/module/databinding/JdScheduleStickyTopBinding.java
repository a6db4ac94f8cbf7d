/*
 * Inflates the sticky top layout and keeps typed references to its ConstraintLayout root and two
 * text views. The inflate overloads lead to bind, which finds both children by id under the root
 * before the private constructor stores them. An instance keeps only these references.
 */
package com.valneno.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.R;

public final class JdScheduleStickyTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textStickyTimeDate;

  @NonNull
  public final AppCompatTextView textStickyTimeDay;

  /**
   * Private, so only bind creates instances, and only after both children are found.
   */
  private JdScheduleStickyTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textStickyTimeDate, @NonNull AppCompatTextView textStickyTimeDay) {
    this.rootView = rootView;
    this.textStickyTimeDate = textStickyTimeDate;
    this.textStickyTimeDay = textStickyTimeDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdScheduleStickyTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdScheduleStickyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent, which bind
    // needs. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.jd_schedule_sticky_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds textStickyTimeDate first and then textStickyTimeDay. If only the second is missing, id
   * holds R.id.textStickyTimeDay when the exception is built.
   */
  @NonNull
  public static JdScheduleStickyTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the view that is missing.
    int id;
    missingId: {
      id = R.id.textStickyTimeDate;
      AppCompatTextView textStickyTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (textStickyTimeDate == null) {
        break missingId;
      }

      id = R.id.textStickyTimeDay;
      AppCompatTextView textStickyTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (textStickyTimeDay == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. A root of any other type throws
      // ClassCastException here, after both lookups succeed.
      return new JdScheduleStickyTopBinding((ConstraintLayout) rootView, textStickyTimeDate,
          textStickyTimeDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
