/*
 * Gives direct access to four views of the forest time dialog layout: a confirm button, a
 * ViewPager2, a divider line and a QMUI tab segment. Callers get an instance from one of the
 * inflate overloads, which create the views from the layout resource, or from bind when they
 * already have the inflated root. bind checks each required child in a fixed order and builds the
 * binding only if all four exist. Nothing is cached beyond the final fields, so each binding
 * belongs to the one view tree it was built from.
 */
package com.valneno.smileback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valneno.smileback.R;
import com.open.qskit.skin.view.QSSkinButtonView;
import com.open.qskit.skin.view.QSSkinLineView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class JdConsultAppointmentDialogForestTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QSSkinButtonView confirmView;

  @NonNull
  public final ViewPager2 pagerView;

  @NonNull
  public final QSSkinLineView tabBottomDivider;

  /**
   * The tab segment and pagerView are separate fields; this class does not connect them, so any
   * syncing between tabs and pages is up to the caller.
   */
  @NonNull
  public final QMUITabSegment2 tabSegmentStore;

  private JdConsultAppointmentDialogForestTimeBinding(@NonNull LinearLayout rootView,
      @NonNull QSSkinButtonView confirmView, @NonNull ViewPager2 pagerView,
      @NonNull QSSkinLineView tabBottomDivider, @NonNull QMUITabSegment2 tabSegmentStore) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.pagerView = pagerView;
    this.tabBottomDivider = tabBottomDivider;
    this.tabSegmentStore = tabSegmentStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdConsultAppointmentDialogForestTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdConsultAppointmentDialogForestTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is not attached yet; it is attached only by the explicit addView below, so bind
    // always receives the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.jd_consult_appointment_dialog_forest_time, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdConsultAppointmentDialogForestTimeBinding bind(@NonNull View rootView) {
    int id;
    // The checks run from confirmView to tabSegmentStore and stop at the first view that is not
    // found. For example, if pagerView is absent, tabBottomDivider and tabSegmentStore are never
    // looked up, and the error names pagerView only.
    missingId: {
      id = R.id.confirmView;
      QSSkinButtonView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.pagerView;
      ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.tabBottomDivider;
      QSSkinLineView tabBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabBottomDivider == null) {
        break missingId;
      }

      id = R.id.tabSegmentStore;
      QMUITabSegment2 tabSegmentStore = ViewBindings.findChildViewById(rootView, id);
      if (tabSegmentStore == null) {
        break missingId;
      }

      return new JdConsultAppointmentDialogForestTimeBinding((LinearLayout) rootView, confirmView,
          pagerView, tabBottomDivider, tabSegmentStore);
    }
    // getResourceName returns the full "package:type/entry" name, which makes the failing view
    // easier to find than the raw integer id would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
