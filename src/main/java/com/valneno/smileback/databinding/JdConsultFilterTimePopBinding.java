/*
 * Binds a constraint-rooted time pop-up holding day and slot lists, hint, confirm and reset texts
 * and a mask view. bind walks seven lookups in order, recording each id before searching so that a
 * failure can name the view, and the inflate overloads only supply the root for it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdConsultFilterTimePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final RecyclerView rvSlot;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final View vMask;

  private JdConsultFilterTimePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull RecyclerView rvDay, @NonNull RecyclerView rvSlot,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvReset, @NonNull View vMask) {
    this.rootView = rootView;
    this.content = content;
    this.rvDay = rvDay;
    this.rvSlot = rvSlot;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvReset = tvReset;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultFilterTimePopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built for the root during inflation, so its layout
    // attributes take effect only once a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultFilterTimePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams of parent's type without
    // adding it, leaving the attach decision to the flag.
    View root = inflater.inflate(R.layout.jd_consult_coupon_dialog_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultFilterTimePopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.consultant_name;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // rvDay comes from id rvConsultantColumn, while rvSlot below uses its own name; both views
      // must be RecyclerView instances.
      id = R.id.rvConsultantColumn;
      RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
      if (rvDay == null) {
        break missingId;
      }

      id = R.id.rvSlot;
      RecyclerView rvSlot = ViewBindings.findChildViewById(rootView, id);
      if (rvSlot == null) {
        break missingId;
      }

      id = R.id.tvColumnItemTitle;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tvHint is looked up by tvGoodAtItemName; if only it is missing, rvDay, rvSlot and
      // tvConfirm have already been found but are dropped when the exception is thrown.
      id = R.id.tvGoodAtItemName;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvRecommendText;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.vDividerAfterNumInfoUnit;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // All seven children are non-null here, matching the @NonNull fields, and the root is cast
      // to ConstraintLayout.
      return new JdConsultFilterTimePopBinding((ConstraintLayout) rootView, content, rvDay, rvSlot,
          tvConfirm, tvHint, tvReset, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
