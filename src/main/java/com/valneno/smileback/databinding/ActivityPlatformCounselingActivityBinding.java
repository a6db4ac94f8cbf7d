/*
 * Gives typed access to the six views of the activity_platform_counseling_activity layout, with a
 * QSSkinConstraintLayout root. Callers either inflate the layout through an inflate overload,
 * which hands the new root to bind, or call bind on a root they already hold. bind finds each view
 * by id in a set order and throws on the first one missing. The finished binding is immutable, and
 * getRoot returns the same root that was bound.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinImageView;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.view.QSStatusBar;

/**
 * Only bind creates instances, through the private constructor, so no field of a binding is ever
 * null.
 */
public final class ActivityPlatformCounselingActivityBinding implements ViewBinding {
  @NonNull
  private final QSSkinConstraintLayout rootView;

  /**
   * The view under fragment_container must be a ViewPager2; any other class makes its assignment
   * in bind throw a ClassCastException.
   */
  @NonNull
  public final ViewPager2 fragmentContainer;

  @NonNull
  public final QSSkinImageView ivNavBack;

  @NonNull
  public final QSSkinConstraintLayout layoutNav;

  @NonNull
  public final QSStatusBar statusBar;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinTextView tvNavTitle;

  private ActivityPlatformCounselingActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull ViewPager2 fragmentContainer, @NonNull QSSkinImageView ivNavBack,
      @NonNull QSSkinConstraintLayout layoutNav, @NonNull QSStatusBar statusBar,
      @NonNull StatusView statusView, @NonNull QSSkinTextView tvNavTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivNavBack = ivNavBack;
    this.layoutNav = layoutNav;
    this.statusBar = statusBar;
    this.statusView = statusView;
    this.tvNavTitle = tvNavTitle;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformCounselingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no container to be resolved against
    // until the root is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformCounselingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that adding the root happens only below, and only when
    // asked. Passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_platform_counseling_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformCounselingActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id.
    int id;
    // Lookups go fragment_container, iv_nav_back, layout_nav, status_bar, status_view,
    // tv_nav_title. If iv_nav_back and tv_nav_title were both absent, only iv_nav_back would be
    // reported, since the block exits at the first null.
    missingId: {
      id = R.id.fragment_container;
      ViewPager2 fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      QSSkinImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.layout_nav;
      QSSkinConstraintLayout layoutNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutNav == null) {
        break missingId;
      }

      id = R.id.status_bar;
      QSStatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_nav_title;
      QSSkinTextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      // All six views were found. The root cast throws a ClassCastException if bind was given a
      // root that is not a QSSkinConstraintLayout.
      return new ActivityPlatformCounselingActivityBinding((QSSkinConstraintLayout) rootView,
          fragmentContainer, ivNavBack, layoutNav, statusBar, statusView, tvNavTitle);
    }
    // A missing tv_nav_title is reported with a resource name of the form package:id/tv_nav_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
