/*
 * Binds the license layout to typed fields for its content container, list and title, with a
 * SmartRefreshLayout as root. bind checks license_content, license_list and license_title in that
 * order. It returns a binding when all three are found and otherwise throws with the first missing
 * name.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are created only by bind, and every field is fixed at construction.
 */
public final class ActivityLicenseBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout licenseContent;

  @NonNull
  public final RecyclerView licenseList;

  @NonNull
  public final TextView licenseTitle;

  private ActivityLicenseBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout licenseContent, @NonNull RecyclerView licenseList,
      @NonNull TextView licenseTitle) {
    this.rootView = rootView;
    this.licenseContent = licenseContent;
    this.licenseList = licenseList;
    this.licenseTitle = licenseTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_license, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the failure path below can report which view was absent.
      id = R.id.license_content;
      LinearLayout licenseContent = ViewBindings.findChildViewById(rootView, R.id.license_content);
      if (licenseContent == null) {
        break missingId;
      }

      id = R.id.license_list;
      RecyclerView licenseList = ViewBindings.findChildViewById(rootView, R.id.license_list);
      if (licenseList == null) {
        break missingId;
      }

      id = R.id.license_title;
      TextView licenseTitle = ViewBindings.findChildViewById(rootView, R.id.license_title);
      if (licenseTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a SmartRefreshLayout, else
      // ClassCastException.
      return new ActivityLicenseBinding((SmartRefreshLayout) rootView, licenseContent, licenseList,
          licenseTitle);
    }
    // Example: if only license_list is absent, id stays R.id.license_list and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
