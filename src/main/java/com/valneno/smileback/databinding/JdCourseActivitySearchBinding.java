/*
 * Gives typed access to the views of the course search screen layout, so callers do not look up
 * ids by hand. A caller gets a binding either from one of the two inflate methods or by passing an
 * already inflated root to bind. Both paths end in bind, which resolves each child by id and hands
 * the results to the private constructor. All eighteen child fields are final and set only there,
 * so an instance never holds a partial set of views. If any id is absent, bind throws instead of
 * returning and names the first absent id in lookup order.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinConstraintLayout;
import com.open.qskit.skin.view.QSSkinLinearLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class JdCourseActivitySearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the root to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QSSkinLinearLayout associateLine;

  @NonNull
  public final TextView consultLoadingDes;

  @NonNull
  public final AppCompatEditText etSearchInput;

  @NonNull
  public final AppCompatImageView imgCancelBack;

  @NonNull
  public final AppCompatImageView ivClearInput;

  @NonNull
  public final LinearLayout layoutNoResult;

  @NonNull
  public final QSSkinConstraintLayout layoutResult;

  @NonNull
  public final QSSkinLinearLayout layoutRvBg;

  @NonNull
  public final QMUILinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchBar;

  @NonNull
  public final ViewPager2 pagerView;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final LinearLayout searchLoading;

  @NonNull
  public final SmartRefreshLayout srlSearchList;

  /**
   * Typed as plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View tabLineView;

  @NonNull
  public final View tabTopLine;

  @NonNull
  public final QMUITabSegment2 tabView;

  @NonNull
  public final AppCompatTextView tvCancelSearch;

  /**
   * Private, so every instance comes from bind, which has already rejected any null child before
   * this runs.
   */
  private JdCourseActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull QSSkinLinearLayout associateLine, @NonNull TextView consultLoadingDes,
      @NonNull AppCompatEditText etSearchInput, @NonNull AppCompatImageView imgCancelBack,
      @NonNull AppCompatImageView ivClearInput, @NonNull LinearLayout layoutNoResult,
      @NonNull QSSkinConstraintLayout layoutResult, @NonNull QSSkinLinearLayout layoutRvBg,
      @NonNull QMUILinearLayout layoutSearch, @NonNull LinearLayout layoutSearchBar,
      @NonNull ViewPager2 pagerView, @NonNull RecyclerView rvSearchList,
      @NonNull LinearLayout searchLoading, @NonNull SmartRefreshLayout srlSearchList,
      @NonNull View tabLineView, @NonNull View tabTopLine, @NonNull QMUITabSegment2 tabView,
      @NonNull AppCompatTextView tvCancelSearch) {
    this.rootView = rootView;
    this.associateLine = associateLine;
    this.consultLoadingDes = consultLoadingDes;
    this.etSearchInput = etSearchInput;
    this.imgCancelBack = imgCancelBack;
    this.ivClearInput = ivClearInput;
    this.layoutNoResult = layoutNoResult;
    this.layoutResult = layoutResult;
    this.layoutRvBg = layoutRvBg;
    this.layoutSearch = layoutSearch;
    this.layoutSearchBar = layoutSearchBar;
    this.pagerView = pagerView;
    this.rvSearchList = rvSearchList;
    this.searchLoading = searchLoading;
    this.srlSearchList = srlSearchList;
    this.tabLineView = tabLineView;
    this.tabTopLine = tabTopLine;
    this.tabView = tabView;
    this.tvCancelSearch = tvCancelSearch;
  }

  /**
   * Returns the exact root that bind received, with no copy or lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static JdCourseActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdCourseActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so that the returned view is the layout root
    // itself, which bind needs; attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.jd_course_activity_search, parent, false);
    // When attachToParent is true, parent must be non-null, because it is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of this layout, a ConstraintLayout, and contains all
   * eighteen ids; otherwise this throws rather than returning null.
   */
  @NonNull
  public static JdCourseActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    // For example, if etSearchInput is absent, the lookups for associateLine and consultLoadingDes
    // succeed, id is left holding R.id.etSearchInput, and the break jumps straight to the throw
    // after the block.
    missingId: {
      id = R.id.associateLine;
      // findChildViewById is generic, so a view of the wrong class under this id fails with
      // ClassCastException on assignment rather than returning null.
      QSSkinLinearLayout associateLine = ViewBindings.findChildViewById(rootView, id);
      if (associateLine == null) {
        break missingId;
      }

      id = R.id.consultLoadingDes;
      TextView consultLoadingDes = ViewBindings.findChildViewById(rootView, id);
      if (consultLoadingDes == null) {
        break missingId;
      }

      id = R.id.etSearchInput;
      AppCompatEditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.imgCancelBack;
      AppCompatImageView imgCancelBack = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelBack == null) {
        break missingId;
      }

      id = R.id.ivClearInput;
      AppCompatImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInput == null) {
        break missingId;
      }

      id = R.id.layoutNoResult;
      LinearLayout layoutNoResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResult == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      QSSkinConstraintLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layout_rv_bg;
      QSSkinLinearLayout layoutRvBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutRvBg == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      QMUILinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutSearchBar;
      LinearLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.pagerView;
      ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.rvSearchList;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.searchLoading;
      LinearLayout searchLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchLoading == null) {
        break missingId;
      }

      id = R.id.srlSearchList;
      SmartRefreshLayout srlSearchList = ViewBindings.findChildViewById(rootView, id);
      if (srlSearchList == null) {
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

      id = R.id.tvCancelSearch;
      AppCompatTextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new JdCourseActivitySearchBinding((ConstraintLayout) rootView, associateLine,
          consultLoadingDes, etSearchInput, imgCancelBack, ivClearInput, layoutNoResult,
          layoutResult, layoutRvBg, layoutSearch, layoutSearchBar, pagerView, rvSearchList,
          searchLoading, srlSearchList, tabLineView, tabTopLine, tabView, tvCancelSearch);
    }
    // Converts the numeric id kept from the failed step into its full resource name, in the form
    // package:id/entry, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
