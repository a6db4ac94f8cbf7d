/*
 * Binds the jd_member_gift_item_select_address layout, rooted at a FrameLayout, to seven required
 * children: two containers and five leaf views. inflate builds the tree and passes it to bind.
 * bind looks each child up in a fixed order and builds the binding only if all seven exist;
 * otherwise it throws with the first missing id. Every view, containers included, gets its own
 * field, so callers reach each one directly instead of searching the tree.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class JdMemberGiftItemSelectAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUILinearLayout addressCardLayout;

  @NonNull
  public final ConstraintLayout addressResultLayout;

  @NonNull
  public final TextView addressTipView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  private JdMemberGiftItemSelectAddressBinding(@NonNull FrameLayout rootView,
      @NonNull QMUILinearLayout addressCardLayout,
      @NonNull ConstraintLayout addressResultLayout, @NonNull TextView addressTipView,
      @NonNull TextView addressView, @NonNull ImageView imageView, @NonNull TextView nameView,
      @NonNull TextView phoneView) {
    this.rootView = rootView;
    this.addressCardLayout = addressCardLayout;
    this.addressResultLayout = addressResultLayout;
    this.addressTipView = addressTipView;
    this.addressView = addressView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.phoneView = phoneView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberGiftItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root FrameLayout gets no LayoutParams from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberGiftItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, and the parent only lends LayoutParams. addView runs only when
    // attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_member_gift_item_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberGiftItemSelectAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches below rootView, so a nested address_card_layout is still found.
      // The root itself is never matched.
      id = R.id.address_card_layout;
      QMUILinearLayout addressCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressCardLayout == null) {
        break missingId;
      }

      // address_result_layout is typed ConstraintLayout. Any other class at this id throws
      // ClassCastException on assignment.
      id = R.id.address_result_layout;
      ConstraintLayout addressResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressResultLayout == null) {
        break missingId;
      }

      id = R.id.address_tip_view;
      TextView addressTipView = ViewBindings.findChildViewById(rootView, id);
      if (addressTipView == null) {
        break missingId;
      }

      id = R.id.address_view;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      // Only image_view is taken from com.valneno.module.R; the other six ids come from the
      // app R.
      id = com.valneno.module.R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.phone_view;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      // Constructor arguments follow lookup order. The cast requires the root to be a FrameLayout.
      return new JdMemberGiftItemSelectAddressBinding((FrameLayout) rootView, addressCardLayout,
          addressResultLayout, addressTipView, addressView, imageView, nameView, phoneView);
    }
    // Lookups stop at the first miss. With name_view and phone_view both absent, only name_view is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
