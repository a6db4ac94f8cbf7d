/*
 * Binds the views of the jd_home_item_consultant_column_video layout to typed fields, so callers
 * can reach them without repeated lookups. Either inflate overload builds the layout and passes
 * the root to bind. bind finds seven child views by id and stops at the first one that is absent.
 * If all seven are found, it wraps them together with the root in a new instance. A missing view
 * ends in a NullPointerException that names its id, so the layout and this class must keep the
 * same ids and view types.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * Instances never change after creation: every field is final and is set once by the private
 * constructor, and only bind calls that constructor.
 */
@SuppressWarnings("all")
public final class JdHomeItemConsultantColumnVideoBinding implements ViewBinding {
  /**
   * The inflated layout root, cast to QMUIConstraintLayout in bind and returned by getRoot; the
   * other fields are its descendants.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final ImageView durationIconView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final QSSkinConstraintLayout videoLayout;

  private JdHomeItemConsultantColumnVideoBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ImageView durationIconView, @NonNull TextView durationTextView,
      @NonNull ImageView ivVideoCover, @NonNull TextView tvVideoTime,
      @NonNull AppCompatTextView tvVideoTitle, @NonNull TextView tvViewCount,
      @NonNull QSSkinConstraintLayout videoLayout) {
    this.rootView = rootView;
    this.durationIconView = durationIconView;
    this.durationTextView = durationTextView;
    this.ivVideoCover = ivVideoCover;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoTitle = tvVideoTitle;
    this.tvViewCount = tvViewCount;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdHomeItemConsultantColumnVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params, and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdHomeItemConsultantColumnVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater on purpose: the parent only supplies layout params here, and
    // attaching, when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.jd_home_item_consultant_column_video, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdHomeItemConsultantColumnVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.durationIconView;
      ImageView durationIconView = ViewBindings.findChildViewById(rootView, id);
      if (durationIconView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      AppCompatTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      QSSkinConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException unless the
      // layout root is a QMUIConstraintLayout.
      return new JdHomeItemConsultantColumnVideoBinding((QMUIConstraintLayout) rootView,
          durationIconView, durationTextView, ivVideoCover, tvVideoTime, tvVideoTitle, tvViewCount,
          videoLayout);
    }
    // id still holds the last id tried, which is the first one not found, since lookups run in
    // field order and break at once. For example, if tvVideoTime and tvViewCount were both absent,
    // only tvVideoTime would be named, as a package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
