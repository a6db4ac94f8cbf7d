/*
 * Binds a layout with one ImageView under a ConstraintLayout root, found by the same id that other
 * follow item layouts use for their rounded image. Each binding searches only beneath its own
 * root, so sharing the id name does not mix views between layouts. inflate creates the tree and
 * bind checks for the single view before building the instance.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;

/**
 * Finds and caches views inflated from layout {@code R.layout.jd_user_follow_no_follow}.
 */
public final class JdUserFollowNoFollowBinding implements ViewBinding {

  /**
   * We should hold a reference of the root constraint layout view.
   */
  private final ConstraintLayout rootView;

  /**
   * Views that should be referenced in the component.
   */
  public final ImageView userFollowImageView;

  private JdUserFollowNoFollowBinding(ConstraintLayout rootView, ImageView userFollowImageView) {
    this.rootView = rootView;
    this.userFollowImageView = userFollowImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static JdUserFollowNoFollowBinding inflate(LayoutInflater inflater) {
    // The root is returned detached because no parent is supplied.
    return inflate(inflater, null, false);
  }

  public static JdUserFollowNoFollowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching it gives the root the parent's layout params. The
    // addView below needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.jd_user_follow_no_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JdUserFollowNoFollowBinding bind(View rootView) {
    int id;
    // Only one lookup exists, so a failure always reports user_follow_image_view.
    missingId: {
      id = R.id.user_follow_image_view;
      ImageView userFollowImageView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new JdUserFollowNoFollowBinding((ConstraintLayout) rootView, userFollowImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
