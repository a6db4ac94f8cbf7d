/*
 * Binds the dialog_platform_counseling_renew_time layout to a constraint-layout root and eight
 * children: confirm and delete-all buttons, a list, a no-time container with its image and text, a
 * title and a top divider. The root reaches bind either from the inflate overloads or from the
 * caller, and bind checks the eight IDs one after another, building the binding only if every one
 * is found. A missing view throws before any binding exists, so no partly filled instance is
 * returned.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class DialogPlatformCounselingRenewTimeBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btnConfirm;

  @NonNull
  public final QSSkinButtonView btnDeleteAll;

  /**
   * layoutNoTime, noDataImageView and noDataTextView are each found by their own ID from the root,
   * so each is required in the layout on its own.
   */
  @NonNull
  public final QSSkinLinearLayout layoutNoTime;

  @NonNull
  public final ImageView noDataImageView;

  @NonNull
  public final QSSkinTextView noDataTextView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final QSSkinTextView title;

  @NonNull
  public final QSSkinLinearLayout topDivider;

  private DialogPlatformCounselingRenewTimeBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btnConfirm, @NonNull QSSkinButtonView btnDeleteAll,
      @NonNull QSSkinLinearLayout layoutNoTime, @NonNull ImageView noDataImageView,
      @NonNull QSSkinTextView noDataTextView, @NonNull RecyclerView rvItem,
      @NonNull QSSkinTextView title, @NonNull QSSkinLinearLayout topDivider) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDeleteAll = btnDeleteAll;
    this.layoutNoTime = layoutNoTime;
    this.noDataImageView = noDataImageView;
    this.noDataTextView = noDataTextView;
    this.rvItem = rvItem;
    this.title = title;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformCounselingRenewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlatformCounselingRenewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the return value is the layout root, which bind needs, and the parent,
    // when given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.dialog_platform_counseling_renew_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlatformCounselingRenewTimeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // id holds the ID being checked, so after a break it names that child; the checks run
    // btn_confirm, btn_delete_all, layout_no_time, no_data_image_view, no_data_text_view, rv_item,
    // title, topDivider, and with several absent only the earliest is reported.
    missingId: {
      id = R.id.btn_confirm;
      QSSkinButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_delete_all;
      QSSkinButtonView btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      id = R.id.layout_no_time;
      QSSkinLinearLayout layoutNoTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoTime == null) {
        break missingId;
      }

      id = R.id.no_data_image_view;
      ImageView noDataImageView = ViewBindings.findChildViewById(rootView, id);
      if (noDataImageView == null) {
        break missingId;
      }

      id = R.id.no_data_text_view;
      QSSkinTextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.title;
      QSSkinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QSSkinLinearLayout topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root must be a QSSkinConstraintLayout, or this cast throws ClassCastException.
      return new DialogPlatformCounselingRenewTimeBinding((QSSkinConstraintLayout) rootView,
          btnConfirm, btnDeleteAll, layoutNoTime, noDataImageView, noDataTextView, rvItem, title,
          topDivider);
    }
    // getResourceName turns the integer ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
