/*
 * Binds the recommended-consultant add item of the intake center, inflating the layout and
 * resolving six typed child views: three image views, two text views and one frame layout. Both
 * inflate overloads end in bind, which searches the six IDs in a fixed order and throws naming the
 * first one absent, so a partially filled holder is never returned. The root must be a
 * QMUIConstraintLayout, because bind casts it after the lookups.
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
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ConsultItemIntakeCenterRecommendConstantAddBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIntakeRmdConsultantAdd;

  @NonNull
  public final QMUIRadiusImageView2 ivIntakeRmdConsultantAvatar;

  @NonNull
  public final AppCompatTextView ivIntakeRmdConsultantName;

  @NonNull
  public final AppCompatImageView ivIntakeRmdConsultantTimesFullTag;

  @NonNull
  public final QMUIFrameLayout layoutIntakeRmdAvatar;

  @NonNull
  public final AppCompatTextView tvConsultantTimeHint;

  private ConsultItemIntakeCenterRecommendConstantAddBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView ivIntakeRmdConsultantAdd,
      @NonNull QMUIRadiusImageView2 ivIntakeRmdConsultantAvatar,
      @NonNull AppCompatTextView ivIntakeRmdConsultantName,
      @NonNull AppCompatImageView ivIntakeRmdConsultantTimesFullTag,
      @NonNull QMUIFrameLayout layoutIntakeRmdAvatar,
      @NonNull AppCompatTextView tvConsultantTimeHint) {
    this.rootView = rootView;
    this.ivIntakeRmdConsultantAdd = ivIntakeRmdConsultantAdd;
    this.ivIntakeRmdConsultantAvatar = ivIntakeRmdConsultantAvatar;
    this.ivIntakeRmdConsultantName = ivIntakeRmdConsultantName;
    this.ivIntakeRmdConsultantTimesFullTag = ivIntakeRmdConsultantTimesFullTag;
    this.layoutIntakeRmdAvatar = layoutIntakeRmdAvatar;
    this.tvConsultantTimeHint = tvConsultantTimeHint;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultItemIntakeCenterRecommendConstantAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultItemIntakeCenterRecommendConstantAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root; when
    // attachToParent is true the root is added afterwards, and parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.consult_item_intake_center_recommend_constant_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultItemIntakeCenterRecommendConstantAddBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so breaking out leaves id on the missing view;
    // for instance, if the first four views exist but layoutIntakeRmdAvatar does not, the
    // exception names layoutIntakeRmdAvatar and tvConsultantTimeHint is never searched.
    missingId: {
      id = R.id.ivIntakeRmdConsultantAdd;
      AppCompatImageView ivIntakeRmdConsultantAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivIntakeRmdConsultantAdd == null) {
        break missingId;
      }

      id = R.id.ivIntakeRmdConsultantAvatar;
      QMUIRadiusImageView2 ivIntakeRmdConsultantAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivIntakeRmdConsultantAvatar == null) {
        break missingId;
      }

      id = R.id.ivIntakeRmdConsultantName;
      AppCompatTextView ivIntakeRmdConsultantName = ViewBindings.findChildViewById(rootView, id);
      if (ivIntakeRmdConsultantName == null) {
        break missingId;
      }

      id = R.id.ivIntakeRmdConsultantTimesFullTag;
      AppCompatImageView ivIntakeRmdConsultantTimesFullTag = ViewBindings.findChildViewById(rootView, id);
      if (ivIntakeRmdConsultantTimesFullTag == null) {
        break missingId;
      }

      id = R.id.layoutIntakeRmdAvatar;
      QMUIFrameLayout layoutIntakeRmdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntakeRmdAvatar == null) {
        break missingId;
      }

      id = R.id.tvConsultantTimeHint;
      AppCompatTextView tvConsultantTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantTimeHint == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null views, which the @NonNull fields rely
      // on.
      return new ConsultItemIntakeCenterRecommendConstantAddBinding((QMUIConstraintLayout) rootView,
          ivIntakeRmdConsultantAdd, ivIntakeRmdConsultantAvatar, ivIntakeRmdConsultantName,
          ivIntakeRmdConsultantTimesFullTag, layoutIntakeRmdAvatar, tvConsultantTimeHint);
    }
    // getResourceName converts the stored ID into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
