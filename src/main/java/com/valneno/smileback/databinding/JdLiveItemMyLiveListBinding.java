/*
 * Inflates or wraps the jd_live_item_my_live_list layout and keeps typed references to its
 * ConstraintLayout root and ten child views, so callers use fields instead of repeated lookups.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor. bind
 * looks up each child by id and throws a NullPointerException naming the first one it cannot find.
 * As a result, a returned binding never holds a null field.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdLiveItemMyLiveListBinding implements ViewBinding {
  /**
   * The same View object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public child field is filled once in bind from an id lookup under the root and, being
   * final, stays tied to that view for the binding's lifetime.
   */
  @NonNull
  public final QMUIRadiusImageView ivLiveImage;

  @NonNull
  public final QMUIRadiusImageView ivStatusPoint;

  @NonNull
  public final QMUIFrameLayout layoutImageInfo;

  @NonNull
  public final QMUILinearLayout layoutLiveInfoText;

  @NonNull
  public final TextView tvLiveId;

  @NonNull
  public final TextView tvLiveOtherPersonInfo;

  @NonNull
  public final TextView tvLiveTeacher;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final AppCompatTextView uiLiveStatus;

  /**
   * Private so that instances come only from bind, after every lookup has been checked for null;
   * arguments are stored as given.
   */
  private JdLiveItemMyLiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivLiveImage, @NonNull QMUIRadiusImageView ivStatusPoint,
      @NonNull QMUIFrameLayout layoutImageInfo, @NonNull QMUILinearLayout layoutLiveInfoText,
      @NonNull TextView tvLiveId, @NonNull TextView tvLiveOtherPersonInfo,
      @NonNull TextView tvLiveTeacher, @NonNull TextView tvLiveTime, @NonNull TextView tvLiveTitle,
      @NonNull AppCompatTextView uiLiveStatus) {
    this.rootView = rootView;
    this.ivLiveImage = ivLiveImage;
    this.ivStatusPoint = ivStatusPoint;
    this.layoutImageInfo = layoutImageInfo;
    this.layoutLiveInfoText = layoutLiveInfoText;
    this.tvLiveId = tvLiveId;
    this.tvLiveOtherPersonInfo = tvLiveOtherPersonInfo;
    this.tvLiveTeacher = tvLiveTeacher;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTitle = tvLiveTitle;
    this.uiLiveStatus = uiLiveStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent's type, and the caller must add
   * getRoot to a hierarchy itself.
   */
  @NonNull
  public static JdLiveItemMyLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdLiveItemMyLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // parent's type while leaving attachment to the step below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.jd_live_item_my_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdLiveItemMyLiveListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after an early exit from the labeled block
    // it still names the view that was not found.
    int id;
    // Every break missingId skips the return and falls through to the error path. Lookups run in
    // field order, so only the first absent view is reported.
    missingId: {
      id = R.id.ivLiveImage;
      QMUIRadiusImageView ivLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveImage == null) {
        break missingId;
      }

      id = R.id.ivStatusPoint;
      QMUIRadiusImageView ivStatusPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPoint == null) {
        break missingId;
      }

      id = R.id.layoutImageInfo;
      QMUIFrameLayout layoutImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageInfo == null) {
        break missingId;
      }

      id = R.id.layoutLiveInfoText;
      QMUILinearLayout layoutLiveInfoText = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveInfoText == null) {
        break missingId;
      }

      id = R.id.tvLiveId;
      TextView tvLiveId = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveId == null) {
        break missingId;
      }

      id = R.id.tvLiveOtherPersonInfo;
      TextView tvLiveOtherPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOtherPersonInfo == null) {
        break missingId;
      }

      id = R.id.tvLiveTeacher;
      TextView tvLiveTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTeacher == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvLiveTitle;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.uiLiveStatus;
      AppCompatTextView uiLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (uiLiveStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new JdLiveItemMyLiveListBinding((ConstraintLayout) rootView, ivLiveImage, ivStatusPoint,
          layoutImageInfo, layoutLiveInfoText, tvLiveId, tvLiveOtherPersonInfo, tvLiveTeacher,
          tvLiveTime, tvLiveTitle, uiLiveStatus);
    }
    // Example: if only tvLiveTeacher is absent, id is left at R.id.tvLiveTeacher, and the message
    // ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
