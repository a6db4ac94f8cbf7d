/*
 * Binds the welfare item layout, a ConstraintLayout holding an image view, two text views and a
 * QMUIFrameLayout with a separate receive text view. inflate parses jd_member_center_item_welfare
 * and passes the root to bind, which looks up the five children in a fixed order. The holder
 * exposes each child as a final public field. The root stays private and is reached only through
 * getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class JdMemberCenterItemWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView jdMemberCenterImageView;

  /**
   * Declared as QMUIFrameLayout; if the view at this id is of another class, the assignment in
   * bind throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final QMUIFrameLayout jdMemberCenterReceiveLayout;

  /**
   * Kept as its own field, so callers change the receive text through this view without going
   * through the receive layout.
   */
  @NonNull
  public final TextView jdMemberCenterReceiveTextView;

  @NonNull
  public final TextView jdMemberCenterTextView;

  @NonNull
  public final TextView jdMemberCenterTitleView;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private JdMemberCenterItemWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView jdMemberCenterImageView,
      @NonNull QMUIFrameLayout jdMemberCenterReceiveLayout,
      @NonNull TextView jdMemberCenterReceiveTextView, @NonNull TextView jdMemberCenterTextView,
      @NonNull TextView jdMemberCenterTitleView) {
    this.rootView = rootView;
    this.jdMemberCenterImageView = jdMemberCenterImageView;
    this.jdMemberCenterReceiveLayout = jdMemberCenterReceiveLayout;
    this.jdMemberCenterReceiveTextView = jdMemberCenterReceiveTextView;
    this.jdMemberCenterTextView = jdMemberCenterTextView;
    this.jdMemberCenterTitleView = jdMemberCenterTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberCenterItemWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberCenterItemWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; parent, when given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.jd_member_center_item_welfare, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberCenterItemWelfareBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each branch sets id before searching, so after a break id identifies the missing view; with
    // only the receive text view absent, the message names jd_member_center_receive_text_view.
    missingId: {
      id = R.id.jd_member_center_image_view;
      ImageView jdMemberCenterImageView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterImageView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_receive_layout;
      // findChildViewById is generic, so the QMUIFrameLayout type is checked only when the result
      // is assigned here.
      QMUIFrameLayout jdMemberCenterReceiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterReceiveLayout == null) {
        break missingId;
      }

      id = R.id.jd_member_center_receive_text_view;
      TextView jdMemberCenterReceiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterReceiveTextView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_text_view;
      TextView jdMemberCenterTextView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterTextView == null) {
        break missingId;
      }

      id = R.id.jd_member_center_title_view;
      TextView jdMemberCenterTitleView = ViewBindings.findChildViewById(rootView, id);
      if (jdMemberCenterTitleView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root element has that class.
      return new JdMemberCenterItemWelfareBinding((ConstraintLayout) rootView,
          jdMemberCenterImageView, jdMemberCenterReceiveLayout, jdMemberCenterReceiveTextView,
          jdMemberCenterTextView, jdMemberCenterTitleView);
    }
    // The full resource name of the missing id becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
