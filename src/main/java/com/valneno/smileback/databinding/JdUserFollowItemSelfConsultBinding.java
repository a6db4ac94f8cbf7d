/*
 * Binds a follow item layout built from AppCompat views: a divider image, location and type icons,
 * address, count and title texts, a rounded QMUI image and two QMUI linear layouts. inflate
 * creates the tree and bind resolves all nine children by id before calling the private
 * constructor. The divider id comes from a different module's R class than the other ids, so this
 * binding relies on that module's resources being present.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Finds and caches views inflated from layout {@code R.layout.jd_user_follow_item_self_consult}.
 */
public final class JdUserFollowItemSelfConsultBinding implements ViewBinding {

  /**
   * We should hold a reference of the root constraint layout view.
   */
  private final ConstraintLayout rootView;

  /**
   * Views that should be referenced in the component.
   */
  public final AppCompatImageView divider;

  /**
   * The appointment and column containers are QMUILinearLayout here, while the consult item
   * binding declares its matching containers as QMUIFrameLayout, so the two layouts cannot share
   * binding code.
   */
  public final QMUILinearLayout layoutAppointment;

  public final QMUILinearLayout layoutColumn;

  public final AppCompatImageView locationIcon;

  public final AppCompatImageView typeIcon;

  public final AppCompatTextView userFollowAddressView;

  public final AppCompatTextView userFollowCountView;

  public final QMUIRadiusImageView2 userFollowImageView;

  public final AppCompatTextView userFollowTitleView;

  private JdUserFollowItemSelfConsultBinding(ConstraintLayout rootView, AppCompatImageView divider,
      QMUILinearLayout layoutAppointment, QMUILinearLayout layoutColumn,
      AppCompatImageView locationIcon, AppCompatImageView typeIcon,
      AppCompatTextView userFollowAddressView, AppCompatTextView userFollowCountView,
      QMUIRadiusImageView2 userFollowImageView, AppCompatTextView userFollowTitleView) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutAppointment = layoutAppointment;
    this.layoutColumn = layoutColumn;
    this.locationIcon = locationIcon;
    this.typeIcon = typeIcon;
    this.userFollowAddressView = userFollowAddressView;
    this.userFollowCountView = userFollowCountView;
    this.userFollowImageView = userFollowImageView;
    this.userFollowTitleView = userFollowTitleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static JdUserFollowItemSelfConsultBinding inflate(LayoutInflater inflater) {
    // This passes a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  public static JdUserFollowItemSelfConsultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for layout params. The following addView attaches
    // it, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_user_follow_item_self_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JdUserFollowItemSelfConsultBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so if the block is left through a break, id
    // names the first view in this order that was not found. For example, if the divider is
    // missing, nothing else is searched and the message names the divider id.
    missingId: {
      // This id is taken from com.open.qskit.im.R instead of the app's R. The layout must use that
      // same id for its divider, or this lookup returns null.
      id = com.open.qskit.im.R.id.divider;
      AppCompatImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_appointment;
      QMUILinearLayout layoutAppointment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppointment == null) {
        break missingId;
      }

      id = R.id.layout_column;
      QMUILinearLayout layoutColumn = ViewBindings.findChildViewById(rootView, id);
      if (layoutColumn == null) {
        break missingId;
      }

      id = R.id.location_icon;
      AppCompatImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.type_icon;
      AppCompatImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.user_follow_address_view;
      // The found view must actually be an AppCompatTextView. Otherwise the generic cast in this
      // assignment throws ClassCastException.
      AppCompatTextView userFollowAddressView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowAddressView == null) {
        break missingId;
      }

      id = R.id.user_follow_count_view;
      AppCompatTextView userFollowCountView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowCountView == null) {
        break missingId;
      }

      id = R.id.user_follow_image_view;
      QMUIRadiusImageView2 userFollowImageView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowImageView == null) {
        break missingId;
      }

      id = R.id.user_follow_title_view;
      AppCompatTextView userFollowTitleView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowTitleView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so the layout's root element must be that type or a
      // subclass of it.
      return new JdUserFollowItemSelfConsultBinding((ConstraintLayout) rootView, divider,
          layoutAppointment, layoutColumn, locationIcon, typeIcon, userFollowAddressView,
          userFollowCountView, userFollowImageView, userFollowTitleView);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
