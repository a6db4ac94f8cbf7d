/*
 * Binds a time-selector page layout to typed references, so callers reach its child views without
 * repeated lookups. The inflate methods build the layout from its resource and hand the root to
 * bind. bind resolves every required child by ID, stops at the first one that is absent, and
 * otherwise builds one holder whose public final fields callers read directly. getRoot returns the
 * ConstraintLayout that bind was given, so the holder and the view tree share the same view
 * objects.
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
import com.valneno.smileback.common.view.StatusView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ConsultViewForestCmTimeSelectorPageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUILinearLayout layoutConnectManager;

  @NonNull
  public final QMUILinearLayout layoutLists;

  @NonNull
  public final QMUILinearLayout layoutTimesDetail;

  @NonNull
  public final RecyclerView rvConsultTimes;

  @NonNull
  public final RecyclerView rvTimeAm;

  @NonNull
  public final RecyclerView rvTimePm;

  /**
   * This view's ID is taken from com.valneno.module.R rather than this package's R, so the layout
   * must give this view that module's ID.
   */
  @NonNull
  public final StatusView statusView;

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
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ConsultViewForestCmTimeSelectorPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUILinearLayout layoutConnectManager, @NonNull QMUILinearLayout layoutLists,
      @NonNull QMUILinearLayout layoutTimesDetail, @NonNull RecyclerView rvConsultTimes,
      @NonNull RecyclerView rvTimeAm, @NonNull RecyclerView rvTimePm,
      @NonNull StatusView statusView, @NonNull AppCompatTextView tvCanSelectTimeTitle,
      @NonNull AppCompatTextView tvConsultTimeTitle, @NonNull AppCompatTextView tvCoordinationTime,
      @NonNull AppCompatTextView tvDisableHint, @NonNull AppCompatTextView tvFullTimeAm,
      @NonNull AppCompatTextView tvFullTimePm) {
    this.rootView = rootView;
    this.layoutConnectManager = layoutConnectManager;
    this.layoutLists = layoutLists;
    this.layoutTimesDetail = layoutTimesDetail;
    this.rvConsultTimes = rvConsultTimes;
    this.rvTimeAm = rvTimeAm;
    this.rvTimePm = rvTimePm;
    this.statusView = statusView;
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

  /**
   * Inflates with no parent, so no parent layout params are applied to the root.
   */
  @NonNull
  public static ConsultViewForestCmTimeSelectorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewForestCmTimeSelectorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the returned view is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.consult_view_forest_cm_time_selector_page, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewForestCmTimeSelectorPageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the first view that was not found.
    int id;
    // Labeled block: a missing child breaks out to the error path below, and reaching the end
    // returns the binding.
    missingId: {
      id = R.id.layoutConnectManager;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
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

      id = com.valneno.module.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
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

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ConsultViewForestCmTimeSelectorPageBinding((ConstraintLayout) rootView,
          layoutConnectManager, layoutLists, layoutTimesDetail, rvConsultTimes, rvTimeAm, rvTimePm,
          statusView, tvCanSelectTimeTitle, tvConsultTimeTitle, tvCoordinationTime, tvDisableHint,
          tvFullTimeAm, tvFullTimePm);
    }
    // Turns the numeric ID into its resource name, in the form package:id/name, so the message
    // names the missing view. Only the first missing view in the lookup order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
