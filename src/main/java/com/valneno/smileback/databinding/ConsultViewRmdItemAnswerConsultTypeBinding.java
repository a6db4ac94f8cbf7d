/*
 * Binds the consult_view_rmd_item_answer_consult_type layout. Its LinearLayout root holds an item
 * box with a content area, tips and value labels, and a place section with an icon, an arrow and a
 * city name. One inflate overload creates the tree without a parent, and the other inflates
 * against an optional parent and adds the root to it only when asked. bind looks up eight children
 * in order and, once all are found, casts the root to LinearLayout and builds the binding. The
 * first missing child ends the search with a NullPointerException naming it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultViewRmdItemAnswerConsultTypeBinding implements ViewBinding {
  /**
   * The field is typed as LinearLayout, so getRoot needs no cast; the cast happens once, in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIFrameLayout itemBox;

  @NonNull
  public final QMUILinearLayout itemContent;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivPlaceIcon;

  @NonNull
  public final ConstraintLayout layoutPlace;

  @NonNull
  public final AppCompatTextView tvCityName;

  @NonNull
  public final QMUIAlphaTextView tvTips;

  @NonNull
  public final QMUIAlphaTextView tvValue;

  private ConsultViewRmdItemAnswerConsultTypeBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIFrameLayout itemBox, @NonNull QMUILinearLayout itemContent,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivPlaceIcon,
      @NonNull ConstraintLayout layoutPlace, @NonNull AppCompatTextView tvCityName,
      @NonNull QMUIAlphaTextView tvTips, @NonNull QMUIAlphaTextView tvValue) {
    this.rootView = rootView;
    this.itemBox = itemBox;
    this.itemContent = itemContent;
    this.ivArrow = ivArrow;
    this.ivPlaceIcon = ivPlaceIcon;
    this.layoutPlace = layoutPlace;
    this.tvCityName = tvCityName;
    this.tvTips = tvTips;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewRmdItemAnswerConsultTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing no parent and false, so the root comes back detached and without
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewRmdItemAnswerConsultTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false whatever attachToParent says, so the inflater returns the layout's
    // own root rather than parent, and any add is done by hand below.
    View root = inflater.inflate(R.layout.consult_view_rmd_item_answer_consult_type, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewRmdItemAnswerConsultTypeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Order decides the error: if both ivArrow and tvCityName are absent, the search stops at
    // ivArrow, and only ivArrow's name appears in the message.
    missingId: {
      id = R.id.itemBox;
      QMUIFrameLayout itemBox = ViewBindings.findChildViewById(rootView, id);
      if (itemBox == null) {
        break missingId;
      }

      id = R.id.itemContent;
      QMUILinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivPlaceIcon;
      AppCompatImageView ivPlaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceIcon == null) {
        break missingId;
      }

      // Each id is searched from rootView, so a lookup does not depend on which container in the
      // layout holds that child.
      id = R.id.layoutPlace;
      ConstraintLayout layoutPlace = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlace == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      AppCompatTextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvTips;
      QMUIAlphaTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvValue;
      QMUIAlphaTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast happens only after all eight children are found, so a root that is not a
      // LinearLayout raises ClassCastException only for an otherwise complete layout.
      return new ConsultViewRmdItemAnswerConsultTypeBinding((LinearLayout) rootView, itemBox,
          itemContent, ivArrow, ivPlaceIcon, layoutPlace, tvCityName, tvTips, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
