/*
 * Binds the unselected coupon item, a FrameLayout holding one title text view, to a typed
 * reference. inflate builds jd_pay_item_coupon_unselect and passes the root to bind, which finds
 * the title or throws a NullPointerException naming its id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdPayItemCouponUnselectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  /**
   * Called only from bind, after the title view has been found.
   */
  private JdPayItemCouponUnselectBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdPayItemCouponUnselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdPayItemCouponUnselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false hands bind the item's own root; a given parent still supplies layout
    // params, and attachToParent true requires that parent be non-null for addView.
    View root = inflater.inflate(R.layout.jd_pay_item_coupon_unselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdPayItemCouponUnselectBinding bind(@NonNull View rootView) {
    // With only one view to find, a direct check replaces the labelled block the other bindings
    // use. The id comes from the com.valneno.module R class.
    int id = com.valneno.module.R.id.title_view;
    TextView titleView = ViewBindings.findChildViewById(rootView, id);
    if (titleView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the item root to be a FrameLayout; any other root type throws
    // ClassCastException.
    return new JdPayItemCouponUnselectBinding((FrameLayout) rootView, titleView);
  }
}
