/*
 * Gives typed access to a layout rooted at a QMUILinearLayout that holds a confirm text, a tab
 * segment, a view pager and two divider images. Unlike the parent-filling bindings, this one has
 * its own root. inflate creates that root, optionally adds it to a parent, and passes it to bind.
 * bind collects the five children and casts the given view to the root type.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valneno.smileback.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public final class ConsultViewForestCmTimeSelectorBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatImageView tabBottomDivider;

  @NonNull
  public final QMUITabSegment tabSegmentStore;

  @NonNull
  public final QMUIRadiusImageView2 topDivider;

  @NonNull
  public final ViewPager vpStoreTimes;

  private ConsultViewForestCmTimeSelectorBinding(@NonNull QMUILinearLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatImageView tabBottomDivider,
      @NonNull QMUITabSegment tabSegmentStore, @NonNull QMUIRadiusImageView2 topDivider,
      @NonNull ViewPager vpStoreTimes) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tabBottomDivider = tabBottomDivider;
    this.tabSegmentStore = tabSegmentStore;
    this.topDivider = topDivider;
    this.vpStoreTimes = vpStoreTimes;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultViewForestCmTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from one and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultViewForestCmTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from its attributes, while
    // false stops it from attaching. Attaching is left to the next step, so the new root, not the
    // parent, is the view that gets bound.
    View root = inflater.inflate(R.layout.consult_view_forest_cm_time_selector, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultViewForestCmTimeSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tabBottomDivider;
      AppCompatImageView tabBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomDivider == null) {
        break missingId;
      }

      id = R.id.tabSegmentStore;
      QMUITabSegment tabSegmentStore = ViewBindings.findChildViewById(rootView, id);
      if (tabSegmentStore == null) {
        break missingId;
      }

      id = R.id.topDivider;
      QMUIRadiusImageView2 topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.vpStoreTimes;
      ViewPager vpStoreTimes = ViewBindings.findChildViewById(rootView, id);
      if (vpStoreTimes == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A view of another class that still has
      // all five ids therefore throws ClassCastException here, so bind must be given the layout's
      // QMUILinearLayout root.
      return new ConsultViewForestCmTimeSelectorBinding((QMUILinearLayout) rootView, btnConfirm,
          tabBottomDivider, tabSegmentStore, topDivider, vpStoreTimes);
    }
    // id names the first failed lookup in the order btnConfirm, tabBottomDivider, tabSegmentStore,
    // topDivider, vpStoreTimes; for example, a missing tabSegmentStore gives a message ending in
    // "id/tabSegmentStore".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
