/*
 * Binds a richer follow item layout whose ConstraintLayout root holds ten views: address, price,
 * count and title texts, a rounded image, a level image, and two QMUI frame layouts each paired
 * with a text. inflate creates the tree and bind resolves every view by id. Only when all ten are
 * found does bind build the instance. One missing view aborts the whole binding with a
 * NullPointerException that names it, so no partially filled binding can exist.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Finds and caches views inflated from layout {@code R.layout.jd_user_follow_item_consult}.
 */
public final class JdUserFollowItemConsultBinding implements ViewBinding {

  /**
   * We should hold a reference of the root constraint layout view.
   */
  private final ConstraintLayout rootView;

  /**
   * Views that should be referenced in the component.
   */
  public final TextView userFollowAddressView;

  /**
   * The appointment frame and its text are bound as separate fields with separate ids, so the
   * layout must declare both. Finding the frame does not stand in for the text inside it.
   */
  public final QMUIFrameLayout userFollowAppointmentLayout;

  public final TextView userFollowAppointmentView;

  public final QMUIFrameLayout userFollowColumnLayout;

  public final TextView userFollowColumnView;

  public final TextView userFollowCountView;

  public final QMUIRadiusImageView2 userFollowImageView;

  public final ImageView userFollowLevelView;

  public final TextView userFollowPriceView;

  public final TextView userFollowTitleView;

  private JdUserFollowItemConsultBinding(ConstraintLayout rootView,
      TextView userFollowAddressView, QMUIFrameLayout userFollowAppointmentLayout,
      TextView userFollowAppointmentView, QMUIFrameLayout userFollowColumnLayout,
      TextView userFollowColumnView, TextView userFollowCountView,
      QMUIRadiusImageView2 userFollowImageView, ImageView userFollowLevelView,
      TextView userFollowPriceView, TextView userFollowTitleView) {
    this.rootView = rootView;
    this.userFollowAddressView = userFollowAddressView;
    this.userFollowAppointmentLayout = userFollowAppointmentLayout;
    this.userFollowAppointmentView = userFollowAppointmentView;
    this.userFollowColumnLayout = userFollowColumnLayout;
    this.userFollowColumnView = userFollowColumnView;
    this.userFollowCountView = userFollowCountView;
    this.userFollowImageView = userFollowImageView;
    this.userFollowLevelView = userFollowLevelView;
    this.userFollowPriceView = userFollowPriceView;
    this.userFollowTitleView = userFollowTitleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static JdUserFollowItemConsultBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is left detached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  public static JdUserFollowItemConsultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is never attached by the inflater itself. Attaching is left to the addView call
    // below, and that call dereferences parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jd_user_follow_item_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JdUserFollowItemConsultBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order from address to title, and id is overwritten before each one.
    // For example, if user_follow_price_view and user_follow_title_view are both absent, the break
    // happens at the price lookup, so the message names the price view and the title is never
    // checked.
    missingId: {
      id = R.id.user_follow_address_view;
      TextView userFollowAddressView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowAddressView == null) {
        break missingId;
      }

      id = R.id.user_follow_appointment_layout;
      // findChildViewById returns the result cast to the declared type. If the view with this id
      // is not a QMUIFrameLayout, the assignment throws ClassCastException, not the missing-view
      // error.
      QMUIFrameLayout userFollowAppointmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (userFollowAppointmentLayout == null) {
        break missingId;
      }

      id = R.id.user_follow_appointment_view;
      TextView userFollowAppointmentView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowAppointmentView == null) {
        break missingId;
      }

      id = R.id.user_follow_column_layout;
      QMUIFrameLayout userFollowColumnLayout = ViewBindings.findChildViewById(rootView, id);
      if (userFollowColumnLayout == null) {
        break missingId;
      }

      id = R.id.user_follow_column_view;
      TextView userFollowColumnView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowColumnView == null) {
        break missingId;
      }

      id = R.id.user_follow_count_view;
      TextView userFollowCountView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowCountView == null) {
        break missingId;
      }

      id = R.id.user_follow_image_view;
      QMUIRadiusImageView2 userFollowImageView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowImageView == null) {
        break missingId;
      }

      id = R.id.user_follow_level_view;
      // This field is a plain ImageView, not the rounded QMUI image, so any view type that is an
      // ImageView satisfies this lookup.
      ImageView userFollowLevelView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowLevelView == null) {
        break missingId;
      }

      id = R.id.user_follow_price_view;
      TextView userFollowPriceView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowPriceView == null) {
        break missingId;
      }

      id = R.id.user_follow_title_view;
      TextView userFollowTitleView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowTitleView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several are TextViews, so
      // swapping two of them would still compile but bind the wrong views.
      return new JdUserFollowItemConsultBinding((ConstraintLayout) rootView, userFollowAddressView,
          userFollowAppointmentLayout, userFollowAppointmentView, userFollowColumnLayout,
          userFollowColumnView, userFollowCountView, userFollowImageView, userFollowLevelView,
          userFollowPriceView, userFollowTitleView);
    }
    // This is reached only through a break, so id always holds the id of a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
