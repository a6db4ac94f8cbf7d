/*
 * Binds the jd_member_equity_activity layout, a ConstraintLayout screen, to six required children,
 * among them a ViewPager2, a RecyclerView and custom status and button views. inflate builds the
 * view tree and delegates to bind, which checks the children in a fixed order and stops at the
 * first absent one. The finished object holds final references, so callers read them from the
 * fields rather than searching the tree again.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.module.member.center.view.JDMemberOpenButtonView;
import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.view.QSStatusBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class JdMemberEquityActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JDMemberOpenButtonView openView;

  @NonNull
  public final ViewPager2 pagerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QSStatusBar statusBarView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QMUITopBarLayout topBarView;

  private JdMemberEquityActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull JDMemberOpenButtonView openView, @NonNull ViewPager2 pagerView,
      @NonNull RecyclerView recyclerView, @NonNull QSStatusBar statusBarView,
      @NonNull StatusView statusView, @NonNull QMUITopBarLayout topBarView) {
    this.rootView = rootView;
    this.openView = openView;
    this.pagerView = pagerView;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.statusView = statusView;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMemberEquityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is attached nowhere. The caller must add it, for example
    // through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMemberEquityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to LayoutInflater is always false, so it never adds the view itself. addView
    // below does it at most once.
    View root = inflater.inflate(R.layout.jd_member_equity_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMemberEquityActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order open, pager, recycler, status bar, status, top bar. A layout
      // missing both pager_view and top_bar_view reports pager_view.
      id = R.id.open_view;
      JDMemberOpenButtonView openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      id = R.id.pager_view;
      ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      QSStatusBar statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      QMUITopBarLayout topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }

      // Each of the six locals is non-null at this point, matching the @NonNull fields. The cast
      // fails if the layout's root is not a ConstraintLayout.
      return new JdMemberEquityActivityBinding((ConstraintLayout) rootView, openView, pagerView,
          recyclerView, statusBarView, statusView, topBarView);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
