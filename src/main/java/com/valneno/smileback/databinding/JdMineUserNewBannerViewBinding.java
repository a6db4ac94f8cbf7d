/*
 * Binds the jd_mine_user_new_banner_view layout, whose root must be a QMUIConstraintLayout, to its
 * single required JDBanner child. Both inflate overloads inflate the layout unattached, optionally
 * add it to a parent, and hand the root to bind. bind finds the banner by ID or throws a
 * NullPointerException naming it.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneno.smileback.R;
import com.valneno.smileback.main.main.banner.JDBanner;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class JdMineUserNewBannerViewBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final JDBanner userMineBannerView;

  private JdMineUserNewBannerViewBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull JDBanner userMineBannerView) {
    this.rootView = rootView;
    this.userMineBannerView = userMineBannerView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineUserNewBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineUserNewBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only to build suitable layout parameters; if attachToParent is true it
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.jd_mine_user_new_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineUserNewBannerViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.userMineBannerView;
      JDBanner userMineBannerView = ViewBindings.findChildViewById(rootView, id);
      if (userMineBannerView == null) {
        break missingId;
      }

      // The root cast happens only once the banner is found; a root of another type raises
      // ClassCastException.
      return new JdMineUserNewBannerViewBinding((QMUIConstraintLayout) rootView, userMineBannerView);
    }
    // With a single lookup, id can only be R.id.userMineBannerView, so the message ends in
    // ":id/userMineBannerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
