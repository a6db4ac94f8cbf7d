/*
 * Binds the member center header layout, a LinearLayout that holds a status bar view, a top bar
 * with a background view, and a stick layout holding an open button and a price view. inflate
 * parses jd_member_center_view_header and passes the root to bind. bind resolves the six children
 * in a fixed order and returns a holder once all are present. Several field types are custom views
 * from another package, so the layout must declare those exact classes at those ids.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.member.center.view.JDMemberCenterPriceView;
import com.valneno.module.member.center.view.JDMemberOpenButtonView;
import com.valneno.smileback.R;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class JdMemberCenterViewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSStatusBar jdMemberCenterStatusbarView;

  /**
   * Looked up by its own id, separately from the open and price views.
   */
  @NonNull
  public final ConstraintLayout jdMemberCenterStickLayout;

  @NonNull
  public final JDMemberOpenButtonView jdMemberCenterStickOpenView;

  @NonNull
  public final JDMemberCenterPriceView jdMemberCenterStickPriceView;

  /**
   * Typed as plain View, so any view class at this id is accepted without a cast failure.
   */
  @NonNull
  public final View jdMemberCenterTopbarBgView;

  @NonNull
  public final QMUITopBarLayout jdMemberCenterTopbarView;

  /**
   * Private, so the only way to obtain an instance is bind, after all six lookups succeed.
   */
  private JdMemberCenterViewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull QSStatusBar jdMemberCenterStatusbarView,
      @NonNull ConstraintLayout jdMemberCenterStickLayout,
      @NonNull JDMemberOpenButtonView jdMemberCenterStickOpenView,
      @NonNull JDMemberCenterPriceView jdMemberCenterStickPriceView,
      @NonNull View jdMemberCenterTopbarBgView, @NonNull QMUITopBarLayout jdMemberCenterTopbarView) {
    this.rootView = rootView;
    this.jdMemberCenterStatusbarView = jdMemberCenterStatusbarView;
    this.jdMemberCenterStickLayout = jdMemberCenterStickLayout;
    this.jdMemberCenterStickOpenView = jdMemberCenterStickOpenView;
    this.jdMemberCenterStickPriceView = jdMemberCenterStickPriceView;
    this.jdMemberCenterTopbarBgView = jdMemberCenterTopbarBgView;
    this.jdMemberCenterTopbarView = jdMemberCenterTopbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberCenterViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberCenterViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the header root and not parent; attaching, if
    // wanted, happens below.
    View root = inflater.inflate(R.layout.jd_member_center_view_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberCenterViewHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run top to bottom, and the first null result ends the block with id still set to
    // that view's id; if only the top bar view is absent, id is jd_member_center_topbar_view.
    missingId: {
      id = R.id.jd_member_center_statusbar_view;
      QSStatusBar jdMemberCenterStatusbarView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterStatusbarView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_stick_layout;
      ConstraintLayout jdMemberCenterStickLayout = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterStickLayout == null) {
        break missingId;
      }

      id = R.id.jd_member_center_stick_open_view;
      // The generic result is checked against JDMemberOpenButtonView on assignment, so a view of
      // another class at this id throws ClassCastException rather than reporting a missing view.
      JDMemberOpenButtonView jdMemberCenterStickOpenView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterStickOpenView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_stick_price_view;
      // The same assignment-time class check applies to JDMemberCenterPriceView.
      JDMemberCenterPriceView jdMemberCenterStickPriceView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterStickPriceView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_topbar_bg_view;
      View jdMemberCenterTopbarBgView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterTopbarBgView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_topbar_view;
      QMUITopBarLayout jdMemberCenterTopbarView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterTopbarView == null) {
        break missingId;
      }

      // The cast requires the header layout's root to be a LinearLayout.
      return new JdMemberCenterViewHeaderBinding((LinearLayout) rootView,
          jdMemberCenterStatusbarView, jdMemberCenterStickLayout, jdMemberCenterStickOpenView,
          jdMemberCenterStickPriceView, jdMemberCenterTopbarBgView, jdMemberCenterTopbarView);
    }
    // The missing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
