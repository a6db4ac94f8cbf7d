/*
 * Keeps typed references to a wallet item's icon ImageView and title TextView under a
 * ConstraintLayout root. Both inflate overloads route through bind. bind resolves the two ids in
 * order and throws on the first missing one, so a returned instance has both fields set.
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

public final class JdUserMineItemWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userMineMenuImageView;

  @NonNull
  public final TextView userMineMenuTitleView;

  private JdUserMineItemWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userMineMenuImageView, @NonNull TextView userMineMenuTitleView) {
    this.rootView = rootView;
    this.userMineMenuImageView = userMineMenuImageView;
    this.userMineMenuTitleView = userMineMenuTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserMineItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserMineItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its layout params without attaching it. The
    // following addView runs only if attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.jd_user_mine_item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserMineItemWalletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // These ids carry the menu prefix, unlike user_mine_image_view and user_mine_title_view in
      // the menu item binding. This row's layout must therefore use the prefixed ids, or bind
      // throws.
      id = R.id.user_mine_menu_image_view;
      ImageView userMineMenuImageView = (ImageView) rootView.findViewById(id);
      if (userMineMenuImageView == null) {
        break missingId;
      }

      id = R.id.user_mine_menu_title_view;
      TextView userMineMenuTitleView = (TextView) rootView.findViewById(id);
      if (userMineMenuTitleView == null) {
        break missingId;
      }

      return new JdUserMineItemWalletBinding((ConstraintLayout) rootView, userMineMenuImageView,
          userMineMenuTitleView);
    }
    // For example, a row missing only its title reports user_mine_menu_title_view, because the
    // image lookup above succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
