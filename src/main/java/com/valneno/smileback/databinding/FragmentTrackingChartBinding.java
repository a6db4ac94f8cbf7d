/*
 * Binds fragment_tracking_chart, whose root must be a ConstraintLayout, to its single required
 * ViewPager2 child, chart_pager. inflate builds the tree and defers to bind, which either returns
 * a binding holding both views or throws naming the missing id.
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

public final class FragmentTrackingChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once a binding exists, because bind refuses to build one without it.
   */
  @NonNull
  public final ViewPager2 chartPager;

  private FragmentTrackingChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 chartPager) {
    this.rootView = rootView;
    this.chartPager = chartPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackingChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout root. A given parent only
    // supplies LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.fragment_tracking_chart, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackingChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // With a single lookup, the error below can only ever name chart_pager.
      id = R.id.chart_pager;
      ViewPager2 chartPager = ViewBindings.findChildViewById(rootView, id);
      if (chartPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTrackingChartBinding((ConstraintLayout) rootView, chartPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
