/*
 * Wraps the record-list item layout R.layout.jd_listen_item_record_list in typed view references.
 * inflate builds the view tree and hands its root to bind, which looks up twelve child views by id
 * in a fixed order and passes them to the private constructor. Callers either inflate a fresh tree
 * or bind one that is already inflated, then read the public final fields, and getRoot returns the
 * QMUIConstraintLayout to place in a list or parent. A child id that cannot be found stops binding
 * with a NullPointerException naming that id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Instances are built only through bind, so every field below is set once and stays non-null for
 * the life of the binding.
 */
public final class JdListenItemRecordListBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView divider;

  @NonNull
  public final LinearLayout layoutRecordDuration;

  @NonNull
  public final LinearLayout layoutRecordId;

  @NonNull
  public final LinearLayout layoutRecordName;

  @NonNull
  public final LinearLayout layoutRecordTime;

  @NonNull
  public final QMUIRadiusImageView listenRecordAvatar;

  @NonNull
  public final AppCompatTextView listenRecordCount;

  @NonNull
  public final AppCompatTextView listenRecordDuration;

  @NonNull
  public final AppCompatTextView listenRecordFeedback;

  @NonNull
  public final AppCompatTextView listenRecordId;

  @NonNull
  public final AppCompatTextView listenRecordName;

  @NonNull
  public final AppCompatTextView listenRecordState;

  /**
   * Called only from bind after every lookup succeeded, so it stores the references without
   * checking them again.
   */
  private JdListenItemRecordListBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView divider, @NonNull LinearLayout layoutRecordDuration,
      @NonNull LinearLayout layoutRecordId, @NonNull LinearLayout layoutRecordName,
      @NonNull LinearLayout layoutRecordTime, @NonNull QMUIRadiusImageView listenRecordAvatar,
      @NonNull AppCompatTextView listenRecordCount, @NonNull AppCompatTextView listenRecordDuration,
      @NonNull AppCompatTextView listenRecordFeedback, @NonNull AppCompatTextView listenRecordId,
      @NonNull AppCompatTextView listenRecordName, @NonNull AppCompatTextView listenRecordState) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutRecordDuration = layoutRecordDuration;
    this.layoutRecordId = layoutRecordId;
    this.layoutRecordName = layoutRecordName;
    this.layoutRecordTime = layoutRecordTime;
    this.listenRecordAvatar = listenRecordAvatar;
    this.listenRecordCount = listenRecordCount;
    this.listenRecordDuration = listenRecordDuration;
    this.listenRecordFeedback = listenRecordFeedback;
    this.listenRecordId = listenRecordId;
    this.listenRecordName = listenRecordName;
    this.listenRecordState = listenRecordState;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdListenItemRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a parent until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenItemRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. When
    // attachToParent is true, the root is added afterwards with addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.jd_listen_item_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenItemRecordListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, id still holds the id whose
    // lookup failed.
    int id;
    // Each lookup runs in turn, and the first null result breaks out of this block past the
    // return, so later ids are never looked up.
    missingId: {
      id = R.id.divider;
      // ViewBindings.findChildViewById searches the views under rootView rather than rootView
      // itself, and returns null when no view has the id.
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_record_duration;
      LinearLayout layoutRecordDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordDuration == null) {
        break missingId;
      }

      id = R.id.layout_record_id;
      LinearLayout layoutRecordId = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordId == null) {
        break missingId;
      }

      id = R.id.layout_record_name;
      LinearLayout layoutRecordName = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordName == null) {
        break missingId;
      }

      id = R.id.layout_record_time;
      LinearLayout layoutRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecordTime == null) {
        break missingId;
      }

      id = R.id.listen_record_avatar;
      QMUIRadiusImageView listenRecordAvatar = ViewBindings.findChildViewById(rootView, id);
      if (listenRecordAvatar == null) {
        break missingId;
      }

      id = R.id.listen_record_count;
      AppCompatTextView listenRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (listenRecordCount == null) {
        break missingId;
      }

      id = R.id.listen_record_duration;
      AppCompatTextView listenRecordDuration = ViewBindings.findChildViewById(rootView, id);
      if (listenRecordDuration == null) {
        break missingId;
      }

      id = R.id.listen_record_feedback;
      AppCompatTextView listenRecordFeedback = ViewBindings.findChildViewById(rootView, id);
      if (listenRecordFeedback == null) {
        break missingId;
      }

      id = R.id.listen_record_id;
      AppCompatTextView listenRecordId = ViewBindings.findChildViewById(rootView, id);
      if (listenRecordId == null) {
        break missingId;
      }

      id = R.id.listen_record_name;
      AppCompatTextView listenRecordName = ViewBindings.findChildViewById(rootView, id);
      if (listenRecordName == null) {
        break missingId;
      }

      id = R.id.listen_record_state;
      AppCompatTextView listenRecordState = ViewBindings.findChildViewById(rootView, id);
      if (listenRecordState == null) {
        break missingId;
      }

      // The cast expects a QMUIConstraintLayout root, and a root of any other type throws
      // ClassCastException here.
      return new JdListenItemRecordListBinding((QMUIConstraintLayout) rootView, divider,
          layoutRecordDuration, layoutRecordId, layoutRecordName, layoutRecordTime,
          listenRecordAvatar, listenRecordCount, listenRecordDuration, listenRecordFeedback,
          listenRecordId, listenRecordName, listenRecordState);
    }
    // Reached only after a break. For example, if divider and layout_record_duration are found but
    // layout_record_id is not, id still holds R.id.layout_record_id, and its resource name in
    // package:type/entry form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
