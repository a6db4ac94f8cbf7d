/*
 * Collects the fourteen required views of the jd_consultant_pop_more_filter_method layout into one
 * holder: four QMUIFloatLayouts, a ConstraintLayout, a RecyclerView, a NestedScrollView, a skin
 * button and six skin text views. bind looks each view up by ID in a fixed order and throws at the
 * first one missing, so a binding exists only when all fourteen were found. inflate attaches the
 * layout to a parent and binds that parent. Fields take their views from IDs with different names,
 * for example layoutTime from R.id.layoutTitle, so bind is where to check which view a field
 * holds.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public final class JdConsultantPopMoreChoiceFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Filled from R.id.float_slot; it is one of four QMUIFloatLayout fields, each taken from its own
   * ID.
   */
  @NonNull
  public final QMUIFloatLayout floatSlot;

  /**
   * Filled from R.id.layoutGender.
   */
  @NonNull
  public final QMUIFloatLayout layoutGender;

  /**
   * Filled from R.id.layoutTextInfoLine1.
   */
  @NonNull
  public final QMUIFloatLayout layoutTarget;

  /**
   * This is the only ConstraintLayout here, filled from R.id.layoutTitle.
   */
  @NonNull
  public final ConstraintLayout layoutTime;

  /**
   * Filled from R.id.layoutTypeVideo.
   */
  @NonNull
  public final QMUIFloatLayout layoutType;

  /**
   * Filled from R.id.rvConsultantColumn; the binding only holds the RecyclerView and sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDay;

  /**
   * Filled from R.id.scale, the same ID that JdConsultantPopWorryFilterBinding reads for its own
   * scroll view.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * Typed as QSSkinButtonView and filled from R.id.tvThanksNumber. If the view under that ID were
   * not of this type, the generic lookup's result would fail with a ClassCastException when
   * assigned.
   */
  @NonNull
  public final QSSkinButtonView tvTimeSelectHint;

  /**
   * Filled from R.id.tvTimeDaySelectHint.
   */
  @NonNull
  public final QSSkinTextView tvTimeTitle;

  /**
   * Filled from R.id.tvTimeDayConsultTimeItem.
   */
  @NonNull
  public final QSSkinTextView tvTimeTitle2;

  /**
   * Filled from R.id.tvTotalTip.
   */
  @NonNull
  public final QSSkinTextView tvTypeGender;

  /**
   * Filled from R.id.tvTypeVideo.
   */
  @NonNull
  public final QSSkinTextView tvTypeTarget;

  /**
   * Filled from R.id.tvUpdateCount.
   */
  @NonNull
  public final QSSkinTextView tvTypeTargetHint;

  /**
   * Filled from R.id.tvUserInput, the last ID that bind checks.
   */
  @NonNull
  public final QSSkinTextView tvTypeTitle;

  /**
   * Takes every view already resolved. It is private, so the only way in is bind, which rejects
   * any null first.
   */
  private JdConsultantPopMoreChoiceFilterBinding(@NonNull View rootView,
      @NonNull QMUIFloatLayout floatSlot, @NonNull QMUIFloatLayout layoutGender,
      @NonNull QMUIFloatLayout layoutTarget, @NonNull ConstraintLayout layoutTime,
      @NonNull QMUIFloatLayout layoutType, @NonNull RecyclerView rvDay,
      @NonNull NestedScrollView scrollContent, @NonNull QSSkinButtonView tvTimeSelectHint,
      @NonNull QSSkinTextView tvTimeTitle, @NonNull QSSkinTextView tvTimeTitle2,
      @NonNull QSSkinTextView tvTypeGender, @NonNull QSSkinTextView tvTypeTarget,
      @NonNull QSSkinTextView tvTypeTargetHint, @NonNull QSSkinTextView tvTypeTitle) {
    this.rootView = rootView;
    this.floatSlot = floatSlot;
    this.layoutGender = layoutGender;
    this.layoutTarget = layoutTarget;
    this.layoutTime = layoutTime;
    this.layoutType = layoutType;
    this.rvDay = rvDay;
    this.scrollContent = scrollContent;
    this.tvTimeSelectHint = tvTimeSelectHint;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimeTitle2 = tvTimeTitle2;
    this.tvTypeGender = tvTypeGender;
    this.tvTypeTarget = tvTypeTarget;
    this.tvTypeTargetHint = tvTypeTargetHint;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultantPopMoreChoiceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views join parent directly, and parent is then searched by bind for all fourteen IDs.
    inflater.inflate(R.layout.jd_consultant_pop_more_filter_method, parent);
    return bind(parent);
  }

  @NonNull
  public static JdConsultantPopMoreChoiceFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order of the constructor's arguments, and the first null breaks out with
    // id still set to that view's ID. For example, with float_slot and layoutGender present but
    // layoutTextInfoLine1 absent, bind never reaches layoutTitle, and the message names
    // layoutTextInfoLine1.
    missingId: {
      id = R.id.float_slot;
      QMUIFloatLayout floatSlot = ViewBindings.findChildViewById(rootView, id);
      if (floatSlot == null) {
        break missingId;
      }

      id = R.id.layoutGender;
      QMUIFloatLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layoutTextInfoLine1;
      QMUIFloatLayout layoutTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      ConstraintLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layoutTypeVideo;
      QMUIFloatLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.rvConsultantColumn;
      RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
      if (rvDay == null) {
        break missingId;
      }

      // In this layout R.id.scale must resolve to a NestedScrollView or a subclass of it.
      id = R.id.scale;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvThanksNumber;
      QSSkinButtonView tvTimeSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelectHint == null) {
        break missingId;
      }

      id = R.id.tvTimeDaySelectHint;
      QSSkinTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeDayConsultTimeItem;
      QSSkinTextView tvTimeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTotalTip;
      QSSkinTextView tvTypeGender = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeGender == null) {
        break missingId;
      }

      id = R.id.tvTypeVideo;
      QSSkinTextView tvTypeTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTarget == null) {
        break missingId;
      }

      id = R.id.tvUpdateCount;
      QSSkinTextView tvTypeTargetHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTargetHint == null) {
        break missingId;
      }

      id = R.id.tvUserInput;
      QSSkinTextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      return new JdConsultantPopMoreChoiceFilterBinding(rootView, floatSlot, layoutGender,
          layoutTarget, layoutTime, layoutType, rvDay, scrollContent, tvTimeSelectHint,
          tvTimeTitle, tvTimeTitle2, tvTypeGender, tvTypeTarget, tvTypeTargetHint, tvTypeTitle);
    }
    // Only reached through a break, so id is the first ID in the order above that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
