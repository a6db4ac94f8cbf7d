/*
 * Wraps one menu row, an ImageView and a TextView inside a ConstraintLayout, so callers set its
 * icon and title through typed fields. Both inflate overloads end in bind, which checks the two
 * ids in order and throws on the first absent one.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valneno.smileback.R;

public final class JdUserMineItemMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userMineImageView;

  @NonNull
  public final TextView userMineTitleView;

  private JdUserMineItemMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userMineImageView, @NonNull TextView userMineTitleView) {
    this.rootView = rootView;
    this.userMineImageView = userMineImageView;
    this.userMineTitleView = userMineTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserMineItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserMineItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params. The row joins parent only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.jd_user_mine_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserMineItemMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.user_mine_image_view;
      ImageView userMineImageView = (ImageView) rootView.findViewById(id);
      if (userMineImageView == null) {
        break missingId;
      }

      // The mine fragment layout uses this id for its title too. findViewById searches only
      // rootView's subtree, so the match here is the one inside this row.
      id = R.id.user_mine_title_view;
      TextView userMineTitleView = (TextView) rootView.findViewById(id);
      if (userMineTitleView == null) {
        break missingId;
      }

      return new JdUserMineItemMenuBinding((ConstraintLayout) rootView, userMineImageView,
          userMineTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
