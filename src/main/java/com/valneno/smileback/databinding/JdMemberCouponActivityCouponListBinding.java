/*
 * Binds the jd_member_coupon_activity_coupon_list layout, a ConstraintLayout root holding an open
 * button, a RecyclerView and a StatusView, to typed fields. Either inflate overload ends in bind.
 * bind checks the three IDs in order and builds the binding only when all three are present.
 * Otherwise it throws NullPointerException naming the first ID not found.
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

import com.valneno.module.member.center.view.JDMemberOpenButtonView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;

public final class JdMemberCouponActivityCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JDMemberOpenButtonView openView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusView statusView;

  /**
   * Private, so every instance has passed bind's checks; the three fields are never reassigned.
   */
  private JdMemberCouponActivityCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull JDMemberOpenButtonView openView, @NonNull RecyclerView recyclerView,
      @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.openView = openView;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberCouponActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no container to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberCouponActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root that bind needs; attaching
    // happens afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_member_coupon_activity_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberCouponActivityCouponListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a miss, id keeps that view's ID; open_view is checked first, so if both it and
    // recycler_view are absent the message names only open_view.
    missingId: {
      id = R.id.open_view;
      JDMemberOpenButtonView openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new JdMemberCouponActivityCouponListBinding((ConstraintLayout) rootView, openView,
          recyclerView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
