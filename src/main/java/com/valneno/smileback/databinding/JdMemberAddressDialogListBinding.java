/*
 * Binds the jd_member_address_dialog_list layout, whose root is a LinearLayout, to fields for its
 * add text view and its list. Callers get an instance from inflate or bind, and both inflate
 * overloads route through bind. Bind is the only caller of the private constructor, and a missing
 * child ends in an exception rather than a half-filled object.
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

public final class JdMemberAddressDialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addView;

  @NonNull
  public final RecyclerView recyclerView;

  private JdMemberAddressDialogListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addView = addView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberAddressDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberAddressDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build the root's layout params from it; attaching
    // happens separately below, and then bind runs on the same root.
    View root = inflater.inflate(R.layout.jd_member_address_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberAddressDialogListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by resource name.
    int id;
    // Lookups run add_view then recycler_view, so when both are missing the error names add_view.
    missingId: {
      id = R.id.add_view;
      TextView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; otherwise the cast throws ClassCastException.
      return new JdMemberAddressDialogListBinding((LinearLayout) rootView, addView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
