/*
 * Exposes the jd_user_follow_activity_main layout's two divider images, a ViewPager2 and a
 * QMUITabSegment2, together with the ConstraintLayout root. inflate builds the tree and passes it
 * to bind. bind finds the four children by id in a fixed order and throws, naming the first absent
 * one. Any link between the tab segment and the pager is left to callers.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class JdUserFollowActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tabDivider;

  @NonNull
  public final AppCompatImageView titleDivider;

  @NonNull
  public final ViewPager2 userFollowPagerView;

  @NonNull
  public final QMUITabSegment2 userFollowTabView;

  private JdUserFollowActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tabDivider, @NonNull AppCompatImageView titleDivider,
      @NonNull ViewPager2 userFollowPagerView, @NonNull QMUITabSegment2 userFollowTabView) {
    this.rootView = rootView;
    this.tabDivider = tabDivider;
    this.titleDivider = titleDivider;
    this.userFollowPagerView = userFollowPagerView;
    this.userFollowTabView = userFollowTabView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdUserFollowActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdUserFollowActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, not by the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.jd_user_follow_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdUserFollowActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw; only when all four views are found does control
    // reach the constructor.
    missingId: {
      id = R.id.tab_divider;
      AppCompatImageView tabDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.title_divider;
      AppCompatImageView titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.user_follow_pager_view;
      // A view under this id that is not a ViewPager2 fails with ClassCastException at this
      // assignment instead of breaking out.
      ViewPager2 userFollowPagerView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowPagerView == null) {
        break missingId;
      }

      id = R.id.user_follow_tab_view;
      QMUITabSegment2 userFollowTabView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowTabView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new JdUserFollowActivityMainBinding((ConstraintLayout) rootView, tabDivider,
          titleDivider, userFollowPagerView, userFollowTabView);
    }
    // id still names the lookup that failed; for example, an absent pager gives a message ending
    // in id/user_follow_pager_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
