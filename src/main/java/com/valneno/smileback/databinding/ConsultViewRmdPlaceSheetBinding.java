/*
 * Wraps one inflated sheet layout and exposes its two divider images, status view, city and
 * province lists and hint text as final fields. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind resolves every
 * required child once, so later code reads the fields instead of searching the view tree again.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ConsultViewRmdPlaceSheetBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so both
   * fields point to the one QMUIConstraintLayout.
   */
  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView dividerH;

  @NonNull
  public final AppCompatImageView dividerV;

  @NonNull
  public final StatusView placeStatus;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final AppCompatTextView tvHint;

  private ConsultViewRmdPlaceSheetBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIConstraintLayout contentLayout, @NonNull AppCompatImageView dividerH,
      @NonNull AppCompatImageView dividerV, @NonNull StatusView placeStatus,
      @NonNull RecyclerView rvCity, @NonNull RecyclerView rvProvince,
      @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dividerH = dividerH;
    this.dividerV = dividerV;
    this.placeStatus = placeStatus;
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdPlaceSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdPlaceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, while a non-null parent still supplies the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.consult_view_rmd_place_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdPlaceSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Throws ClassCastException if the view given to bind is not a QMUIConstraintLayout; no
      // child search is done here because the root serves as the content layout.
      QMUIConstraintLayout contentLayout = (QMUIConstraintLayout) rootView;

      id = R.id.dividerH;
      AppCompatImageView dividerH = ViewBindings.findChildViewById(rootView, id);
      if (dividerH == null) {
        break missingId;
      }

      id = R.id.dividerV;
      AppCompatImageView dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.placeStatus;
      StatusView placeStatus = ViewBindings.findChildViewById(rootView, id);
      if (placeStatus == null) {
        break missingId;
      }

      id = R.id.rvCity;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rvProvince;
      RecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
      if (rvProvince == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new ConsultViewRmdPlaceSheetBinding((QMUIConstraintLayout) rootView, contentLayout,
          dividerH, dividerV, placeStatus, rvCity, rvProvince, tvHint);
    }
    // For example, if dividerH and dividerV are found but placeStatus is absent, id still holds
    // R.id.placeStatus, and the message ends with that entry's full resource name in the form
    // package:id/placeStatus; rvCity and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
