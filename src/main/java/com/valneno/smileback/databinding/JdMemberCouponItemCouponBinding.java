/*
 * Binds the jd_member_coupon_item_coupon layout, a ConstraintLayout root with five TextViews, a
 * Guideline and an ImageView, to typed fields. bind resolves seven IDs in order and builds the
 * binding only when every one is present. Two of those IDs come from the com.valneno.module
 * resource class and the rest from this app's. The inflate overloads pass the freshly inflated
 * root to bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

/**
 * Each instance wraps one inflated root; every field refers to a view inside that root.
 */
public final class JdMemberCouponItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView dayTipView;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView titleView;

  /**
   * Five parameters are TextView, so the call in bind must keep this exact order or text would go
   * to the wrong views without any compile error.
   */
  private JdMemberCouponItemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateView, @NonNull TextView dayTipView, @NonNull TextView dayView,
      @NonNull Guideline guideLine, @NonNull ImageView imageView, @NonNull TextView tipView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.dayTipView = dayTipView;
    this.dayView = dayView;
    this.guideLine = guideLine;
    this.imageView = imageView;
    this.tipView = tipView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberCouponItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberCouponItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so bind receives the layout root rather than the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_member_coupon_item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberCouponItemCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out with id still set to that view's ID, which the message after the
    // block reports.
    missingId: {
      // Checks run date_view, day_tip_view, day_view, guide_line, image_view, tip_view,
      // title_view; if only day_view is missing, the first two succeed and the exception names
      // day_view.
      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.day_tip_view;
      TextView dayTipView = ViewBindings.findChildViewById(rootView, id);
      if (dayTipView == null) {
        break missingId;
      }

      id = R.id.day_view;
      TextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      // The same guide_line ID is used in the member centre user card; IDs are shared by name
      // across layouts, and each lookup searches only under this rootView, so the two do not
      // clash.
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // image_view and title_view come from com.valneno.module's R, so those IDs are owned
      // there and must keep these names.
      id = com.valneno.module.R.id.image_view;
      // Typed as a plain ImageView, so any ImageView subclass declared under this ID in this
      // layout matches.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = com.valneno.module.R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new JdMemberCouponItemCouponBinding((ConstraintLayout) rootView, dateView, dayTipView,
          dayView, guideLine, imageView, tipView, titleView);
    }
    // getResourceName also works for the module-owned IDs, so a missing title_view is reported by
    // its resource name like any other ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
