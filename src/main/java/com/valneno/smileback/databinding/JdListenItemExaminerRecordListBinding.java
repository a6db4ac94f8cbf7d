/*
 * Binds the examiner record list item layout to typed view references. inflate builds the layout
 * from its resource and passes the root to bind. bind finds ten child views under the root by ID
 * and throws, naming the first one that is absent. Otherwise it passes them, with the root cast to
 * QMUIConstraintLayout, to the private constructor, whose final fields callers then read.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Each instance covers one inflated item and its fields never change. Showing a different item
 * view means calling bind on that view to get a new object.
 */
public final class JdListenItemExaminerRecordListBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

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
  public final AppCompatTextView listenRecordId;

  @NonNull
  public final AppCompatTextView listenRecordName;

  @NonNull
  public final AppCompatTextView listenRecordState;

  private JdListenItemExaminerRecordListBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull LinearLayout layoutRecordDuration, @NonNull LinearLayout layoutRecordId,
      @NonNull LinearLayout layoutRecordName, @NonNull LinearLayout layoutRecordTime,
      @NonNull QMUIRadiusImageView listenRecordAvatar,
      @NonNull AppCompatTextView listenRecordCount,
      @NonNull AppCompatTextView listenRecordDuration, @NonNull AppCompatTextView listenRecordId,
      @NonNull AppCompatTextView listenRecordName, @NonNull AppCompatTextView listenRecordState) {
    this.rootView = rootView;
    this.layoutRecordDuration = layoutRecordDuration;
    this.layoutRecordId = layoutRecordId;
    this.layoutRecordName = layoutRecordName;
    this.layoutRecordTime = layoutRecordTime;
    this.listenRecordAvatar = listenRecordAvatar;
    this.listenRecordCount = listenRecordCount;
    this.listenRecordDuration = listenRecordDuration;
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
  public static JdListenItemExaminerRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is left detached and its root layout_ attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdListenItemExaminerRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout parameters. Attachment, if requested, follows
    // as a separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_listen_item_examiner_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdListenItemExaminerRecordListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the ID just looked up, and the code after the
    // block turns that ID into the error message. Only when all ten views are found is the return
    // reached.
    missingId: {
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

      // The cast requires the root to be a QMUIConstraintLayout. A different root type throws
      // ClassCastException here, even after every child lookup has succeeded.
      return new JdListenItemExaminerRecordListBinding((QMUIConstraintLayout) rootView,
          layoutRecordDuration, layoutRecordId, layoutRecordName, layoutRecordTime,
          listenRecordAvatar, listenRecordCount, listenRecordDuration, listenRecordId,
          listenRecordName, listenRecordState);
    }
    // getResourceName turns the stored integer into a readable name. For example, the message
    // names listen_record_state when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
