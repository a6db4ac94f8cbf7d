/*
 * Holds seven views from a consultant card layout, among them an expand card, skinnable layouts
 * and a text view, as typed fields. inflate places the layout's children into the given parent and
 * binds against that parent, so the parent becomes the root. bind resolves the ids one by one in
 * declaration order and builds the holder only if none is missing. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.center.room.view.recomend_consultant.RecommendConsultantExpandCard;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;

import java.util.Objects;

public final class ViewConsultVentricleConsultantCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecommendConsultantExpandCard expandCard;

  @NonNull
  public final QSSkinLinearLayout ivConsultCardDivider;

  @NonNull
  public final QSSkinConstraintLayout layoutConsultBox;

  @NonNull
  public final QSSkinConstraintLayout layoutConsultBoxBg;

  /**
   * rmdHelpPoint is held as a plain View, so callers get no narrower type for it.
   */
  @NonNull
  public final View rmdHelpPoint;

  @NonNull
  public final QSSkinLinearLayout rmdListBtn;

  @NonNull
  public final AppCompatTextView tvConsultCardTile;

  private ViewConsultVentricleConsultantCardBinding(@NonNull View rootView,
      @NonNull RecommendConsultantExpandCard expandCard,
      @NonNull QSSkinLinearLayout ivConsultCardDivider,
      @NonNull QSSkinConstraintLayout layoutConsultBox,
      @NonNull QSSkinConstraintLayout layoutConsultBoxBg, @NonNull View rmdHelpPoint,
      @NonNull QSSkinLinearLayout rmdListBtn, @NonNull AppCompatTextView tvConsultCardTile) {
    this.rootView = rootView;
    this.expandCard = expandCard;
    this.ivConsultCardDivider = ivConsultCardDivider;
    this.layoutConsultBox = layoutConsultBox;
    this.layoutConsultBoxBg = layoutConsultBoxBg;
    this.rmdHelpPoint = rmdHelpPoint;
    this.rmdListBtn = rmdListBtn;
    this.tvConsultCardTile = tvConsultCardTile;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsultVentricleConsultantCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // requireNonNull rejects a null parent with the message "parent" before the layout is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The inflated children are added to parent itself. Repeating the call on one parent adds them
    // again.
    inflater.inflate(R.layout.view_consult_ventricle_consultant_card, parent);
    // Binding against parent means getRoot later returns the caller's ViewGroup, not a new view.
    return bind(parent);
  }

  @NonNull
  public static ViewConsultVentricleConsultantCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id is expand_card while the field is expandCard. The lookup goes by the R.id
      // name, so a layout that renames this id fails here.
      id = R.id.expand_card;
      RecommendConsultantExpandCard expandCard = ViewBindings.findChildViewById(rootView, id);
      if (expandCard == null) {
        break missingId;
      }

      id = R.id.ivConsultCardDivider;
      // The lookup's declared type is only assumed. A view with this id of another class throws
      // ClassCastException at this assignment.
      QSSkinLinearLayout ivConsultCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultCardDivider == null) {
        break missingId;
      }

      id = R.id.layout_consult_box;
      QSSkinConstraintLayout layoutConsultBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultBox == null) {
        break missingId;
      }

      id = R.id.layout_consult_box_bg;
      QSSkinConstraintLayout layoutConsultBoxBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultBoxBg == null) {
        break missingId;
      }

      id = R.id.rmd_help_point;
      View rmdHelpPoint = ViewBindings.findChildViewById(rootView, id);
      if (rmdHelpPoint == null) {
        break missingId;
      }

      id = R.id.rmd_list_btn;
      QSSkinLinearLayout rmdListBtn = ViewBindings.findChildViewById(rootView, id);
      if (rmdListBtn == null) {
        break missingId;
      }

      id = R.id.tvConsultCardTile;
      AppCompatTextView tvConsultCardTile = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCardTile == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, so every field of the new holder
      // is set.
      return new ViewConsultVentricleConsultantCardBinding(rootView, expandCard, ivConsultCardDivider, layoutConsultBox, layoutConsultBoxBg, rmdHelpPoint, rmdListBtn, tvConsultCardTile);
    }
    // Example: if layout_consult_box_bg is absent, id still holds it after the break and the
    // message ends with its resource name. rmd_help_point and the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
