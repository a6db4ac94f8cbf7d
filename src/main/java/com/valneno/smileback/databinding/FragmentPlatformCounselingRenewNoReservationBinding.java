/*
 * Binds the fragment_platform_counseling_renew_no_reservation layout to typed fields. The inflate
 * overloads build the view tree and pass its root to bind, which looks up ten child views by id
 * and hands them to the private constructor. A binding exists only if every lookup succeeded, so
 * callers can read the public fields without null checks. The fields hold the same View objects
 * that sit in the tree, so changes made through them show on screen. The layout root must be a
 * QSSkinFrameLayout, or bind fails on the cast.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class FragmentPlatformCounselingRenewNoReservationBinding implements ViewBinding {
  @NonNull
  private final QSSkinFrameLayout rootView;

  @NonNull
  public final QSSkinButtonView btnConfirm;

  @NonNull
  public final QSSkinButtonView btnConnectExpert;

  @NonNull
  public final QSSkinButtonView btnShowSelect;

  @NonNull
  public final QSSkinImageView ivNoDataImg;

  @NonNull
  public final QSSkinLinearLayout layoutData;

  @NonNull
  public final QSSkinConstraintLayout layoutNoData;

  @NonNull
  public final RecyclerView rvDayList;

  @NonNull
  public final RecyclerView rvMonthList;

  @NonNull
  public final StatusView selectStatusView;

  @NonNull
  public final QSSkinTextView tvNoDataText;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * is ever stored as null.
   */
  private FragmentPlatformCounselingRenewNoReservationBinding(@NonNull QSSkinFrameLayout rootView,
      @NonNull QSSkinButtonView btnConfirm, @NonNull QSSkinButtonView btnConnectExpert,
      @NonNull QSSkinButtonView btnShowSelect, @NonNull QSSkinImageView ivNoDataImg,
      @NonNull QSSkinLinearLayout layoutData, @NonNull QSSkinConstraintLayout layoutNoData,
      @NonNull RecyclerView rvDayList, @NonNull RecyclerView rvMonthList,
      @NonNull StatusView selectStatusView, @NonNull QSSkinTextView tvNoDataText) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnConnectExpert = btnConnectExpert;
    this.btnShowSelect = btnShowSelect;
    this.ivNoDataImg = ivNoDataImg;
    this.layoutData = layoutData;
    this.layoutNoData = layoutNoData;
    this.rvDayList = rvDayList;
    this.rvMonthList = rvMonthList;
    this.selectStatusView = selectStatusView;
    this.tvNoDataText = tvNoDataText;
  }

  @Override
  @NonNull
  public QSSkinFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformCounselingRenewNoReservationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformCounselingRenewNoReservationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself, not the
    // parent. A non-null parent still supplies LayoutParams for the root, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_platform_counseling_renew_no_reservation, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null this call throws NullPointerException, so parent
      // may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformCounselingRenewNoReservationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // missing. Lookups run in field order and the first missing one is reported. For example, if
    // btn_confirm is found but btn_connect_expert is not, id is R.id.btn_connect_expert and the
    // later views are never searched.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // rather than throwing when nothing matches.
      QSSkinButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_connect_expert;
      QSSkinButtonView btnConnectExpert = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectExpert == null) {
        break missingId;
      }

      id = R.id.btn_show_select;
      QSSkinButtonView btnShowSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnShowSelect == null) {
        break missingId;
      }

      id = R.id.iv_no_data_img;
      QSSkinImageView ivNoDataImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataImg == null) {
        break missingId;
      }

      id = R.id.layout_data;
      QSSkinLinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      QSSkinConstraintLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rv_day_list;
      RecyclerView rvDayList = ViewBindings.findChildViewById(rootView, id);
      if (rvDayList == null) {
        break missingId;
      }

      id = R.id.rv_month_list;
      RecyclerView rvMonthList = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthList == null) {
        break missingId;
      }

      id = R.id.select_status_view;
      StatusView selectStatusView = ViewBindings.findChildViewById(rootView, id);
      if (selectStatusView == null) {
        break missingId;
      }

      id = R.id.tv_no_data_text;
      QSSkinTextView tvNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a QSSkinFrameLayout. No binding is
      // created in that case.
      return new FragmentPlatformCounselingRenewNoReservationBinding((QSSkinFrameLayout) rootView,
          btnConfirm, btnConnectExpert, btnShowSelect, ivNoDataImg, layoutData, layoutNoData,
          rvDayList, rvMonthList, selectStatusView, tvNoDataText);
    }
    // getResourceName gives the package:id/entry form, so the message reads, for example, "Missing
    // required view with ID: <package>:id/rv_day_list".
    String missingId = rootView.getResources().getResourceName(id);
    // If inflate was called with attachToParent true, the root was already added to the parent
    // before bind ran, and it stays there after this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
