/*
 * Binds a list item layout whose root is a ConstraintLayout holding a count text, a rounded QMUI
 * image and a title text. Both inflate methods create the layout and pass its root to bind, which
 * looks up each child by id and hands all three to the private constructor. bind can also wrap a
 * view that was inflated elsewhere. The fields are final and set once, so a binding keeps the
 * views it found when it was created.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Finds and caches views inflated from layout {@code R.layout.jd_user_follow_item_all}.
 */
public final class JdUserFollowItemAllBinding implements ViewBinding {

  /**
   * We should hold a reference of the root constraint layout view.
   */
  private final ConstraintLayout rootView;

  /**
   * Views that should be referenced in the component.
   */
  public final TextView userFollowCountView;

  public final QMUIRadiusImageView2 userFollowImageView;

  public final TextView userFollowTitleView;

  private JdUserFollowItemAllBinding(ConstraintLayout rootView, TextView userFollowCountView,
      QMUIRadiusImageView2 userFollowImageView, TextView userFollowTitleView) {
    this.rootView = rootView;
    this.userFollowCountView = userFollowCountView;
    this.userFollowImageView = userFollowImageView;
    this.userFollowTitleView = userFollowTitleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static JdUserFollowItemAllBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, and attachToParent is
    // false, so the null parent is never used.
    return inflate(inflater, null, false);
  }

  public static JdUserFollowItemAllBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Adding happens on the next line and only when asked. If
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.jd_user_follow_item_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JdUserFollowItemAllBinding bind(View rootView) {
    int id;
    // The id variable keeps the last id tried, so a failed lookup breaks out with the id of the
    // first missing view. For example, if both the image and the title are missing, the error
    // names the image id, because that lookup runs first.
    missingId: {
      id = R.id.user_follow_count_view;
      TextView userFollowCountView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowCountView == null) {
        break missingId;
      }

      id = R.id.user_follow_image_view;
      QMUIRadiusImageView2 userFollowImageView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowImageView == null) {
        break missingId;
      }

      id = R.id.user_follow_title_view;
      TextView userFollowTitleView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowTitleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new JdUserFollowItemAllBinding((ConstraintLayout) rootView, userFollowCountView,
          userFollowImageView, userFollowTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
