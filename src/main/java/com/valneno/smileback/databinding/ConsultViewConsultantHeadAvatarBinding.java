/*
 * Binds the consult_view_consultant_head_avatar layout, whose root is a ConstraintLayout holding
 * two image views, ivBackground and ivForce. inflate creates the views, optionally attaches them
 * to a parent, and passes the root to bind. bind looks the two views up in that order and creates
 * the binding only if both exist.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ConsultViewConsultantHeadAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivForce;

  private ConsultViewConsultantHeadAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivForce) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivForce = ivForce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewConsultantHeadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewConsultantHeadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, which the one-argument inflate passes, the root has no layout params
    // from a container until the caller adds it somewhere.
    View root = inflater.inflate(R.layout.consult_view_consultant_head_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewConsultantHeadAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // Looked up second, so if both views are missing, the error names ivBackground, since that
      // check breaks first.
      id = R.id.ivForce;
      AppCompatImageView ivForce = ViewBindings.findChildViewById(rootView, id);
      if (ivForce == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A layout whose root is a different class passes the
      // child lookups but fails here.
      return new ConsultViewConsultantHeadAvatarBinding((ConstraintLayout) rootView, ivBackground,
          ivForce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
