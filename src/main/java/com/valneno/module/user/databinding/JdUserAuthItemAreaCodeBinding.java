/*
 * Binds the jd_user_auth_item_area_code layout, rooted in a FrameLayout, to its one name field of
 * type QSSkinTextView. bind() finds the name view or throws with its ID.
 */
package com.valneno.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.open.qskit.skin.view.QSSkinTextView;
import com.valneno.module.user.R;

public final class JdUserAuthItemAreaCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QSSkinTextView name;

  private JdUserAuthItemAreaCodeBinding(@NonNull FrameLayout rootView,
      @NonNull QSSkinTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserAuthItemAreaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserAuthItemAreaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, sets the root's layout params; attaching is left to addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_user_auth_item_area_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserAuthItemAreaCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure always names the name ID.
      id = R.id.name;
      QSSkinTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout for the cast.
      return new JdUserAuthItemAreaCodeBinding((FrameLayout) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when name is absent, with the full resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
