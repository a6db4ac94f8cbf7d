/*
 * Holds the views of the video list item layout: a QMUIConstraintLayout root with a divider image,
 * a rounded cover image, a QMUIRoundButton and three text views. The inflate overloads create the
 * layout, attach it only on request, and pass the root to bind. bind resolves the six children in
 * a fixed sequence and builds the binding once all are found. It throws NullPointerException
 * naming the first missing one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class JdHomeItemPlatformColumnVideoBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bottomLine;

  @NonNull
  public final QMUIRadiusImageView ivVideoCover;

  @NonNull
  public final QMUIRoundButton tvVideoDuration;

  @NonNull
  public final AppCompatTextView tvVideoTime;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  @NonNull
  public final AppCompatTextView tvViewCount;

  private JdHomeItemPlatformColumnVideoBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView bottomLine, @NonNull QMUIRadiusImageView ivVideoCover,
      @NonNull QMUIRoundButton tvVideoDuration, @NonNull AppCompatTextView tvVideoTime,
      @NonNull AppCompatTextView tvVideoTitle, @NonNull AppCompatTextView tvViewCount) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivVideoCover = ivVideoCover;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoTitle = tvVideoTitle;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemPlatformColumnVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemPlatformColumnVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value so bind searches the item's own children,
    // not the parent's.
    View root = inflater.inflate(R.layout.jd_home_item_platform_column_video, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemPlatformColumnVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go bottomLine, ivVideoCover, tvVideoDuration, tvVideoTime, tvVideoTitle,
    // tvViewCount, and id keeps the current one. If only ivVideoCover is missing, the message
    // names R.id.ivVideoCover and the later four are never searched.
    missingId: {
      id = R.id.bottomLine;
      AppCompatImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      QMUIRadiusImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      // The view bound to tvVideoDuration must be a QMUIRoundButton. Any other type throws
      // ClassCastException on this generic assignment.
      QMUIRoundButton tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      AppCompatTextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      AppCompatTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      AppCompatTextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // The root passed to bind must be a QMUIConstraintLayout for this cast to succeed.
      return new JdHomeItemPlatformColumnVideoBinding((QMUIConstraintLayout) rootView, bottomLine,
          ivVideoCover, tvVideoDuration, tvVideoTime, tvVideoTitle, tvViewCount);
    }
    // The readable resource name is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
