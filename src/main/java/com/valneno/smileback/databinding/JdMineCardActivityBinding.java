/*
 * Wraps the jd_mine_card_activity layout so callers get typed references to its views instead of
 * looking them up by id. Either inflate overload builds the view tree and hands it to bind; bind,
 * which can also be called on a tree the caller already has, looks up eight required views and
 * builds the holder through the private constructor. A missing view makes bind throw instead of
 * returning a partly filled object, so a returned binding has every field set. Nothing else is
 * shared; getRoot only returns the root given to bind.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.valneno.smileback.common.view.StatusView;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinTextView;
import com.open.qskit.skin.view.tab.QSSkinTabLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class JdMineCardActivityBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to the root type, and is what getRoot
   * returns.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final TextView balanceTitleView;

  @NonNull
  public final QSSkinTextView balanceUnitView;

  @NonNull
  public final QSSkinTextView balanceView;

  @NonNull
  public final QSSkinConstraintLayout cardBalanceLayout;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final QSSkinTabLayout tabLayout;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build an instance, and bind only calls it once all eight
   * lookups have succeeded.
   */
  private JdMineCardActivityBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull TextView balanceTitleView, @NonNull QSSkinTextView balanceUnitView,
      @NonNull QSSkinTextView balanceView, @NonNull QSSkinConstraintLayout cardBalanceLayout,
      @NonNull StatusView statusView, @NonNull QSSkinTabLayout tabLayout,
      @NonNull QMUITopBarLayout topBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.balanceTitleView = balanceTitleView;
    this.balanceUnitView = balanceUnitView;
    this.balanceView = balanceView;
    this.cardBalanceLayout = cardBalanceLayout;
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it, and attachToRoot
    // stays false so attaching happens on the next line. When attachToParent is true the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.jd_mine_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineCardActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming the first view
    // that was not found. For example, if balanceTitleView and balanceUnitView are found but
    // balanceView is not, id still holds R.id.balanceView when control reaches the throw below.
    missingId: {
      id = R.id.balanceTitleView;
      TextView balanceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitleView == null) {
        break missingId;
      }

      id = R.id.balanceUnitView;
      QSSkinTextView balanceUnitView = ViewBindings.findChildViewById(rootView, id);
      if (balanceUnitView == null) {
        break missingId;
      }

      id = R.id.balanceView;
      QSSkinTextView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.cardBalanceLayout;
      QSSkinConstraintLayout cardBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardBalanceLayout == null) {
        break missingId;
      }

      // This id constant comes from the com.valneno.module.push R class rather than this package's
      // R, so the layout must give the view that same id.
      id = com.valneno.module.push.R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      QSSkinTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a QMUIWindowInsetLayout; any other root type
      // fails here with a ClassCastException.
      return new JdMineCardActivityBinding((QMUIWindowInsetLayout) rootView, balanceTitleView,
          balanceUnitView, balanceView, cardBalanceLayout, statusView, tabLayout, topBar,
          viewPager);
    }
    // Turns the numeric id into its resource name, in the usual package:type/entry form, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
