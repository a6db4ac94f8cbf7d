/*
 * Binds the jd_consult_online_expert_detail_time_item layout, whose root is a skin-aware
 * ConstraintLayout with sixteen required children. These are several LinearLayout and
 * ConstraintLayout containers, a RecyclerView, a title row and a set of text views. inflate builds
 * the tree and passes it to bind, which looks up every child by id in declared order and throws on
 * the first one absent, so a returned binding never has a null field. The fields are plain
 * references; their content and visibility are left to callers.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdConsultOnlineExpertDetailTimeItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as QSSkinConstraintLayout; unlike the children it is never
   * looked up, only cast.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout btnCoordinateTime;

  /**
   * The only child typed from the QMUI library rather than the skin kit or androidx.
   */
  @NonNull
  public final QMUILinearLayout layoutHarmonizable;

  /**
   * layoutNoReservation and layoutReserved are ConstraintLayouts, while the other containers are
   * LinearLayout types; bind casts each to its declared type.
   */
  @NonNull
  public final ConstraintLayout layoutNoReservation;

  @NonNull
  public final LinearLayout layoutNoReservationNoTime;

  @NonNull
  public final LinearLayout layoutRenewalContract;

  @NonNull
  public final ConstraintLayout layoutReserved;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView rvConsultTimes;

  /**
   * tvNoReservationTimeClick and tvSaveTimeClick are skin-aware, while their Pre and After
   * siblings and the two hint views are plain AppCompatTextViews.
   */
  @NonNull
  public final QSSkinTextView tvNoReservationTimeClick;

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

  /**
   * Private, so instances come only from bind, which supplies every argument non-null and in this
   * parameter order.
   */
  private JdConsultOnlineExpertDetailTimeItemBinding(
      @NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinLinearLayout btnCoordinateTime,
      @NonNull QMUILinearLayout layoutHarmonizable,
      @NonNull ConstraintLayout layoutNoReservation,
      @NonNull LinearLayout layoutNoReservationNoTime,
      @NonNull LinearLayout layoutRenewalContract,
      @NonNull ConstraintLayout layoutReserved,
      @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView rvConsultTimes,
      @NonNull QSSkinTextView tvNoReservationTimeClick,
      @NonNull AppCompatTextView tvNoReservationTimeClickAfter,
      @NonNull AppCompatTextView tvNoReservationTimeClickPre,
      @NonNull AppCompatTextView tvNoTimeHint,
      @NonNull QSSkinTextView tvSaveTimeClick,
      @NonNull AppCompatTextView tvSaveTimeClickAfter,
      @NonNull AppCompatTextView tvSaveTimeClickPre,
      @NonNull AppCompatTextView tvSaveTimeHint) {
    this.rootView = rootView;
    this.btnCoordinateTime = btnCoordinateTime;
    this.layoutHarmonizable = layoutHarmonizable;
    this.layoutNoReservation = layoutNoReservation;
    this.layoutNoReservationNoTime = layoutNoReservationNoTime;
    this.layoutRenewalContract = layoutRenewalContract;
    this.layoutReserved = layoutReserved;
    this.layoutTitle = layoutTitle;
    this.rvConsultTimes = rvConsultTimes;
    this.tvNoReservationTimeClick = tvNoReservationTimeClick;
    this.tvNoReservationTimeClickAfter = tvNoReservationTimeClickAfter;
    this.tvNoReservationTimeClickPre = tvNoReservationTimeClickPre;
    this.tvNoTimeHint = tvNoTimeHint;
    this.tvSaveTimeClick = tvSaveTimeClick;
    this.tvSaveTimeClickAfter = tvSaveTimeClickAfter;
    this.tvSaveTimeClickPre = tvSaveTimeClickPre;
    this.tvSaveTimeHint = tvSaveTimeHint;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultOnlineExpertDetailTimeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailTimeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only supplies layout params; the explicit
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_consult_online_expert_detail_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultOnlineExpertDetailTimeItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Sixteen lookups follow in field order; the first null ends the block, so only one missing
      // id is reported even if several are absent.
      id = R.id.btnCoordinateTime;
      QSSkinLinearLayout btnCoordinateTime = ViewBindings.findChildViewById(rootView, id);
      if (btnCoordinateTime == null) {
        break missingId;
      }

      id = R.id.layoutHarmonizable;
      // Each lookup's result is cast to the declared type on assignment; a view of another type
      // under this id throws ClassCastException instead of breaking out.
      QMUILinearLayout layoutHarmonizable = ViewBindings.findChildViewById(rootView, id);
      if (layoutHarmonizable == null) {
        break missingId;
      }

      id = R.id.layoutNoReservation;
      ConstraintLayout layoutNoReservation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoReservation == null) {
        break missingId;
      }

      id = R.id.layoutNoReservationNoTime;
      LinearLayout layoutNoReservationNoTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoReservationNoTime == null) {
        break missingId;
      }

      id = R.id.layoutRenewalContract;
      LinearLayout layoutRenewalContract = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenewalContract == null) {
        break missingId;
      }

      id = R.id.layoutReserved;
      ConstraintLayout layoutReserved = ViewBindings.findChildViewById(rootView, id);
      if (layoutReserved == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvConsultTimes;
      // rvConsultTimes is only looked up; the binding sets no adapter or layout manager on it.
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

      // Reached only when all sixteen lookups succeed; the cast requires the layout's root to be a
      // QSSkinConstraintLayout.
      return new JdConsultOnlineExpertDetailTimeItemBinding((QSSkinConstraintLayout) rootView,
          btnCoordinateTime, layoutHarmonizable, layoutNoReservation, layoutNoReservationNoTime,
          layoutRenewalContract, layoutReserved, layoutTitle, rvConsultTimes,
          tvNoReservationTimeClick, tvNoReservationTimeClickAfter, tvNoReservationTimeClickPre,
          tvNoTimeHint, tvSaveTimeClick, tvSaveTimeClickAfter, tvSaveTimeClickPre, tvSaveTimeHint);
    }
    // id holds the lookup that failed: if only tvSaveTimeHint is absent, it is
    // R.id.tvSaveTimeHint, and getResourceName renders it in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers that want to catch it must catch
    // this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
