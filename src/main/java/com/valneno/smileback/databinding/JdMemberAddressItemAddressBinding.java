/*
 * Turns one jd_member_address_item_address row layout into an object holding its six children:
 * three text views, a check box, an image and a plain line view. Bind looks the children up in a
 * fixed order, stops at the first absent one and reports its resource name. Otherwise it hands
 * them all to the private constructor, with the root cast to ConstraintLayout. The inflate
 * overloads only create the view tree and then delegate to bind, so every instance comes from
 * bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMemberAddressItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final CheckBox checkBoxView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as plain View, so bind accepts any view class carrying the line_view id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  private JdMemberAddressItemAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressView, @NonNull CheckBox checkBoxView, @NonNull ImageView imageView,
      @NonNull View lineView, @NonNull TextView nameView, @NonNull TextView phoneView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.checkBoxView = checkBoxView;
    this.imageView = imageView;
    this.lineView = lineView;
    this.nameView = nameView;
    this.phoneView = phoneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberAddressItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberAddressItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jd_member_address_item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberAddressItemAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by resource name.
    int id;
    // Lookup order is address, check box, image, line, name, phone; with check_box_view and
    // name_view both absent, id is left at check_box_view and that is the name reported.
    missingId: {
      id = R.id.address_view;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.check_box_view;
      CheckBox checkBoxView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxView == null) {
        break missingId;
      }

      // This id comes from the com.valneno.module R class rather than this package's R, so the
      // layout must use the id from that module.
      id = com.valneno.module.R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      return new JdMemberAddressItemAddressBinding((ConstraintLayout) rootView, addressView,
          checkBoxView, imageView, lineView, nameView, phoneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into the resource's full name, so the message names the
    // view rather than a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
