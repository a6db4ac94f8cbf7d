/*
 * Binds the jd_member_center_view_user layout to one typed reference for its root FrameLayout and
 * one for each of its seventeen child views. Both inflate overloads end in bind, which looks up
 * every ID once and hands the results to the private constructor. A caller that already has the
 * inflated view can call bind directly. An instance holds only these final references and no other
 * state, and it is built only when every lookup succeeds.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.member.center.view.JDMemberCenterPriceView;
import com.valneno.module.member.center.view.JDMemberOpenButtonView;
import com.valneno.module.member.center.view.JDMemberTagView;
import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Instances come only from bind, through the private constructor, so each public field refers to a
 * view that was found in the bound tree.
 */
public final class JdMemberCenterViewUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final TextView expireTipView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView jdMemberCenterDateView;

  @NonNull
  public final TextView jdMemberCenterNameView;

  @NonNull
  public final TextView jdMemberCenterOpenStatusView;

  @NonNull
  public final JDMemberOpenButtonView jdMemberCenterOpenView;

  @NonNull
  public final QMUIRadiusImageView jdMemberCenterPhotoView;

  @NonNull
  public final JDMemberCenterPriceView jdMemberCenterPriceView;

  @NonNull
  public final LinearLayout jdMemberCenterProtocolLayout;

  @NonNull
  public final TextView jdMemberCenterProtocolMemberView;

  @NonNull
  public final TextView jdMemberCenterProtocolPrivateView;

  @NonNull
  public final LinearLayout jdMemberCenterSaveLayout;

  @NonNull
  public final TextView jdMemberCenterSavePriceView;

  @NonNull
  public final JDMemberTagView jdMemberCenterTagView;

  @NonNull
  public final ImageView openStatusArrowView;

  @NonNull
  public final TextView protocolTipView;

  /**
   * Performs no checks of its own, so the non-null promise on every field depends on bind having
   * rejected each missing view first.
   */
  private JdMemberCenterViewUserBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cardImageView, @NonNull TextView expireTipView,
      @NonNull Guideline guideLine, @NonNull TextView jdMemberCenterDateView,
      @NonNull TextView jdMemberCenterNameView, @NonNull TextView jdMemberCenterOpenStatusView,
      @NonNull JDMemberOpenButtonView jdMemberCenterOpenView,
      @NonNull QMUIRadiusImageView jdMemberCenterPhotoView,
      @NonNull JDMemberCenterPriceView jdMemberCenterPriceView,
      @NonNull LinearLayout jdMemberCenterProtocolLayout,
      @NonNull TextView jdMemberCenterProtocolMemberView,
      @NonNull TextView jdMemberCenterProtocolPrivateView,
      @NonNull LinearLayout jdMemberCenterSaveLayout,
      @NonNull TextView jdMemberCenterSavePriceView, @NonNull JDMemberTagView jdMemberCenterTagView,
      @NonNull ImageView openStatusArrowView, @NonNull TextView protocolTipView) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.expireTipView = expireTipView;
    this.guideLine = guideLine;
    this.jdMemberCenterDateView = jdMemberCenterDateView;
    this.jdMemberCenterNameView = jdMemberCenterNameView;
    this.jdMemberCenterOpenStatusView = jdMemberCenterOpenStatusView;
    this.jdMemberCenterOpenView = jdMemberCenterOpenView;
    this.jdMemberCenterPhotoView = jdMemberCenterPhotoView;
    this.jdMemberCenterPriceView = jdMemberCenterPriceView;
    this.jdMemberCenterProtocolLayout = jdMemberCenterProtocolLayout;
    this.jdMemberCenterProtocolMemberView = jdMemberCenterProtocolMemberView;
    this.jdMemberCenterProtocolPrivateView = jdMemberCenterProtocolPrivateView;
    this.jdMemberCenterSaveLayout = jdMemberCenterSaveLayout;
    this.jdMemberCenterSavePriceView = jdMemberCenterSavePriceView;
    this.jdMemberCenterTagView = jdMemberCenterTagView;
    this.openStatusArrowView = openStatusArrowView;
    this.protocolTipView = protocolTipView;
  }

  /**
   * Returns the same view that bind received, which is the view a caller adds to a hierarchy or
   * sets as screen content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout attributes are dropped until the root is added somewhere that assigns params.
   */
  @NonNull
  public static JdMemberCenterViewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attach step calls
   * parent.addView on it.
   */
  @NonNull
  public static JdMemberCenterViewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, and bind needs
    // that root; the parent still supplies layout params, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.jd_member_center_view_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the tree under rootView for each required ID in a fixed order, and returns a binding
   * only if all seventeen are present.
   */
  @NonNull
  public static JdMemberCenterViewUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable always holds the ID of the lookup in progress, so breaking out on a miss
    // leaves exactly the missing ID for the error message after the block.
    missingId: {
      // Lookups stop at the first miss; if card_image_view is found but expire_tip_view is not,
      // the exception names expire_tip_view and no later ID is checked.
      id = R.id.card_image_view;
      // The result is assigned to the declared type, so a view that has this ID but is of another
      // class throws ClassCastException here instead of being reported as missing.
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.expire_tip_view;
      TextView expireTipView = ViewBindings.findChildViewById(rootView, id);
      if (expireTipView == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.jd_member_center_date_view;
      TextView jdMemberCenterDateView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterDateView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_name_view;
      TextView jdMemberCenterNameView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterNameView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_open_status_view;
      TextView jdMemberCenterOpenStatusView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterOpenStatusView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_open_view;
      // The view with this ID must be a JDMemberOpenButtonView or a subclass of it, for the same
      // typed-assignment reason.
      JDMemberOpenButtonView jdMemberCenterOpenView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterOpenView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_photo_view;
      // The view here must be a QMUIRadiusImageView; a plain ImageView under this ID fails the
      // assignment.
      QMUIRadiusImageView jdMemberCenterPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterPhotoView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_price_view;
      JDMemberCenterPriceView jdMemberCenterPriceView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterPriceView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_protocol_layout;
      LinearLayout jdMemberCenterProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterProtocolLayout == null) {
        break missingId;
      }

      id = R.id.jd_member_center_protocol_member_view;
      TextView jdMemberCenterProtocolMemberView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterProtocolMemberView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_protocol_private_view;
      TextView jdMemberCenterProtocolPrivateView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterProtocolPrivateView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_save_layout;
      LinearLayout jdMemberCenterSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterSaveLayout == null) {
        break missingId;
      }

      id = R.id.jd_member_center_save_price_view;
      TextView jdMemberCenterSavePriceView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterSavePriceView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_tag_view;
      JDMemberTagView jdMemberCenterTagView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterTagView == null) {
        break missingId;
      }

      id = R.id.open_status_arrow_view;
      ImageView openStatusArrowView = ViewBindings.findChildViewById(rootView, id);
      if (openStatusArrowView == null) {
        break missingId;
      }

      // This ID is declared in com.valneno.module's R, not this app's, so renaming it there
      // breaks this lookup.
      id = com.valneno.module.R.id.protocol_tip_view;
      TextView protocolTipView = ViewBindings.findChildViewById(rootView, id);
      if (protocolTipView == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The arguments must follow the constructor's
      // parameter order, because eight of them are TextView and swapping two would still compile
      // while binding the wrong fields.
      return new JdMemberCenterViewUserBinding((FrameLayout) rootView, cardImageView, expireTipView,
          guideLine, jdMemberCenterDateView, jdMemberCenterNameView, jdMemberCenterOpenStatusView,
          jdMemberCenterOpenView, jdMemberCenterPhotoView, jdMemberCenterPriceView,
          jdMemberCenterProtocolLayout, jdMemberCenterProtocolMemberView,
          jdMemberCenterProtocolPrivateView, jdMemberCenterSaveLayout, jdMemberCenterSavePriceView,
          jdMemberCenterTagView, openStatusArrowView, protocolTipView);
    }
    // getResourceName returns the full package:type/entry name, so a missing expire_tip_view
    // yields a message ending in id/expire_tip_view, preceded by its package.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a caller that does not catch it fails when it inflates or binds,
    // and the message names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
