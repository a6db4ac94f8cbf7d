/*
 * Binds the jd_user_auth_dialog_area_code_select layout, whose root is a FrameLayout, to its
 * single RecyclerView field list. bind() looks up list and either builds the binding or throws
 * with the ID's name.
 */
package com.valneno.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.module.user.R;

public final class JdUserAuthDialogAreaCodeSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  private JdUserAuthDialogAreaCodeSelectBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserAuthDialogAreaCodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserAuthDialogAreaCodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built unattached; addView below attaches it only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.jd_user_auth_dialog_area_code_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserAuthDialogAreaCodeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a failure here always reports the list ID.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this cast requires a FrameLayout root.
      return new JdUserAuthDialogAreaCodeSelectBinding((FrameLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing ID by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
