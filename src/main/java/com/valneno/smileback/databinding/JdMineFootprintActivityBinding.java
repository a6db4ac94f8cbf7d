/*
 * Wraps the jd_mine_footprint_activity layout, exposing a pager, a tab segment and two line views
 * as typed fields. Both inflate overloads inflate the layout and hand the tree to bind. bind looks
 * up all four views in order and returns a binding only when every one is present; otherwise it
 * throws, naming the first missing id.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class JdMineFootprintActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pagerView;

  /**
   * A plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View tabLineView;

  @NonNull
  public final View tabTopLine;

  @NonNull
  public final QMUITabSegment2 tabView;

  private JdMineFootprintActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pagerView, @NonNull View tabLineView, @NonNull View tabTopLine,
      @NonNull QMUITabSegment2 tabView) {
    this.rootView = rootView;
    this.pagerView = pagerView;
    this.tabLineView = tabLineView;
    this.tabTopLine = tabTopLine;
    this.tabView = tabView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdMineFootprintActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdMineFootprintActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and attaching happens afterwards. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.jd_mine_footprint_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdMineFootprintActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup writes its id first, so a break leaves the failing one. If pagerView and
    // tab_line_view exist but tab_top_line does not, id is R.id.tab_top_line and the message names
    // it.
    missingId: {
      id = R.id.pagerView;
      ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.tab_line_view;
      View tabLineView = ViewBindings.findChildViewById(rootView, id);
      if (tabLineView == null) {
        break missingId;
      }

      id = R.id.tab_top_line;
      View tabTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tabTopLine == null) {
        break missingId;
      }

      id = R.id.tabView;
      QMUITabSegment2 tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new JdMineFootprintActivityBinding((ConstraintLayout) rootView, pagerView, tabLineView,
          tabTopLine, tabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
