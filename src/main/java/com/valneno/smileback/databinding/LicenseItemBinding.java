/*
 * Binds the license_item layout, a LinearLayout holding a title and a URL text view, to typed
 * fields. The inflate overloads build the tree and pass it to bind, which finds both children by
 * id and throws if either is absent. The fields are therefore never null once construction
 * succeeds.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

public final class LicenseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView licenseItemTitle;

  @NonNull
  public final TextView licenseItemUrl;

  private LicenseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView licenseItemTitle,
      @NonNull TextView licenseItemUrl) {
    this.rootView = rootView;
    this.licenseItemTitle = licenseItemTitle;
    this.licenseItemUrl = licenseItemUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is left to the check below;
    // with attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.license_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.license_item_title;
      TextView licenseItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (licenseItemTitle == null) {
        break missingId;
      }

      id = R.id.license_item_url;
      TextView licenseItemUrl = ViewBindings.findChildViewById(rootView, id);
      if (licenseItemUrl == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout raises
      // ClassCastException here.
      return new LicenseItemBinding((LinearLayout) rootView, licenseItemTitle, licenseItemUrl);
    }
    // id still holds the value set just before the failed lookup, so a missing license_item_url is
    // reported by its own name, not by license_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
