/*
 * Binds seventeen child views of the jd_consult_platform_expert_detail_time_item layout to final
 * fields; the layout's root must be a QSSkinConstraintLayout. The one-argument inflate delegates
 * to the three-argument form with no parent. The three-argument form inflates without attaching,
 * optionally adds the root to parent, then calls bind on that root. bind searches for each id in
 * field order and throws, naming the first one it cannot find. Only after every lookup succeeds
 * does it cast the root and call the private constructor, so callers get each view at its concrete
 * type.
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
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdConsultPlatformExpertDetailTimeItemBinding implements ViewBinding {
  /**
   * Typed as QSSkinConstraintLayout, so getRoot returns it with no cast; the cast in bind is what
   * makes a root of any other type fail with ClassCastException.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * A QSSkinLinearLayout rather than a button class, despite the btn prefix, so anything attached
   * to it acts on the whole layout.
   */
  @NonNull
  public final QSSkinLinearLayout btnCoordinateTime;

  @NonNull
  public final QMUILinearLayout layoutHarmonizable;

  @NonNull
  public final QMUIConstraintLayout layoutNoReservation;

  @NonNull
  public final QMUILinearLayout layoutNoReservationNoTime;

  @NonNull
  public final QMUIConstraintLayout layoutRenewalContract;

  @NonNull
  public final ConstraintLayout layoutReserved;

  /**
   * Bound here with no adapter or layout manager set; the caller has to supply both before the
   * list can show any items.
   */
  @NonNull
  public final RecyclerView rvConsultTimes;

  @NonNull
  public final QSSkinTextView tvNoReservationTimeClick;

  /**
   * The Pre and After parts around tvNoReservationTimeClick are AppCompatTextViews, while the
   * middle part is a QSSkinTextView; the tvSaveTimeClick trio below is split the same way, so the
   * three parts of each can be styled separately.
   */
  @NonNull
  public final AppCompatTextView tvNoReservationTimeClickAfter;

  @NonNull
  public final AppCompatTextView tvNoReservationTimeClickPre;

  @NonNull
  public final AppCompatTextView tvNoTimeHint;

  @NonNull
  public final QSSkinTextView tvSaveTimeClick;

  @NonNull
  public final AppCompatTextView tvSaveTimeClickAfter;

  @NonNull
  public final AppCompatTextView tvSaveTimeClickPre;

  @NonNull
  public final AppCompatTextView tvSaveTimeHint;

  @NonNull
  public final QSSkinTextView tvTimeTitle;

  @NonNull
  public final QSSkinView vDividerCoordinateTime;

  private JdConsultPlatformExpertDetailTimeItemBinding(
      @NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinLinearLayout btnCoordinateTime,
      @NonNull QMUILinearLayout layoutHarmonizable,
      @NonNull QMUIConstraintLayout layoutNoReservation,
      @NonNull QMUILinearLayout layoutNoReservationNoTime,
      @NonNull QMUIConstraintLayout layoutRenewalContract,
      @NonNull ConstraintLayout layoutReserved, @NonNull RecyclerView rvConsultTimes,
      @NonNull QSSkinTextView tvNoReservationTimeClick,
      @NonNull AppCompatTextView tvNoReservationTimeClickAfter,
      @NonNull AppCompatTextView tvNoReservationTimeClickPre,
      @NonNull AppCompatTextView tvNoTimeHint, @NonNull QSSkinTextView tvSaveTimeClick,
      @NonNull AppCompatTextView tvSaveTimeClickAfter,
      @NonNull AppCompatTextView tvSaveTimeClickPre,
      @NonNull AppCompatTextView tvSaveTimeHint, @NonNull QSSkinTextView tvTimeTitle,
      @NonNull QSSkinView vDividerCoordinateTime) {
    this.rootView = rootView;
    this.btnCoordinateTime = btnCoordinateTime;
    this.layoutHarmonizable = layoutHarmonizable;
    this.layoutNoReservation = layoutNoReservation;
    this.layoutNoReservationNoTime = layoutNoReservationNoTime;
    this.layoutRenewalContract = layoutRenewalContract;
    this.layoutReserved = layoutReserved;
    this.rvConsultTimes = rvConsultTimes;
    this.tvNoReservationTimeClick = tvNoReservationTimeClick;
    this.tvNoReservationTimeClickAfter = tvNoReservationTimeClickAfter;
    this.tvNoReservationTimeClickPre = tvNoReservationTimeClickPre;
    this.tvNoTimeHint = tvNoTimeHint;
    this.tvSaveTimeClick = tvSaveTimeClick;
    this.tvSaveTimeClickAfter = tvSaveTimeClickAfter;
    this.tvSaveTimeClickPre = tvSaveTimeClickPre;
    this.tvSaveTimeHint = tvSaveTimeHint;
    this.tvTimeTitle = tvTimeTitle;
    this.vDividerCoordinateTime = vDividerCoordinateTime;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root from any parent, and the
   * root is returned without being attached anywhere.
   */
  @NonNull
  public static JdConsultPlatformExpertDetailTimeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static JdConsultPlatformExpertDetailTimeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params that match
    // parent's type, leaving the actual add to the addView below; bind therefore always receives
    // the layout's own root, not parent.
    View root = inflater.inflate(R.layout.jd_consult_platform_expert_detail_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root: the child lookups run first and the QSSkinConstraintLayout
   * cast runs last. So a root of the wrong type that still holds all seventeen ids fails with
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public static JdConsultPlatformExpertDetailTimeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if the first six views are found but rvConsultTimes is not, the break leaves
      // id at R.id.rvConsultTimes, and that name is reported.
      id = R.id.btnCoordinateTime;
      QSSkinLinearLayout btnCoordinateTime = ViewBindings.findChildViewById(rootView, id);
      if (btnCoordinateTime == null) {
        break missingId;
      }

      id = R.id.layoutHarmonizable;
      QMUILinearLayout layoutHarmonizable = ViewBindings.findChildViewById(rootView, id);
      if (layoutHarmonizable == null) {
        break missingId;
      }

      id = R.id.layoutNoReservation;
      QMUIConstraintLayout layoutNoReservation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoReservation == null) {
        break missingId;
      }

      id = R.id.layoutNoReservationNoTime;
      QMUILinearLayout layoutNoReservationNoTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoReservationNoTime == null) {
        break missingId;
      }

      id = R.id.layoutRenewalContract;
      QMUIConstraintLayout layoutRenewalContract = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenewalContract == null) {
        break missingId;
      }

      id = R.id.layoutReserved;
      ConstraintLayout layoutReserved = ViewBindings.findChildViewById(rootView, id);
      if (layoutReserved == null) {
        break missingId;
      }

      id = R.id.rvConsultTimes;
      RecyclerView rvConsultTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultTimes == null) {
        break missingId;
      }

      id = R.id.tvNoReservationTimeClick;
      QSSkinTextView tvNoReservationTimeClick = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReservationTimeClick == null) {
        break missingId;
      }

      id = R.id.tvNoReservationTimeClickAfter;
      AppCompatTextView tvNoReservationTimeClickAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReservationTimeClickAfter == null) {
        break missingId;
      }

      id = R.id.tvNoReservationTimeClickPre;
      AppCompatTextView tvNoReservationTimeClickPre = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReservationTimeClickPre == null) {
        break missingId;
      }

      id = R.id.tvNoTimeHint;
      AppCompatTextView tvNoTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTimeHint == null) {
        break missingId;
      }

      id = R.id.tvSaveTimeClick;
      QSSkinTextView tvSaveTimeClick = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTimeClick == null) {
        break missingId;
      }

      id = R.id.tvSaveTimeClickAfter;
      AppCompatTextView tvSaveTimeClickAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTimeClickAfter == null) {
        break missingId;
      }

      id = R.id.tvSaveTimeClickPre;
      AppCompatTextView tvSaveTimeClickPre = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTimeClickPre == null) {
        break missingId;
      }

      id = R.id.tvSaveTimeHint;
      AppCompatTextView tvSaveTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTimeHint == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      QSSkinTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.vDividerCoordinateTime;
      QSSkinView vDividerCoordinateTime = ViewBindings.findChildViewById(rootView, id);
      if (vDividerCoordinateTime == null) {
        break missingId;
      }

      return new JdConsultPlatformExpertDetailTimeItemBinding((QSSkinConstraintLayout) rootView,
          btnCoordinateTime, layoutHarmonizable, layoutNoReservation, layoutNoReservationNoTime,
          layoutRenewalContract, layoutReserved, rvConsultTimes, tvNoReservationTimeClick,
          tvNoReservationTimeClickAfter, tvNoReservationTimeClickPre, tvNoTimeHint,
          tvSaveTimeClick, tvSaveTimeClickAfter, tvSaveTimeClickPre, tvSaveTimeHint, tvTimeTitle,
          vDividerCoordinateTime);
    }
    // Only reached through a break, so id always holds the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
