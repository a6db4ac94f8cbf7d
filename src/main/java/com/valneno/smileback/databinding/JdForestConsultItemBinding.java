/*
 * Binds a layout rooted at a QSSkinLinearLayout with one QSSkinRadiusImageView and four
 * QSSkinTextView children. The inflate overloads inflate the layout detached, attach it to the
 * parent on request, and pass the root to bind. bind finds the children by ID in a fixed order and
 * returns a binding only if all five are present; otherwise it throws NullPointerException naming
 * the first missing ID.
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
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.open.qskit.skin.view.QSSkinRadiusImageView;
import com.open.qskit.skin.view.QSSkinTextView;

public final class JdForestConsultItemBinding implements ViewBinding {
  @NonNull
  private final QSSkinLinearLayout rootView;

  @NonNull
  public final QSSkinRadiusImageView ivAvatar;

  @NonNull
  public final QSSkinTextView tvName;

  @NonNull
  public final QSSkinTextView tvStatus;

  @NonNull
  public final QSSkinTextView tvTime;

  @NonNull
  public final QSSkinTextView tvTitle;

  private JdForestConsultItemBinding(@NonNull QSSkinLinearLayout rootView,
      @NonNull QSSkinRadiusImageView ivAvatar, @NonNull QSSkinTextView tvName,
      @NonNull QSSkinTextView tvStatus, @NonNull QSSkinTextView tvTime,
      @NonNull QSSkinTextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QSSkinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdForestConsultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so parent supplies layout parameters only. addView does the
   * attaching, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static JdForestConsultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_forest_consult_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdForestConsultItemBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up, and a break leaves it on the failed one. For example, if
    // iv_avatar and tv_name exist but tv_status does not, id stays R.id.tv_status and tv_time and
    // tv_title are never looked up.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      QSSkinRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      QSSkinTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      QSSkinTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      QSSkinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QSSkinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The QSSkinLinearLayout cast runs after every lookup, so an unexpected root type surfaces
      // as ClassCastException rather than the missing-view error.
      return new JdForestConsultItemBinding((QSSkinLinearLayout) rootView, ivAvatar, tvName,
          tvStatus, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
