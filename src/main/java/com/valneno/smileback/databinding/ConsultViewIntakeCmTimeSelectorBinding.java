/*
 * Binds the views of the consult_view_intake_cm_time_selector layout to typed fields. The layout
 * has a plain ConstraintLayout root holding three RecyclerViews and several text, button and
 * container views. Both inflate methods end in bind, which can also take a root inflated
 * elsewhere. bind searches for each of the sixteen required children by id in a fixed order and
 * throws on the first one missing, so a returned binding never holds a null view. No field refers
 * to the root itself; the root is reachable only through getRoot.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Holds only view references and no other state. Keeping an instance after its views are discarded
 * still keeps the whole view tree in memory.
 */
public final class ConsultViewIntakeCmTimeSelectorBinding implements ViewBinding {
  /**
   * A plain ConstraintLayout, not a QMUI layout. bind casts the root to this class, so a root of
   * any other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIAlphaTextView btnConfirmSelected;

  @NonNull
  public final QMUILinearLayout layoutBtnBox;

  @NonNull
  public final QMUILinearLayout layoutConnectManager;

  @NonNull
  public final QMUILinearLayout layoutLists;

  @NonNull
  public final QMUILinearLayout layoutTimesDetail;

  @NonNull
  public final QMUILinearLayout layoutTopNotice;

  /**
   * The binding sets neither an adapter nor a layout manager on rvConsultTimes, rvTimeAm or
   * rvTimePm. A RecyclerView lays out no items until the caller gives it both.
   */
  @NonNull
  public final RecyclerView rvConsultTimes;

  @NonNull
  public final RecyclerView rvTimeAm;

  @NonNull
  public final RecyclerView rvTimePm;

  /**
   * Bound as a QMUIRadiusImageView2 image view, so the layout must use that class, or a subclass,
   * for this id.
   */
  @NonNull
  public final QMUIRadiusImageView2 topDivider;

  @NonNull
  public final AppCompatTextView tvCanSelectTimeTitle;

  @NonNull
  public final AppCompatTextView tvConsultTimeTitle;

  @NonNull
  public final AppCompatTextView tvCoordinationTime;

  @NonNull
  public final AppCompatTextView tvDisableHint;

  @NonNull
  public final AppCompatTextView tvFullTimeAm;

  @NonNull
  public final AppCompatTextView tvFullTimePm;

  /**
   * Only bind calls this, once all sixteen lookups have succeeded, so no argument is null.
   */
  private ConsultViewIntakeCmTimeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIAlphaTextView btnConfirmSelected, @NonNull QMUILinearLayout layoutBtnBox,
      @NonNull QMUILinearLayout layoutConnectManager, @NonNull QMUILinearLayout layoutLists,
      @NonNull QMUILinearLayout layoutTimesDetail, @NonNull QMUILinearLayout layoutTopNotice,
      @NonNull RecyclerView rvConsultTimes, @NonNull RecyclerView rvTimeAm,
      @NonNull RecyclerView rvTimePm, @NonNull QMUIRadiusImageView2 topDivider,
      @NonNull AppCompatTextView tvCanSelectTimeTitle, @NonNull AppCompatTextView tvConsultTimeTitle,
      @NonNull AppCompatTextView tvCoordinationTime, @NonNull AppCompatTextView tvDisableHint,
      @NonNull AppCompatTextView tvFullTimeAm, @NonNull AppCompatTextView tvFullTimePm) {
    this.rootView = rootView;
    this.btnConfirmSelected = btnConfirmSelected;
    this.layoutBtnBox = layoutBtnBox;
    this.layoutConnectManager = layoutConnectManager;
    this.layoutLists = layoutLists;
    this.layoutTimesDetail = layoutTimesDetail;
    this.layoutTopNotice = layoutTopNotice;
    this.rvConsultTimes = rvConsultTimes;
    this.rvTimeAm = rvTimeAm;
    this.rvTimePm = rvTimePm;
    this.topDivider = topDivider;
    this.tvCanSelectTimeTitle = tvCanSelectTimeTitle;
    this.tvConsultTimeTitle = tvConsultTimeTitle;
    this.tvCoordinationTime = tvCoordinationTime;
    this.tvDisableHint = tvDisableHint;
    this.tvFullTimeAm = tvFullTimeAm;
    this.tvFullTimePm = tvFullTimePm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewIntakeCmTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewIntakeCmTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. A non-null parent
    // still provides layout params. When attachToParent is true, parent must not be null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.consult_view_intake_cm_time_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewIntakeCmTimeSelectorBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view is missing; id holds its id.
    int id;
    // Because id is set before each lookup, the exit carries the first missing id. For example, if
    // rvTimeAm is absent, id equals R.id.rvTimeAm and the eight lookups after it never run.
    missingId: {
      id = R.id.btnConfirmSelected;
      // The view's type is taken from the variable it is assigned to. A view with this id but of
      // another class raises ClassCastException here, and the block is not left through the
      // missing-view path.
      QMUIAlphaTextView btnConfirmSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSelected == null) {
        break missingId;
      }

      id = R.id.layoutBtnBox;
      QMUILinearLayout layoutBtnBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnBox == null) {
        break missingId;
      }

      id = R.id.layoutConnectManager;
      QMUILinearLayout layoutConnectManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectManager == null) {
        break missingId;
      }

      id = R.id.layoutLists;
      QMUILinearLayout layoutLists = ViewBindings.findChildViewById(rootView, id);
      if (layoutLists == null) {
        break missingId;
      }

      id = R.id.layoutTimesDetail;
      QMUILinearLayout layoutTimesDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimesDetail == null) {
        break missingId;
      }

      id = R.id.layoutTopNotice;
      QMUILinearLayout layoutTopNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopNotice == null) {
        break missingId;
      }

      id = R.id.rvConsultTimes;
      RecyclerView rvConsultTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultTimes == null) {
        break missingId;
      }

      id = R.id.rvTimeAm;
      RecyclerView rvTimeAm = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeAm == null) {
        break missingId;
      }

      id = R.id.rvTimePm;
      RecyclerView rvTimePm = ViewBindings.findChildViewById(rootView, id);
      if (rvTimePm == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QMUIRadiusImageView2 topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvCanSelectTimeTitle;
      AppCompatTextView tvCanSelectTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCanSelectTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvConsultTimeTitle;
      AppCompatTextView tvConsultTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvCoordinationTime;
      AppCompatTextView tvCoordinationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCoordinationTime == null) {
        break missingId;
      }

      id = R.id.tvDisableHint;
      AppCompatTextView tvDisableHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableHint == null) {
        break missingId;
      }

      id = R.id.tvFullTimeAm;
      AppCompatTextView tvFullTimeAm = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTimeAm == null) {
        break missingId;
      }

      id = R.id.tvFullTimePm;
      AppCompatTextView tvFullTimePm = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTimePm == null) {
        break missingId;
      }

      // Cast needed because the binding keeps its root as a ConstraintLayout, while bind accepts
      // any View.
      return new ConsultViewIntakeCmTimeSelectorBinding((ConstraintLayout) rootView,
          btnConfirmSelected, layoutBtnBox, layoutConnectManager, layoutLists, layoutTimesDetail,
          layoutTopNotice, rvConsultTimes, rvTimeAm, rvTimePm, topDivider, tvCanSelectTimeTitle,
          tvConsultTimeTitle, tvCoordinationTime, tvDisableHint, tvFullTimeAm, tvFullTimePm);
    }
    // Resolves the id to its resource name, ending in id/ followed by the view's id name, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null result bind promises its callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
