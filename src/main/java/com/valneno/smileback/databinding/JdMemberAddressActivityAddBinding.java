/*
 * Binds the jd_member_address_activity_add layout to typed fields: a LinearLayout form with three
 * EditText inputs, a save TextView and a set-default CheckBox. inflate creates the tree and hands
 * it to bind, which resolves the five views by id in the order address, name, phone, save,
 * set-default. The binding is created only if all five are present. The first missing id is
 * reported by resource name in a NullPointerException, so ids later in that order are not checked.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class JdMemberAddressActivityAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressView;

  @NonNull
  public final EditText nameView;

  @NonNull
  public final EditText phoneView;

  @NonNull
  public final TextView saveView;

  @NonNull
  public final CheckBox setDefaultView;

  /**
   * Private, so only bind constructs instances, after every argument has been found.
   */
  private JdMemberAddressActivityAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressView, @NonNull EditText nameView, @NonNull EditText phoneView,
      @NonNull TextView saveView, @NonNull CheckBox setDefaultView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.saveView = saveView;
    this.setDefaultView = setDefaultView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberAddressActivityAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberAddressActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. With attachToParent true, the view is added to parent explicitly, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.jd_member_address_activity_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberAddressActivityAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Address is looked up first, so if both address and name are absent, the exception names
      // address_view.
      id = R.id.address_view;
      EditText addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.name_view;
      EditText nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.phone_view;
      EditText phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.save_view;
      TextView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      id = R.id.set_default_view;
      CheckBox setDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root. Otherwise ClassCastException is thrown, even
      // though all five children were found.
      return new JdMemberAddressActivityAddBinding((LinearLayout) rootView, addressView, nameView,
          phoneView, saveView, setDefaultView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
