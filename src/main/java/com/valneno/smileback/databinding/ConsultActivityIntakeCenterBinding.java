/*
 * Binds the intake center activity layout by inflating it and resolving five required child views
 * into typed fields, so callers avoid repeated lookups. Both inflate overloads funnel into bind,
 * which searches below the root for each ID in a fixed order and either builds the holder or
 * throws naming the first ID it could not find. The root must be a QMUIConstraintLayout, because
 * bind casts it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.intake.online.select_time.view.JDIntakeCenterLoadingView;
import com.valneno.smileback.R;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class ConsultActivityIntakeCenterBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final JDIntakeCenterLoadingView intakeLoadingView;

  @NonNull
  public final AppCompatImageView ivNavBackFail;

  @NonNull
  public final QMUIConstraintLayout layoutFail;

  @NonNull
  public final QSStatusBar statusSpaceFail;

  private ConsultActivityIntakeCenterBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull JDIntakeCenterLoadingView intakeLoadingView,
      @NonNull AppCompatImageView ivNavBackFail, @NonNull QMUIConstraintLayout layoutFail,
      @NonNull QSStatusBar statusSpaceFail) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.intakeLoadingView = intakeLoadingView;
    this.ivNavBackFail = ivNavBackFail;
    this.layoutFail = layoutFail;
    this.statusSpaceFail = statusSpaceFail;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultActivityIntakeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultActivityIntakeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout's own root, not the parent;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.consult_activity_intake_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultActivityIntakeCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the missing
    // view; if frameContent is found but intakeLoadingView is not, the exception names
    // intakeLoadingView.
    missingId: {
      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.intakeLoadingView;
      JDIntakeCenterLoadingView intakeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (intakeLoadingView == null) {
        break missingId;
      }

      id = R.id.ivNavBackFail;
      AppCompatImageView ivNavBackFail = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBackFail == null) {
        break missingId;
      }

      id = R.id.layoutFail;
      QMUIConstraintLayout layoutFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFail == null) {
        break missingId;
      }

      id = R.id.statusSpaceFail;
      QSStatusBar statusSpaceFail = ViewBindings.findChildViewById(rootView, id);
      if (statusSpaceFail == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root of another type fails here with
      // ClassCastException.
      return new ConsultActivityIntakeCenterBinding((QMUIConstraintLayout) rootView, frameContent,
          intakeLoadingView, ivNavBackFail, layoutFail, statusSpaceFail);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
