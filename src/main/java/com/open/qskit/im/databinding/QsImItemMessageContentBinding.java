/*
 * Binds the eleven child views of layout qs_im_item_message_content, under a ConstraintLayout
 * root, to typed fields. bind looks them up one by one in field order and stops at the first one
 * absent. It then throws a NullPointerException that names that view's resource; the binding is
 * built only when all eleven exist. inflate attaches the root to a parent only on request.
 */
package com.open.qskit.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.im.R;
import com.open.qskit.skin.view.QSSkinFrameLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;

public final class QsImItemMessageContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTagView;

  /**
   * Plain View types, like qsImUnreadView, accept any widget that has the id.
   */
  @NonNull
  public final View qsImAudioUnreadView;

  @NonNull
  public final QSSkinFrameLayout qsImContentView;

  @NonNull
  public final QSSkinRadiusImageView qsImLeftPhotoView;

  @NonNull
  public final QSSkinRadiusImageView qsImRightPhotoView;

  @NonNull
  public final ImageView qsImSendFailView;

  @NonNull
  public final ProgressBar qsImSendSendingView;

  @NonNull
  public final LinearLayout qsImStatusLayout;

  @NonNull
  public final View qsImUnreadView;

  @NonNull
  public final TextView qsImUsernameView;

  @NonNull
  public final QSSkinLinearLayout quoteLayout;

  private QsImItemMessageContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTagView, @NonNull View qsImAudioUnreadView,
      @NonNull QSSkinFrameLayout qsImContentView, @NonNull QSSkinRadiusImageView qsImLeftPhotoView,
      @NonNull QSSkinRadiusImageView qsImRightPhotoView, @NonNull ImageView qsImSendFailView,
      @NonNull ProgressBar qsImSendSendingView, @NonNull LinearLayout qsImStatusLayout,
      @NonNull View qsImUnreadView, @NonNull TextView qsImUsernameView,
      @NonNull QSSkinLinearLayout quoteLayout) {
    this.rootView = rootView;
    this.nameTagView = nameTagView;
    this.qsImAudioUnreadView = qsImAudioUnreadView;
    this.qsImContentView = qsImContentView;
    this.qsImLeftPhotoView = qsImLeftPhotoView;
    this.qsImRightPhotoView = qsImRightPhotoView;
    this.qsImSendFailView = qsImSendFailView;
    this.qsImSendSendingView = qsImSendSendingView;
    this.qsImStatusLayout = qsImStatusLayout;
    this.qsImUnreadView = qsImUnreadView;
    this.qsImUsernameView = qsImUsernameView;
    this.quoteLayout = quoteLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QsImItemMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QsImItemMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind receives the item root; the manual addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.qs_im_item_message_content, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QsImItemMessageContentBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each failed lookup breaks out with id still set to that view's id, while
    // the complete path returns from inside. For example, a layout lacking only quoteLayout passes
    // ten lookups and fails on the eleventh.
    missingId: {
      id = R.id.nameTagView;
      TextView nameTagView = ViewBindings.findChildViewById(rootView, id);
      if (nameTagView == null) {
        break missingId;
      }

      id = R.id.qsImAudioUnreadView;
      View qsImAudioUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (qsImAudioUnreadView == null) {
        break missingId;
      }

      id = R.id.qs_im_content_view;
      // This view is found by R.id.qs_im_content_view, not by the camel-case name used for the
      // field, so the lookup follows the layout's id whatever the field is called.
      QSSkinFrameLayout qsImContentView = ViewBindings.findChildViewById(rootView, id);
      if (qsImContentView == null) {
        break missingId;
      }

      id = R.id.qsImLeftPhotoView;
      QSSkinRadiusImageView qsImLeftPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (qsImLeftPhotoView == null) {
        break missingId;
      }

      id = R.id.qsImRightPhotoView;
      QSSkinRadiusImageView qsImRightPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (qsImRightPhotoView == null) {
        break missingId;
      }

      id = R.id.qsImSendFailView;
      ImageView qsImSendFailView = ViewBindings.findChildViewById(rootView, id);
      if (qsImSendFailView == null) {
        break missingId;
      }

      id = R.id.qsImSendSendingView;
      // The generic lookup is cast at this assignment, so a view with this id that is not a
      // ProgressBar throws ClassCastException here rather than being reported as a missing id.
      ProgressBar qsImSendSendingView = ViewBindings.findChildViewById(rootView, id);
      if (qsImSendSendingView == null) {
        break missingId;
      }

      id = R.id.qsImStatusLayout;
      LinearLayout qsImStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (qsImStatusLayout == null) {
        break missingId;
      }

      id = R.id.qsImUnreadView;
      View qsImUnreadView = ViewBindings.findChildViewById(rootView, id);
      if (qsImUnreadView == null) {
        break missingId;
      }

      id = R.id.qsImUsernameView;
      TextView qsImUsernameView = ViewBindings.findChildViewById(rootView, id);
      if (qsImUsernameView == null) {
        break missingId;
      }

      id = R.id.quoteLayout;
      QSSkinLinearLayout quoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteLayout == null) {
        break missingId;
      }

      // The root cast is the last check; a root that is not a ConstraintLayout throws
      // ClassCastException after all children were found.
      return new QsImItemMessageContentBinding((ConstraintLayout) rootView, nameTagView,
          qsImAudioUnreadView, qsImContentView, qsImLeftPhotoView, qsImRightPhotoView,
          qsImSendFailView, qsImSendSendingView, qsImStatusLayout, qsImUnreadView, qsImUsernameView,
          quoteLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries getResourceName's package:id/name form, for example
    // package:id/qs_im_content_view when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
