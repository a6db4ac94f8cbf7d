/*
 * Binds the item_platform_counseling_new_form_target layout: a ConstraintLayout root holding a
 * RecyclerView, a skinned text view and a JDPlatformCounselingFormTitleView. inflate creates the
 * view tree and passes its root to bind. bind checks rv_radios, tv_error_bottom_q and tv_title in
 * that order and builds the binding only when all three exist. Otherwise it throws, naming the
 * first id it could not find.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.consult.appointment.platform.form.view.JDPlatformCounselingFormTitleView;
import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinTextView;

public final class ItemPlatformCounselingNewFormTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRadios;

  @NonNull
  public final QSSkinTextView tvErrorBottomQ;

  @NonNull
  public final JDPlatformCounselingFormTitleView tvTitle;

  /**
   * Private, so each instance is built by bind with all three views already found.
   */
  private ItemPlatformCounselingNewFormTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRadios, @NonNull QSSkinTextView tvErrorBottomQ,
      @NonNull JDPlatformCounselingFormTitleView tvTitle) {
    this.rootView = rootView;
    this.rvRadios = rvRadios;
    this.tvErrorBottomQ = tvErrorBottomQ;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCounselingNewFormTargetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters until added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormTargetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded, because LayoutInflater would then return the parent
    // instead of the new root.
    View root = inflater.inflate(R.layout.item_platform_counseling_new_form_target, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCounselingNewFormTargetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If tv_error_bottom_q is missing, id still holds that id when the break runs, so tv_title is
    // never looked up and the message names tv_error_bottom_q.
    missingId: {
      id = R.id.rv_radios;
      RecyclerView rvRadios = ViewBindings.findChildViewById(rootView, id);
      if (rvRadios == null) {
        break missingId;
      }

      id = R.id.tv_error_bottom_q;
      QSSkinTextView tvErrorBottomQ = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorBottomQ == null) {
        break missingId;
      }

      id = R.id.tv_title;
      JDPlatformCounselingFormTitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ItemPlatformCounselingNewFormTargetBinding((ConstraintLayout) rootView, rvRadios,
          tvErrorBottomQ, tvTitle);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
