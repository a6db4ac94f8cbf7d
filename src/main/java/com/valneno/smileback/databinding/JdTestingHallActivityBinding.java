/*
 * Binds the testing hall screen, whose root is a QSSkinConstraintLayout, and gives typed access to
 * eight child views: a floating view, a tab segment, an app bar, a banner, a list, a text view, a
 * refresh layout and a status view. Both inflate overloads end in bind. bind searches for each
 * child by id in a fixed order and hands them to the private constructor. The first id not found
 * stops bind with a NullPointerException that names it, so any instance has every field set.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valneno.module.common.view.JDCommonFloatView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.main.main.banner.JDBanner;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout file <code>R.layout.jd_testing_hall_activity</code>.
 */
public final class JdTestingHallActivityBinding implements ViewBinding {
  /**
   * Must be the exact root class, since bind casts the given view to it.
   */
  @NonNull
  private final QSSkinConstraintLayout rootView;

  @NonNull
  public final JDCommonFloatView floatView;

  @NonNull
  public final QMUITabSegment tabView;

  @NonNull
  public final AppBarLayout testingAppBar;

  @NonNull
  public final JDBanner testingBannerView;

  @NonNull
  public final RecyclerView testingListView;

  @NonNull
  public final AppCompatTextView testingMineTestedView;

  @NonNull
  public final SmartRefreshLayout testingRefreshView;

  @NonNull
  public final StatusView testingStatusView;

  /**
   * Stores the views in the order bind found them; no checks are needed here because bind throws
   * before reaching the constructor when any view is missing.
   */
  private JdTestingHallActivityBinding(@NonNull QSSkinConstraintLayout rootView,
      @NonNull JDCommonFloatView floatView, @NonNull QMUITabSegment tabView,
      @NonNull AppBarLayout testingAppBar, @NonNull JDBanner testingBannerView,
      @NonNull RecyclerView testingListView, @NonNull AppCompatTextView testingMineTestedView,
      @NonNull SmartRefreshLayout testingRefreshView, @NonNull StatusView testingStatusView) {
    this.rootView = rootView;
    this.floatView = floatView;
    this.tabView = tabView;
    this.testingAppBar = testingAppBar;
    this.testingBannerView = testingBannerView;
    this.testingListView = testingListView;
    this.testingMineTestedView = testingMineTestedView;
    this.testingRefreshView = testingRefreshView;
    this.testingStatusView = testingStatusView;
  }

  @Override
  @NonNull
  public QSSkinConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdTestingHallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdTestingHallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the layout params during inflation, and attaching happens
    // below, so the binding is built the same way in both cases. attachToParent true with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.jd_testing_hall_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdTestingHallActivityBinding bind(@NonNull View rootView) {
    int id;
    // Setting id ahead of each lookup leaves it pointing at the missing view when a null result
    // breaks out. For example, if testing_banner_view is absent, floatView, tabView and
    // testing_app_bar are found, the message names testing_banner_view, and the list, text,
    // refresh and status views are not searched.
    missingId: {
      id = R.id.floatView;
      JDCommonFloatView floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.tabView;
      QMUITabSegment tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.testing_app_bar;
      AppBarLayout testingAppBar = ViewBindings.findChildViewById(rootView, id);
      if (testingAppBar == null) {
        break missingId;
      }

      id = R.id.testing_banner_view;
      JDBanner testingBannerView = ViewBindings.findChildViewById(rootView, id);
      if (testingBannerView == null) {
        break missingId;
      }

      id = R.id.testing_list_view;
      RecyclerView testingListView = ViewBindings.findChildViewById(rootView, id);
      if (testingListView == null) {
        break missingId;
      }

      id = R.id.testing_mine_tested_view;
      AppCompatTextView testingMineTestedView = ViewBindings.findChildViewById(rootView, id);
      if (testingMineTestedView == null) {
        break missingId;
      }

      id = R.id.testing_refresh_view;
      SmartRefreshLayout testingRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (testingRefreshView == null) {
        break missingId;
      }

      id = R.id.testing_status_view;
      StatusView testingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (testingStatusView == null) {
        break missingId;
      }

      // The lookups never check the root's class, so a wrong root type surfaces only here, as a
      // ClassCastException.
      return new JdTestingHallActivityBinding((QSSkinConstraintLayout) rootView, floatView, tabView,
          testingAppBar, testingBannerView, testingListView, testingMineTestedView,
          testingRefreshView, testingStatusView);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
