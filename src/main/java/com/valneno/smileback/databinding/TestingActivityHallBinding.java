/*
 * Binds the views of the testing_activity_hall layout to typed public fields, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up nine required descendants in a fixed order. It then either returns an
 * instance holding all of them or throws an exception naming the first ID it could not find.
 * Instances hold no other state, and a new one can be built from each fresh tree of this layout.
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
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.valneno.smileback.main.main.banner.JDBanner;
import com.valneno.smileback.main.testing.view.TestingTabView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TestingActivityHallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to
   * QMUIConstraintLayout so callers need no cast.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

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

  @NonNull
  public final QMUILinearLayout testingStickyTabLayout;

  /**
   * This and testingTabView are both TestingTabView instances found under separate IDs, and bind
   * requires each one, so a layout that lacks either cannot be bound.
   */
  @NonNull
  public final TestingTabView testingStickyTabView;

  @NonNull
  public final TestingTabView testingTabView;

  private TestingActivityHallBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppBarLayout testingAppBar, @NonNull JDBanner testingBannerView,
      @NonNull RecyclerView testingListView, @NonNull AppCompatTextView testingMineTestedView,
      @NonNull SmartRefreshLayout testingRefreshView, @NonNull StatusView testingStatusView,
      @NonNull QMUILinearLayout testingStickyTabLayout,
      @NonNull TestingTabView testingStickyTabView, @NonNull TestingTabView testingTabView) {
    this.rootView = rootView;
    this.testingAppBar = testingAppBar;
    this.testingBannerView = testingBannerView;
    this.testingListView = testingListView;
    this.testingMineTestedView = testingMineTestedView;
    this.testingRefreshView = testingRefreshView;
    this.testingStatusView = testingStatusView;
    this.testingStickyTabLayout = testingStickyTabLayout;
    this.testingStickyTabView = testingStickyTabView;
    this.testingTabView = testingTabView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams until the caller
   * adds the root to a container.
   */
  @NonNull
  public static TestingActivityHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestingActivityHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater can still build LayoutParams from the
    // parent's type without attaching the root. Attaching happens separately below, so one path
    // serves both choices.
    View root = inflater.inflate(R.layout.testing_activity_hall, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestingActivityHallBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failed lookup it still names the view
    // that was missing when the message is built.
    int id;
    // Each successful lookup falls through to the next, and any null breaks out of this block past
    // the return. For example, if testing_app_bar and testing_banner_view resolve but
    // testing_list_view does not, id equals R.id.testing_list_view when control reaches the throw.
    missingId: {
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

      id = R.id.testing_sticky_tab_layout;
      QMUILinearLayout testingStickyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (testingStickyTabLayout == null) {
        break missingId;
      }

      id = R.id.testing_sticky_tab_view;
      TestingTabView testingStickyTabView = ViewBindings.findChildViewById(rootView, id);
      if (testingStickyTabView == null) {
        break missingId;
      }

      id = R.id.testing_tab_view;
      TestingTabView testingTabView = ViewBindings.findChildViewById(rootView, id);
      if (testingTabView == null) {
        break missingId;
      }

      // rootView must itself be a QMUIConstraintLayout, because any other type makes this cast
      // throw ClassCastException even when all nine children were found.
      return new TestingActivityHallBinding((QMUIConstraintLayout) rootView, testingAppBar,
          testingBannerView, testingListView, testingMineTestedView, testingRefreshView,
          testingStatusView, testingStickyTabLayout, testingStickyTabView, testingTabView);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message
    // shows which view is missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
