/*
 * Binds the jd_common_report_dialog layout: a QSSkinConstraintLayout root holding a skinned button
 * and a skinned text view, both required. Each inflate overload funnels into bind, which looks up
 * btCancel and then textReport. bind builds the binding only when both are found and otherwise
 * throws, naming the first one missing.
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
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdCommonReportDialogBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final QSSkinButtonView btCancel;

  @NonNull
  public final QSSkinTextView textReport;

  /**
   * Private, so instances come only from bind with both views found.
   */
  private JdCommonReportDialogBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull QSSkinButtonView btCancel, @NonNull QSSkinTextView textReport) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.textReport = textReport;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdCommonReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCommonReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded, so the call returns the new root, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.jd_common_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdCommonReportDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // These ids are camelCase, so the entry in any error message reads btCancel or textReport
      // exactly. btCancel is checked first, so it is the one named when both are missing.
      id = R.id.btCancel;
      QSSkinButtonView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.textReport;
      QSSkinTextView textReport = ViewBindings.findChildViewById(rootView, id);
      if (textReport == null) {
        break missingId;
      }

      // The layout root must be a QSSkinConstraintLayout, or the cast throws ClassCastException.
      return new JdCommonReportDialogBinding((QSSkinConstraintLayout) rootView, btCancel,
          textReport);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
