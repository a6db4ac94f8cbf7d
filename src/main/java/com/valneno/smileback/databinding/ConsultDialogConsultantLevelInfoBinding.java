/*
 * Exposes the thirteen required child views of the consult_dialog_consultant_level_info layout as
 * final fields; the layout's root is a QSSkinConstraintLayout. Callers go through either inflate
 * overload, which hands the new root to bind. bind resolves every id one after another and either
 * returns a fully filled holder or throws, naming the first id it could not find. The holder
 * stores references only, so each view keeps whatever the layout gave it until a caller changes
 * it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ConsultDialogConsultantLevelInfoBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinTextView btnClose;

  @NonNull
  public final QSSkinView dividerLevelInfo;

  @NonNull
  public final QSSkinView ivHintTopDivider;

  /**
   * ivLevelLogo and topDivider are both QMUIRadiusImageView2, so topDivider is an image view
   * rather than the plain QSSkinView used by dividerLevelInfo and ivHintTopDivider.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivLevelLogo;

  /**
   * layoutLevelExpList, layoutSupervision and layoutSupervisionTypeInfo are typed as plain
   * LinearLayout, not a skin type, so callers get only the LinearLayout API on them.
   */
  @NonNull
  public final LinearLayout layoutLevelExpList;

  @NonNull
  public final LinearLayout layoutSupervision;

  @NonNull
  public final LinearLayout layoutSupervisionTypeInfo;

  /**
   * nsvLevelInfo is a child found by id, not the root; the root is the constraint layout held in
   * rootView.
   */
  @NonNull
  public final NestedScrollView nsvLevelInfo;

  @NonNull
  public final QMUIRadiusImageView2 topDivider;

  @NonNull
  public final QSSkinTextView tvConsultantLevelDesc;

  @NonNull
  public final QSSkinTextView tvLevelExpTitle;

  /**
   * tvLevelHint is an AppCompatTextView, the only text field in this binding that is not a
   * QSSkinTextView.
   */
  @NonNull
  public final AppCompatTextView tvLevelHint;

  @NonNull
  public final QSSkinTextView tvLevelTagTitle;

  private ConsultDialogConsultantLevelInfoBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinTextView btnClose, @NonNull QSSkinView dividerLevelInfo,
      @NonNull QSSkinView ivHintTopDivider, @NonNull QMUIRadiusImageView2 ivLevelLogo,
      @NonNull LinearLayout layoutLevelExpList, @NonNull LinearLayout layoutSupervision,
      @NonNull LinearLayout layoutSupervisionTypeInfo, @NonNull NestedScrollView nsvLevelInfo,
      @NonNull QMUIRadiusImageView2 topDivider, @NonNull QSSkinTextView tvConsultantLevelDesc,
      @NonNull QSSkinTextView tvLevelExpTitle, @NonNull AppCompatTextView tvLevelHint,
      @NonNull QSSkinTextView tvLevelTagTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dividerLevelInfo = dividerLevelInfo;
    this.ivHintTopDivider = ivHintTopDivider;
    this.ivLevelLogo = ivLevelLogo;
    this.layoutLevelExpList = layoutLevelExpList;
    this.layoutSupervision = layoutSupervision;
    this.layoutSupervisionTypeInfo = layoutSupervisionTypeInfo;
    this.nsvLevelInfo = nsvLevelInfo;
    this.topDivider = topDivider;
    this.tvConsultantLevelDesc = tvConsultantLevelDesc;
    this.tvLevelExpTitle = tvLevelExpTitle;
    this.tvLevelHint = tvLevelHint;
    this.tvLevelTagTitle = tvLevelTagTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultDialogConsultantLevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultDialogConsultantLevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params while attach stays false, so the inflater returns the layout's
    // own root, which the cast in bind requires; attaching happens by hand below.
    View root = inflater.inflate(R.layout.consult_dialog_consultant_level_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultDialogConsultantLevelInfoBinding bind(@NonNull View rootView) {
    int id;
    // With thirteen lookups, the first null wins. If btnClose through nsvLevelInfo resolve but
    // topDivider does not, id equals R.id.topDivider at the break, and tvConsultantLevelDesc and
    // the later views are never searched.
    missingId: {
      id = R.id.btnClose;
      QSSkinTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dividerLevelInfo;
      QSSkinView dividerLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerLevelInfo == null) {
        break missingId;
      }

      id = R.id.ivHintTopDivider;
      QSSkinView ivHintTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivHintTopDivider == null) {
        break missingId;
      }

      id = R.id.ivLevelLogo;
      QMUIRadiusImageView2 ivLevelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelLogo == null) {
        break missingId;
      }

      id = R.id.layoutLevelExpList;
      LinearLayout layoutLevelExpList = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevelExpList == null) {
        break missingId;
      }

      // These two ids are snake_case, unlike the camelCase ids around them, while the field names
      // are camelCase either way. A rename in the layout has to match these exact ids.
      id = R.id.layout_supervision;
      LinearLayout layoutSupervision = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupervision == null) {
        break missingId;
      }

      id = R.id.layout_supervision_type_info;
      LinearLayout layoutSupervisionTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupervisionTypeInfo == null) {
        break missingId;
      }

      id = R.id.nsvLevelInfo;
      NestedScrollView nsvLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (nsvLevelInfo == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QMUIRadiusImageView2 topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvConsultantLevelDesc;
      QSSkinTextView tvConsultantLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultantLevelDesc == null) {
        break missingId;
      }

      id = R.id.tvLevelExpTitle;
      QSSkinTextView tvLevelExpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelExpTitle == null) {
        break missingId;
      }

      id = R.id.tvLevelHint;
      AppCompatTextView tvLevelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelHint == null) {
        break missingId;
      }

      id = R.id.tvLevelTagTitle;
      QSSkinTextView tvLevelTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTagTitle == null) {
        break missingId;
      }

      // Every argument here is non-null, and the order must match the private constructor's
      // parameter list, since several parameters share a type and a swap would still compile.
      return new ConsultDialogConsultantLevelInfoBinding((QSSkinConstraintLayout) rootView, btnClose,
          dividerLevelInfo, ivHintTopDivider, ivLevelLogo, layoutLevelExpList, layoutSupervision,
          layoutSupervisionTypeInfo, nsvLevelInfo, topDivider, tvConsultantLevelDesc,
          tvLevelExpTitle, tvLevelHint, tvLevelTagTitle);
    }
    // Only the first missing id is reported, so fixing one id may reveal the next missing one on
    // the following bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
