/*
 * Looks up fourteen named views of an adviser card layout and keeps them as public final fields,
 * so callers reach them without repeated searches. inflate adds the layout's content straight into
 * the given parent and binds against that parent, which then serves as the root. bind checks each
 * id in a fixed order, from ivAdviserCardToggle to tvServiceType, and returns a holder only when
 * all are found. The first missing view ends the search and is named in the thrown
 * NullPointerException.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.Objects;

public final class ViewConsultVentricleAdviserCardBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind. It is never a view
   * created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivAdviserCardToggle;

  /**
   * ivMyAdviserAvatar and ivMyAdviserAvatarSmall share a type but have separate ids, and each must
   * be present for bind to succeed.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivMyAdviserAvatar;

  @NonNull
  public final QMUIRadiusImageView2 ivMyAdviserAvatarSmall;

  @NonNull
  public final AppCompatImageView ivMyAdviserDivider;

  @NonNull
  public final ConstraintLayout layoutAdviserDetail;

  @NonNull
  public final FrameLayout layoutAdviserTitle;

  @NonNull
  public final QMUILinearLayout layoutMyAdviserAppointment;

  @NonNull
  public final AppCompatTextView tvMyAdviserAppointment;

  @NonNull
  public final AppCompatTextView tvMyAdviserDesc;

  @NonNull
  public final AppCompatTextView tvMyAdviserName;

  @NonNull
  public final AppCompatTextView tvMyAdviserPrice;

  @NonNull
  public final AppCompatTextView tvMyAdviserTitle;

  @NonNull
  public final AppCompatTextView tvMyAdviserType;

  @NonNull
  public final AppCompatTextView tvServiceType;

  /**
   * Private, so instances come only from bind after every view has been found. Each field is
   * therefore non-null for the life of the holder.
   */
  private ViewConsultVentricleAdviserCardBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivAdviserCardToggle,
      @NonNull QMUIRadiusImageView2 ivMyAdviserAvatar,
      @NonNull QMUIRadiusImageView2 ivMyAdviserAvatarSmall,
      @NonNull AppCompatImageView ivMyAdviserDivider,
      @NonNull ConstraintLayout layoutAdviserDetail, @NonNull FrameLayout layoutAdviserTitle,
      @NonNull QMUILinearLayout layoutMyAdviserAppointment,
      @NonNull AppCompatTextView tvMyAdviserAppointment,
      @NonNull AppCompatTextView tvMyAdviserDesc, @NonNull AppCompatTextView tvMyAdviserName,
      @NonNull AppCompatTextView tvMyAdviserPrice, @NonNull AppCompatTextView tvMyAdviserTitle,
      @NonNull AppCompatTextView tvMyAdviserType, @NonNull AppCompatTextView tvServiceType) {
    this.rootView = rootView;
    this.ivAdviserCardToggle = ivAdviserCardToggle;
    this.ivMyAdviserAvatar = ivMyAdviserAvatar;
    this.ivMyAdviserAvatarSmall = ivMyAdviserAvatarSmall;
    this.ivMyAdviserDivider = ivMyAdviserDivider;
    this.layoutAdviserDetail = layoutAdviserDetail;
    this.layoutAdviserTitle = layoutAdviserTitle;
    this.layoutMyAdviserAppointment = layoutMyAdviserAppointment;
    this.tvMyAdviserAppointment = tvMyAdviserAppointment;
    this.tvMyAdviserDesc = tvMyAdviserDesc;
    this.tvMyAdviserName = tvMyAdviserName;
    this.tvMyAdviserPrice = tvMyAdviserPrice;
    this.tvMyAdviserTitle = tvMyAdviserTitle;
    this.tvMyAdviserType = tvMyAdviserType;
    this.tvServiceType = tvServiceType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultVentricleAdviserCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent. Calling this again on the
    // same parent adds them a second time.
    inflater.inflate(R.layout.view_consult_ventricle_adviser_card, parent);
    // parent, not an inflated root, is what bind searches and stores, so getRoot returns the
    // caller's ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ViewConsultVentricleAdviserCardBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when the labelled block is left by a break, it
    // holds the id of the view that was null.
    int id;
    missingId: {
      id = R.id.ivAdviserCardToggle;
      AppCompatImageView ivAdviserCardToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivAdviserCardToggle == null) {
        break missingId;
      }

      id = R.id.ivMyAdviserAvatar;
      QMUIRadiusImageView2 ivMyAdviserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAdviserAvatar == null) {
        break missingId;
      }

      id = R.id.ivMyAdviserAvatarSmall;
      QMUIRadiusImageView2 ivMyAdviserAvatarSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAdviserAvatarSmall == null) {
        break missingId;
      }

      id = R.id.ivMyAdviserDivider;
      AppCompatImageView ivMyAdviserDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAdviserDivider == null) {
        break missingId;
      }

      id = R.id.layoutAdviserDetail;
      // findChildViewById is generic, so the declared type is only assumed. A view with this id of
      // another class fails with ClassCastException at this assignment rather than returning null.
      ConstraintLayout layoutAdviserDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdviserDetail == null) {
        break missingId;
      }

      id = R.id.layoutAdviserTitle;
      FrameLayout layoutAdviserTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdviserTitle == null) {
        break missingId;
      }

      id = R.id.layoutMyAdviserAppointment;
      QMUILinearLayout layoutMyAdviserAppointment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyAdviserAppointment == null) {
        break missingId;
      }

      id = R.id.tvMyAdviserAppointment;
      AppCompatTextView tvMyAdviserAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAdviserAppointment == null) {
        break missingId;
      }

      id = R.id.tvMyAdviserDesc;
      AppCompatTextView tvMyAdviserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAdviserDesc == null) {
        break missingId;
      }

      id = R.id.tvMyAdviserName;
      AppCompatTextView tvMyAdviserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAdviserName == null) {
        break missingId;
      }

      // Example: if the layout lacks tvMyAdviserPrice, the ten lookups above succeed, id is set to
      // R.id.tvMyAdviserPrice, and the lookup returns null. The break then skips the last three
      // checks, so the exception names tvMyAdviserPrice even if later views are also absent.
      id = R.id.tvMyAdviserPrice;
      AppCompatTextView tvMyAdviserPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAdviserPrice == null) {
        break missingId;
      }

      id = R.id.tvMyAdviserTitle;
      AppCompatTextView tvMyAdviserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAdviserTitle == null) {
        break missingId;
      }

      id = R.id.tvMyAdviserType;
      AppCompatTextView tvMyAdviserType = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAdviserType == null) {
        break missingId;
      }

      id = R.id.tvServiceType;
      AppCompatTextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null, in the same order as the
      // constructor parameters.
      return new ViewConsultVentricleAdviserCardBinding(rootView, ivAdviserCardToggle, ivMyAdviserAvatar, ivMyAdviserAvatarSmall, ivMyAdviserDivider, layoutAdviserDetail, layoutAdviserTitle, layoutMyAdviserAppointment, tvMyAdviserAppointment, tvMyAdviserDesc, tvMyAdviserName, tvMyAdviserPrice, tvMyAdviserTitle, tvMyAdviserType, tvServiceType);
    }
    // getResourceName turns the int id into its resource name, so the message shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
