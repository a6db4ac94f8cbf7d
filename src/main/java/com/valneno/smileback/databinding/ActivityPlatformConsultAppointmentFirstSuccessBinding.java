/*
 * Gives typed access to the five views of the activity_platform_consult_appointment_first_success
 * layout, whose root must be a QSSkinConstraintLayout. Both inflate overloads lead to bind, which
 * looks each view up by id. bind builds the binding only when every lookup succeeds; otherwise it
 * throws, naming the first id that was not found.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.view.QSStatusBar;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field it sets
 * is non-null.
 */
public final class ActivityPlatformConsultAppointmentFirstSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot with its own skin layout type rather than plain View.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnNext;

  @NonNull
  public final QSSkinImageView ivNavBack;

  @NonNull
  public final QSSkinConstraintLayout layoutNav;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final StatusView statusView;

  private ActivityPlatformConsultAppointmentFirstSuccessBinding(
      @NonNull QSSkinConstraintLayout rootView, @NonNull QSSkinButtonView btnNext,
      @NonNull QSSkinImageView ivNavBack, @NonNull QSSkinConstraintLayout layoutNav,
      @NonNull QSStatusBar statusBar, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivNavBack = ivNavBack;
    this.layoutNav = layoutNav;
    this.statusBar = statusBar;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformConsultAppointmentFirstSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformConsultAppointmentFirstSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. A true attachToParent with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_platform_consult_appointment_first_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformConsultAppointmentFirstSuccessBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    // The order is btn_next, iv_nav_back, layout_nav, status_bar, status_view. If status_bar and
    // status_view were both missing, the message would name only status_bar. A view of the wrong
    // class throws a ClassCastException at its assignment instead.
    missingId: {
      id = R.id.btn_next;
      QSSkinButtonView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      QSSkinImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.layout_nav;
      QSSkinConstraintLayout layoutNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutNav == null) {
        break missingId;
      }

      id = R.id.status_bar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a QSSkinConstraintLayout; any other root
      // type throws a ClassCastException here.
      return new ActivityPlatformConsultAppointmentFirstSuccessBinding((QSSkinConstraintLayout) rootView,
          btnNext, ivNavBack, layoutNav, statusBar, statusView);
    }
    // The name comes back as package:type/entry, for example ending in id/btn_next when the first
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
