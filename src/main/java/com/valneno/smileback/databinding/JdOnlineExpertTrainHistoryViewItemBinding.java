/*
 * Binds the views of the jd_online_expert_train_history_view_item layout to typed fields, so
 * callers can reach them without repeated lookups. Both inflate overloads end in bind, which
 * resolves each required child id in a fixed order. bind either builds the binding or throws an
 * exception naming the first id it could not find. Every field is final and is set once in the
 * private constructor.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.QSSkinView;

public final class JdOnlineExpertTrainHistoryViewItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinImageView ivHat;

  @NonNull
  public final QSSkinView ivLineBottom;

  @NonNull
  public final QSSkinView ivLineTop;

  @NonNull
  public final QSSkinView ivPoint;

  @NonNull
  public final QSSkinTextView tvTrainDesc;

  @NonNull
  public final QSSkinTextView tvTrainTime;

  private JdOnlineExpertTrainHistoryViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinImageView ivHat, @NonNull QSSkinView ivLineBottom,
      @NonNull QSSkinView ivLineTop, @NonNull QSSkinView ivPoint,
      @NonNull QSSkinTextView tvTrainDesc, @NonNull QSSkinTextView tvTrainTime) {
    this.rootView = rootView;
    this.ivHat = ivHat;
    this.ivLineBottom = ivLineBottom;
    this.ivLineTop = ivLineTop;
    this.ivPoint = ivPoint;
    this.tvTrainDesc = tvTrainDesc;
    this.tvTrainTime = tvTrainTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdOnlineExpertTrainHistoryViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns an unparented root, and the caller places it in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdOnlineExpertTrainHistoryViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, while a non-null parent still supplies layout params. Attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_online_expert_train_history_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdOnlineExpertTrainHistoryViewItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control breaks out of the block it
    // still holds the id that was missing.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and the first absent view stops the
      // scan. For example, if iv_hat is found but iv_line_bottom is not, id is left at
      // R.id.iv_line_bottom and the error names that view.
      id = R.id.iv_hat;
      QSSkinImageView ivHat = ViewBindings.findChildViewById(rootView, id);
      if (ivHat == null) {
        break missingId;
      }

      id = R.id.iv_line_bottom;
      QSSkinView ivLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivLineBottom == null) {
        break missingId;
      }

      id = R.id.iv_line_top;
      QSSkinView ivLineTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLineTop == null) {
        break missingId;
      }

      id = R.id.iv_point;
      QSSkinView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_train_desc;
      QSSkinTextView tvTrainDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDesc == null) {
        break missingId;
      }

      id = R.id.tv_train_time;
      QSSkinTextView tvTrainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new JdOnlineExpertTrainHistoryViewItemBinding((ConstraintLayout) rootView, ivHat,
          ivLineBottom, ivLineTop, ivPoint, tvTrainDesc, tvTrainTime);
    }
    // Reached only through a break. The id is turned into its full resource name, so the exception
    // message identifies the view by its layout name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
