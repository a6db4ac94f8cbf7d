/*
 * Binds a list item layout with the same three views as the other follow item bindings: a count
 * text, a rounded QMUI image and a title text. These come from its own layout resource. inflate
 * builds the view tree and bind resolves each child by id into final fields. bind is the only path
 * into the private constructor, so every instance holds non-null views.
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
 * Finds and caches views inflated from layout {@code R.layout.jd_user_follow_item_column}.
 */
public final class JdUserFollowItemColumnBinding implements ViewBinding {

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

  private JdUserFollowItemColumnBinding(ConstraintLayout rootView, TextView userFollowCountView,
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

  public static JdUserFollowItemColumnBinding inflate(LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  public static JdUserFollowItemColumnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here. The view is attached by the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jd_user_follow_item_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JdUserFollowItemColumnBinding bind(View rootView) {
    int id;
    // A labelled block lets any missing lookup jump past the constructor call. After the jump, id
    // still holds the id that was not found, and the lookup order decides which one is reported
    // when several are absent.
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

      // rootView must be a ConstraintLayout. Otherwise this cast throws ClassCastException rather
      // than the missing-view NullPointerException.
      return new JdUserFollowItemColumnBinding((ConstraintLayout) rootView, userFollowCountView,
          userFollowImageView, userFollowTitleView);
    }
    // The id is turned into its resource name so that the exception message shows a readable name
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
