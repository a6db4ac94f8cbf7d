/*
 * Binds the consult_view_deatil_weight_show layout, whose root is a ConstraintLayout holding two
 * text views and an image view. Either inflate overload builds a new view tree and passes its root
 * to bind. bind looks up the three children by id and stores them with the root, and it can also
 * wrap a tree the caller already inflated. Here the root is the layout's own top view, not a
 * caller's container, so getRoot returns that ConstraintLayout.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class ConsultViewDeatilWeightShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvShowNumInfo;

  @NonNull
  public final AppCompatTextView tvShowNumInfoUnit;

  @NonNull
  public final AppCompatImageView vDividerAfterNumInfoUnit;

  private ConsultViewDeatilWeightShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvShowNumInfo, @NonNull AppCompatTextView tvShowNumInfoUnit,
      @NonNull AppCompatImageView vDividerAfterNumInfoUnit) {
    this.rootView = rootView;
    this.tvShowNumInfo = tvShowNumInfo;
    this.tvShowNumInfoUnit = tvShowNumInfoUnit;
    this.vDividerAfterNumInfoUnit = vDividerAfterNumInfoUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewDeatilWeightShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewDeatilWeightShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and attaching is done by addView below; attachToParent true with a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.consult_view_deatil_weight_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewDeatilWeightShowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.tvShowNumInfo;
      AppCompatTextView tvShowNumInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowNumInfo == null) {
        break missingId;
      }

      id = R.id.tvShowNumInfoUnit;
      AppCompatTextView tvShowNumInfoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvShowNumInfoUnit == null) {
        break missingId;
      }

      id = R.id.vDividerAfterNumInfoUnit;
      AppCompatImageView vDividerAfterNumInfoUnit = ViewBindings.findChildViewById(rootView, id);
      if (vDividerAfterNumInfoUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed some other view.
      return new ConsultViewDeatilWeightShowBinding((ConstraintLayout) rootView, tvShowNumInfo,
          tvShowNumInfoUnit, vDividerAfterNumInfoUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
