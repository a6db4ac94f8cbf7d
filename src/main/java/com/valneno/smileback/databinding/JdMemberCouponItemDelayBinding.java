/*
 * Binds the views of the jd_member_coupon_item_delay layout, a ConstraintLayout holding three
 * TextViews, a QMUIRadiusImageView and a plain View, into one object with a final field per view.
 * Both inflate overloads end in bind. bind looks up each required child by id. It then either
 * builds the object through the private constructor or throws, naming the first id it could not
 * find. Callers read the public fields directly and use getRoot to place the tree.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class JdMemberCouponItemDelayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endDateView;

  @NonNull
  public final QMUIRadiusImageView imageView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView useDateView;

  private JdMemberCouponItemDelayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endDateView, @NonNull QMUIRadiusImageView imageView, @NonNull View lineView,
      @NonNull TextView titleView, @NonNull TextView useDateView) {
    this.rootView = rootView;
    this.endDateView = endDateView;
    this.imageView = imageView;
    this.lineView = lineView;
    this.titleView = titleView;
    this.useDateView = useDateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberCouponItemDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so LayoutInflater builds no LayoutParams for the root from its layout_
    // attributes. The caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberCouponItemDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets LayoutParams from it. Attaching is done separately
    // below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.jd_member_coupon_item_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberCouponItemDelayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.end_date_view;
      TextView endDateView = ViewBindings.findChildViewById(rootView, id);
      if (endDateView == null) {
        break missingId;
      }

      // image_view and title_view come from com.valneno.module.R, so the layout must use
      // those module ids rather than app ones.
      id = com.valneno.module.R.id.image_view;
      QMUIRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = com.valneno.module.R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.use_date_view;
      TextView useDateView = ViewBindings.findChildViewById(rootView, id);
      if (useDateView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new JdMemberCouponItemDelayBinding((ConstraintLayout) rootView, endDateView, imageView,
          lineView, titleView, useDateView);
    }
    // id still holds the lookup that failed. If both line_view and use_date_view are absent, the
    // message names line_view, the earlier one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
