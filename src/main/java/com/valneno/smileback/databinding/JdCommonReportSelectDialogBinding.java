/*
 * Inflates or wraps the jd_common_report_select_dialog layout and exposes six of its child views
 * as final fields, keeping the root private behind getRoot. Both inflate overloads end in bind,
 * which looks up every child by id before the private constructor runs, so a binding object never
 * exists with a view missing. If any required id is absent, bind throws instead of returning.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinTextView;

/**
 * The root must be a QSSkinConstraintLayout, because bind casts to that type; a root of any other
 * type throws ClassCastException there.
 */
public final class JdCommonReportSelectDialogBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout bottomLayout;

  @NonNull
  public final QSSkinButtonView btCancel;

  @NonNull
  public final QSSkinButtonView btSure;

  @NonNull
  public final QSSkinImageView imgClose;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final QSSkinTextView textTitle;

  private JdCommonReportSelectDialogBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinLinearLayout bottomLayout, @NonNull QSSkinButtonView btCancel,
      @NonNull QSSkinButtonView btSure, @NonNull QSSkinImageView imgClose,
      @NonNull RecyclerView rvReport, @NonNull QSSkinTextView textTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.imgClose = imgClose;
    this.rvReport = rvReport;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonReportSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller must add
    // it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonReportSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view to it; attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.jd_common_report_select_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonReportSelectDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing id is
    // reported; if both btSure and textTitle are absent, id holds R.id.btSure when the block is
    // left.
    missingId: {
      id = R.id.bottomLayout;
      QSSkinLinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btCancel;
      QSSkinButtonView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btSure;
      QSSkinButtonView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.imgClose;
      QSSkinImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvReport;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.textTitle;
      QSSkinTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new JdCommonReportSelectDialogBinding((QSSkinConstraintLayout) rootView, bottomLayout,
          btCancel, btSure, imgClose, rvReport, textTitle);
    }
    // getResourceName turns the int id into its full resource name for the message, and itself
    // throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
